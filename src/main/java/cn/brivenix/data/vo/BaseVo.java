package cn.brivenix.data.vo;

/**
 * The fields that every answer of the backend carries. code "000000" is success.
 */
public class BaseVo {
    public String code;
    public String message;
}
