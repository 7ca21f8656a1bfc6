package cn.brivenix.data.vo;

import java.util.List;

/**
 * One page of a customer's loan orders. loans is null when the page is past the end.
 */
public class LoanOrderVo extends BaseVo {
    public int pageNo;
    public List<Load> loans;

    /**
     * The fields that an order row shows. reqMoney is in fen.
     */
    public static class Load {
        public int reqMoney;
        public String loanDate;
        public String status;
    }
}
