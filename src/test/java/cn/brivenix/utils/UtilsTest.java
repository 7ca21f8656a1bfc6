/*
 * Checks the money helpers against fixed figures and the phone and password patterns against edge
 * inputs.
 */
package cn.brivenix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void yuanAndFenFollowOneRule() {
        CaculateMoney caculateMoney = new CaculateMoney();
        // 1000 at rate 7 gives 3.50 interest, and rate 3 gives a 30.00 fee, so 1000 - 3.50 - 30.00
        // = 966.50 arrives.
        assertEquals("3.50", caculateMoney.format(caculateMoney.calculateInterest(1000, 7)));
        assertEquals("30.00", caculateMoney.format(caculateMoney.calculateManageFee(1000, 3)));
        assertEquals("966.50", caculateMoney.format(caculateMoney.calculateArrivalMoney(1000, 7, 3)));
        // The same rates on 100000 fen give 350 + 3000 = 3350 fen, which matches the 33.50 yuan of
        // interest plus fee above.
        assertEquals(3350, new MoneyDecimal().calculateHandleFee(100000, 7, 3));
    }

    @Test
    public void patternsTakeOnlyWellFormedInput() {
        PatternMatch match = PatternMatch.getInstance();
        assertTrue(match.isMobile("13800138000"));
        assertTrue(match.isMobile("19912345678"));
        // Eleven digits are not enough on their own: a second digit of 2 is refused.
        assertFalse(match.isMobile("12800138000"));
        assertFalse(match.isMobile("1380013800"));
        assertFalse(match.isMobile("138001380001"));
        assertTrue(match.isPassword("abc123"));
        assertTrue(match.isPassword("abcdefgh12345678"));
        assertFalse(match.isPassword("abc12"));
        assertFalse(match.isPassword("abcdefgh123456789"));
        assertFalse(match.isPassword("abc 123"));
    }
}
