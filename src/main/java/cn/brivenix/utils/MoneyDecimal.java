package cn.brivenix.utils;

/**
 * The amounts of a loan in fen, by the rule of CaculateMoney, rounded to whole fen.
 */
public class MoneyDecimal {

    /**
     * Interest plus management fee.
     */
    public int calculateHandleFee(int amount, int days, int feeRate) {
        CaculateMoney caculateMoney = new CaculateMoney();
        return (int) Math.round(caculateMoney.calculateInterest(amount, days) + caculateMoney.calculateManageFee(amount, feeRate));
    }
}
