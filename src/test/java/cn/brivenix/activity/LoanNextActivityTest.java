/*
 * Opens the loan-amount screen for a logged-in customer with a given credit and checks what the
 * ruler and the amount fields show. open sets the shared login body before the screen is built. It
 * then waits until loanAmount is set, which the tests take as the config answer having arrived.
 * Each drag is one down event and one move event, so it starts from the ruler's current value.
 */
package cn.brivenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.brivenix.BackendTest;
import cn.brivenix.data.vo.LoginByPhoneVo;
import cn.brivenix.services.BaseService;
import cn.pettywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoanNextActivityTest extends BackendTest {
    private LoanNextActivity activity;

    private void open(int authedCredit) throws Exception {
        LoginByPhoneVo.Body body = new LoginByPhoneVo.Body();
        // Credit is in fen, so 300000 is 3000 yuan.
        body.authedCredit = authedCredit;
        body.usedCredit = 50000;
        body.bankName = "招商银行";
        body.cardNumber = "6225880212345678";
        BaseService.getInstance().loginBody = body;
        activity = Robolectric.buildActivity(LoanNextActivity.class).setup().get();
        await(() -> activity.loanAmount != 0);
    }

    /** Drags the ruler by the given number of gradations to the left. */
    private void drag(int gradations) {
        View ruler = activity.findViewById(R.id.weight_ruler);
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // Moves 50 px per gradation; to the left raises the value, and a negative count moves
        // right.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500 - 50 * gradations, 10, 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The intent the click started, or null when none was started.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void choosesAnAmountAndGoesOn() throws Exception {
        open(300000);
        assertEquals("我要借款", text(R.id._title_et));
        assertEquals("1000.00元", text(R.id.arrival_money));
        // Before any drag, the request is 100000 fen, the 1000.00元 shown above.
        assertEquals(100000, tap(R.id.loannext).getIntExtra("reqMoney", 0));

        drag(2);
        assertEquals("17", text(R.id.loanamount));
        assertEquals("0.00元", text(R.id.interest_txt));
        assertEquals("0.00元", text(R.id.magfee_txt));
        assertEquals("1700.00元", text(R.id.arrival_money));
        // The bank name followed by the last four digits of cardNumber.
        assertEquals("招商银行 （5678）", text(R.id.bank_card));

        Intent contract = tap(R.id.loannext);
        assertEquals(ContractActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(170000, contract.getIntExtra("reqMoney", 0));
        // handleFee is 0 fen, matching the zero interest and fee shown.
        assertEquals(0, contract.getIntExtra("handleFee", -1));
        assertEquals(RateInquiryActivity.class.getName(), tap(R.id.magfee_btn).getComponent().getClassName());
        tap(R.id._title_left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rulerStartsAtOneWithLittleCreditAndStaysInItsRange() throws Exception {
        open(100000);
        drag(1);
        assertEquals("2", text(R.id.loanamount));
        // Dragging right past the start stays at 1, and dragging far left stops at 5, the ends of
        // the range for 1000 yuan of credit.
        drag(-5);
        assertEquals("1", text(R.id.loanamount));
        drag(9);
        assertEquals("5", text(R.id.loanamount));
    }

    @Test
    public void emptyConfigFallsBackToDefaults() throws Exception {
        // An empty sliderMax is expected to fall back to a maximum of 3000 and a starting amount
        // of 500.
        backend.data.getAsJsonObject("config").addProperty("sliderMax", "");
        open(300000);
        assertEquals(500, activity.loanAmount);
        assertEquals(3000f, activity.sliderMax, 0f);
    }
}
