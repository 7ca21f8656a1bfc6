package cn.brivenix.activity;

/**
 * 费用详情. Outside this part.
 */
public class RateInquiryActivity extends BaseActivity {
}
