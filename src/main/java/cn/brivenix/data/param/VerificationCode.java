package cn.brivenix.data.param;

/**
 * 发送短信验证码. type 2 is a code for resetting the password.
 */
public class VerificationCode extends BaseParam {
    public String phoneNo;
    public int type;
}
