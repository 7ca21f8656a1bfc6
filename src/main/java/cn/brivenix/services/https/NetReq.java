/*
 * Runs a request on a new thread through HttpManager.post, behind a loading dialog when param.show
 * is set, then posts one of the three INetRequest callbacks to the main looper. The dialog is made
 * before the thread starts, so request belongs on the UI thread.
 */
package cn.brivenix.services.https;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.brivenix.data.param.BaseParam;
import cn.brivenix.data.vo.BaseVo;

import java.io.IOException;

/**
 * Sends a request off the main thread and gives its answer to an INetRequest on the main thread.
 */
public class NetReq {
    private final Context context;
    /**
     * Bound to the main looper, so callbacks reach the UI thread whatever thread called request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetReq(Context context) {
        this.context = context;
    }

    public <T extends BaseParam> void request(final T param, final INetRequest callback) {
        final ProgressDialog dialog = param.show ? ProgressDialog.show(context, null, "加载中...") : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseVo vo = null;
                NetException exception = null;
                try {
                    vo = HttpManager.post(param);
                } catch (IOException e) {
                    exception = new NetException(e);
                }
                // Copied into finals so the main-thread runnable can read them.
                final BaseVo answer = vo;
                final NetException failure = exception;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before the callback runs, on every path.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A thrown IOException comes first, and a null answer means a bad status
                        // or an unreadable body. Anything else goes to onSuccess, even when its
                        // code is not success.
                        if (failure != null) {
                            callback.onNetException(failure);
                        } else if (answer == null) {
                            callback.onFailed();
                        } else {
                            callback.onSuccess(answer);
                        }
                    }
                });
            }
        }).start();
    }
}
