package cn.brivenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.brivenix.BackendTest;
import cn.brivenix.services.encrpty.Encrpty;
import cn.pettywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends BackendTest {
    private static final String PHONE = "13800138000";
    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh screen.
     */
    private final ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper; answers from the backend still need
        // await.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void asksForCodeAndCountsDown() throws Exception {
        TextView label = activity.findViewById(R.id.security_code);
        assertEquals("忘记密码", ((TextView) activity.findViewById(R.id._title_et)).getText().toString());
        tap(R.id.security_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.user_account_et, "12345");
        tap(R.id.security_code);
        assertEquals("你输入的手机号码有误", ShadowToast.getTextOfLatestToast());

        type(R.id.user_account_et, PHONE);
        tap(R.id.security_code);
        await(() -> "验证码已发送,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.codes.containsKey(PHONE));
        // Right after the code is sent, the label counts from 59.
        assertEquals("59s后重新获取", label.getText().toString());
        backend.codes.clear();
        tap(R.id.security_code);
        // Waits so that a request, if one were sent, would have reached the backend before the
        // check.
        Thread.sleep(200);
        assertTrue(backend.codes.isEmpty());

        // 61 seconds of looper time lets the whole countdown run out.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", label.getText().toString());
    }

    @Test
    public void resetsPasswordWithTheSentCode() throws Exception {
        tap(R.id.rl_modify);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.user_account_et, PHONE);
        type(R.id.et_security_code, "0000");
        type(R.id.et_new_password, "abc12345");
        type(R.id.et_repeat_password, "abc12346");
        tap(R.id.rl_modify);
        assertEquals("你输入新的密码和重复密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());

        // The backend now holds 1234 for the phone, so 0000 is refused and the screen stays open.
        backend.codes.put(PHONE, "1234");
        type(R.id.et_repeat_password, "abc12345");
        tap(R.id.rl_modify);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        type(R.id.et_security_code, "1234");
        tap(R.id.rl_modify);
        await(activity::isFinishing);
        // The backend keeps the password in its encrypted form, the MD5 of phone and password.
        assertEquals(Encrpty.encrypt(PHONE, "abc12345"), backend.passwords.get(PHONE));
    }

    @Test
    public void backClosesTheScreen() {
        tap(R.id._title_left);
        assertTrue(activity.isFinishing());
    }
}
