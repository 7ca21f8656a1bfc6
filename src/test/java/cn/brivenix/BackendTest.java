package cn.brivenix;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import backend.LoanBackend;
import cn.brivenix.services.https.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in on a free port for each test and points HttpManager at it.
 */
public abstract class BackendTest {
    protected LoanBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new LoanBackend(0);
        HttpManager.serverUrl = "http://localhost:" + backend.port() + "/";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the answer of a request has made the condition hold.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
