package cn.brivenix.data.vo;

/**
 * The answer of a login by phone.
 */
public class LoginByPhoneVo extends BaseVo {

    /**
     * The logged-in customer. authedCredit and usedCredit are in fen.
     */
    public static class Body {
        public String custId;
        public int authedCredit;
        public int usedCredit;
        public String bankName;
        public String cardNumber;
    }
}
