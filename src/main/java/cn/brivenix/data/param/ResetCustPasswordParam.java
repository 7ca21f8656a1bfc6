package cn.brivenix.data.param;

/**
 * 重置密码. password is the encrypted form of the new password.
 */
public class ResetCustPasswordParam extends BaseParam {
    public String phoneNo;
    public String password;
    public String verificationCode;
}
