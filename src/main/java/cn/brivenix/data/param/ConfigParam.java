package cn.brivenix.data.param;

/**
 * 借款金额配置.
 */
public class ConfigParam extends BaseParam {
}
