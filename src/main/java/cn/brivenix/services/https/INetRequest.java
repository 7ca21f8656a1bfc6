package cn.brivenix.services.https;

import cn.brivenix.data.vo.BaseVo;

/**
 * The answer to a NetReq request, given on the main thread.
 */
public interface INetRequest {
    /**
     * The answer, read into the class of the param's data. Its code tells success ("000000").
     */
    void onSuccess(BaseVo vo);

    /**
     * The server answered with a bad status or a body that could not be read.
     */
    void onFailed();

    /**
     * The server could not be reached.
     */
    void onNetException(NetException e);
}
