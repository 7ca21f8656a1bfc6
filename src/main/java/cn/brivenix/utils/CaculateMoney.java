package cn.brivenix.utils;

import java.util.Locale;

/**
 * The amounts of a loan, in yuan. The same rule serves MoneyDecimal in fen.
 */
public class CaculateMoney {
    /**
     * Interest of one day, as a part of the amount.
     */
    public static final double DAILY_RATE = 0.0005;

    public double calculateInterest(int amount, int days) {
        return amount * days * DAILY_RATE;
    }

    /**
     * feeRate is in percent.
     */
    public double calculateManageFee(int amount, int feeRate) {
        return amount * feeRate / 100.0;
    }

    /**
     * What is paid out: the amount less interest and management fee.
     */
    public double calculateArrivalMoney(int amount, int days, int feeRate) {
        return amount - calculateInterest(amount, days) - calculateManageFee(amount, feeRate);
    }

    public String format(double money) {
        return String.format(Locale.US, "%.2f", money);
    }
}
