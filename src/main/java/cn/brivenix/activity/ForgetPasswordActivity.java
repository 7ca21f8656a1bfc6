/*
 * Runs the password reset screen: the user asks for a verification code for a phone number, then
 * submits that number, the code and a new password typed twice. onViewClicked checks the input for
 * each button and builds a request. sendRequest sends it through NetReq and uses its type argument
 * to pick what the success callback does. countdownHandler drives the sixty-second resend timer on
 * the code button, and the countdown field is shared by the click guard, the handler and the
 * success callback.
 */
package cn.brivenix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brivenix.data.param.BaseParam;
import cn.brivenix.data.param.ResetCustPasswordParam;
import cn.brivenix.data.param.VerificationCode;
import cn.brivenix.data.vo.BaseVo;
import cn.brivenix.services.encrpty.Encrpty;
import cn.brivenix.services.https.INetRequest;
import cn.brivenix.services.https.NetException;
import cn.brivenix.services.https.NetReq;
import cn.brivenix.utils.PatternMatch;
import cn.pettywallet.R;

import java.util.concurrent.ArrayBlockingQueue;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Passed as the type argument of sendRequest; the callback compares against smsType to tell a
     * code request from a reset request.
     */
    private final int smsType = 1;
    private final int resetType = 2;
    @Bind(R.id.user_account_et)
    EditText userAccountEt;
    @Bind(R.id.et_security_code)
    EditText etSecurityCode;
    @Bind(R.id.security_code)
    TextView securityCode;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_repeat_password)
    EditText etRepeatPassword;
    @Bind(R.id.rl_modify)
    RelativeLayout rlModify;
    @Bind(R.id._title_left)
    ImageView TitleLeft;
    @Bind(R.id._title_et)
    TextView TitleEt;
    /**
     * Seconds left before another code may be requested. It is 60 before the first request and 0
     * after a countdown ends; both values let a request through, and anything in between blocks
     * it.
     */
    int countdown = 60;
    Handler countdownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        TitleEt.setText("忘记密码");
        // Each message lowers countdown by one, shows it on the button and posts the next message
        // one second later. Starting from 60, the button reads 59s down to 0s. The message that
        // arrives at 0 restores the original label and posts nothing, which ends the loop.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (countdown != 0) {
                    countdown--;
                    securityCode.setText(countdown + "s后重新获取");
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    securityCode.setText("获取验证码");
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending countdown message so handleMessage stops running once the activity
        // is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id._title_left, R.id.security_code, R.id.rl_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._title_left:
                finish();
                break;
            case R.id.security_code:
                if (!canSendCode()) {
                    return;
                }
                // Blocks a second request while the timer runs: countdown 42 returns here, while 0
                // or 60 continues.
                if (countdown > 0 && countdown < 60) {
                    return;
                }
                String account = userAccountEt.getText().toString().trim();
                // 判空处理
                if (TextUtils.isEmpty(account)) {
                    showMessage("请输入手机号码");
                    return;
                }

                // 判断手机号是否输入正确
                boolean accountBl = PatternMatch.getInstance().isMobile(account);
                if (!accountBl) {
                    Toast.makeText(ForgetPasswordActivity.this, "你输入的手机号码有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                VerificationCode baseParam = new VerificationCode();
                baseParam.phoneNo = account;
                baseParam.type = 2;
                baseParam.data = new BaseVo();
                sendRequest(baseParam, smsType);
                break;
            case R.id.rl_modify:
                String userAccount = userAccountEt.getText().toString().trim();
                // This local String hides the securityCode TextView field for the rest of this
                // case, so securityCode below means the typed code.
                String securityCode = etSecurityCode.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String repeatPassword = etRepeatPassword.getText().toString().trim();
                // A fresh queue with capacity 9 is assigned before the nine checks that follow:
                // four required-field checks and five condition checks.
                errorQueue = new ArrayBlockingQueue<>(9);
                checkRequired("请输入手机号码", userAccount);
                checkRequired("请输入验证码", securityCode);
                checkRequired("请输入新的密码", newPassword);
                checkRequired("请输入重复密码", repeatPassword);

                boolean isMobile = PatternMatch.getInstance().isMobile(userAccount);
                boolean newPasswordBl = PatternMatch.getInstance().isPassword(newPassword);
                boolean repeatPasswordBl = PatternMatch.getInstance().isPassword(repeatPassword);
                checkCondition("你输入新的密码和重复密码不一致,请重新输入", newPassword.equals(repeatPassword));
                checkCondition("你输入的手机号码有误", isMobile);
                // The code must be exactly four characters after trimming; "1234" passes, while
                // "123" or "12345" fail.
                checkCondition("你输入的验证码格式有误", securityCode.length() == 4);
                checkCondition("你输入新的密码格式有误", newPasswordBl);
                checkCondition("你输入重复密码格式有误", repeatPasswordBl);

                if (isValid()) {
                    ResetCustPasswordParam param = new ResetCustPasswordParam();
                    param.phoneNo = userAccount;
                    param.password = newPassword;
                    param.verificationCode = securityCode;
                    param.data = new BaseVo();
                    // Replaces the plain password assigned above with the value Encrpty.encrypt
                    // derives from the phone number and new password, so only that value goes into
                    // the request.
                    param.password = Encrpty.encrypt(param.phoneNo, newPassword);
                    sendRequest(param, resetType);
                }

                break;
        }
    }

    /**
     * 发送验证码, 重置密码请求
     */
    private <T extends BaseParam> void sendRequest(T param, final int type) {
        NetReq netReq = new NetReq(this);
        netReq.request(param, new INetRequest() {
            @Override
            public void onSuccess(BaseVo vo) {
                // A code request only shows a toast and restarts the timer at 60; sending message
                // 1 at once makes the first tick show 59 immediately.
                if (type == smsType) {
                    Toast.makeText(ForgetPasswordActivity.this, "验证码已发送,请注意查收", Toast.LENGTH_SHORT).show();
                    countdown = 60;
                    countdownHandler.sendEmptyMessage(1);
                    return;
                }
                // Any other type is a reset: the screen closes only for code "000000", and the
                // server's message is shown either way.
                if (vo.code.equals("000000")) {
                    finish();
                }
                Toast.makeText(ForgetPasswordActivity.this, vo.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onNetException(NetException e) {
            }
        });
    }

}
