package cn.brivenix.data.param;

import cn.brivenix.data.vo.BaseVo;

/**
 * A request to the backend. Its fields are sent as JSON, except data and show.
 */
public class BaseParam {
    /**
     * The answer is read into this object's class.
     */
    public transient BaseVo data;
    /**
     * Whether NetReq shows a loading dialog while the request runs.
     */
    public transient boolean show = true;
}
