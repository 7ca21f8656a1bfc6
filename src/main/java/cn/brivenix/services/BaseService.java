package cn.brivenix.services;

import cn.brivenix.data.vo.LoginByPhoneVo;

/**
 * Holds what the whole app shares: the logged-in customer, set by the login.
 */
public class BaseService {
    private static final BaseService instance = new BaseService();
    public LoginByPhoneVo.Body loginBody;

    public static BaseService getInstance() {
        return instance;
    }
}
