package cn.brivenix.activity;

/**
 * 借款合同, the screen after the loan amount. Outside this part: it gets reqMoney and handleFee.
 */
public class ContractActivity extends BaseActivity {
}
