package cn.brivenix.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * The base of every screen: messages, and the checks of a form. A submit makes errorQueue anew,
 * queues each failed check in it, and asks isValid.
 */
public class BaseActivity extends Activity {
    protected ArrayBlockingQueue<String> errorQueue;

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A code can be sent only while the device has a connected network.
     */
    public boolean canSendCode() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            showMessage("网络不可用,请检查网络设置");
            return false;
        }
        return true;
    }

    /**
     * Queues the message when the value is empty.
     */
    public void checkRequired(String message, String value) {
        if (TextUtils.isEmpty(value)) {
            errorQueue.offer(message);
        }
    }

    /**
     * Queues the message when the condition does not hold.
     */
    public void checkCondition(String message, boolean holds) {
        if (!holds) {
            errorQueue.offer(message);
        }
    }

    /**
     * Shows the first queued message and says no, or says yes when none is queued.
     */
    public boolean isValid() {
        String error = errorQueue.peek();
        if (error == null) {
            return true;
        }
        showMessage(error);
        return false;
    }
}
