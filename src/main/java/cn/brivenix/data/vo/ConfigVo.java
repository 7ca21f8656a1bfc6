package cn.brivenix.data.vo;

/**
 * 借款金额配置: default, minimum and maximum of the slider.
 */
public class ConfigVo extends BaseVo {
    public String sliderDefault;
    public String sliderMin;
    public String sliderMax;
}
