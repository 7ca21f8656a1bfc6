package cn.brivenix.data.param;

/**
 * 借款订单, one page of a customer's orders.
 */
public class LoanOrderParam extends BaseParam {
    public String custId;
    public int pageNo;
    public int pageSize;
}
