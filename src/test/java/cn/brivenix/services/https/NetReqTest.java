/*
 * Checks that NetReq sends each outcome to its own INetRequest callback: a config answer to
 * onSuccess, a failed answer to onFailed, and a stopped backend to onNetException.
 */
package cn.brivenix.services.https;

import static org.junit.Assert.assertEquals;

import cn.brivenix.BackendTest;
import cn.brivenix.data.param.BaseParam;
import cn.brivenix.data.param.ConfigParam;
import cn.brivenix.data.vo.BaseVo;
import cn.brivenix.data.vo.ConfigVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetReqTest extends BackendTest {
    /**
     * Collects whichever callback fired, so the test can tell them apart by type: a vo, the string
     * "failed" or a NetException.
     */
    private final List<Object> answers = new ArrayList<>();

    private void send(BaseParam param) throws Exception {
        // A ConfigParam gets a ConfigVo so the answer's config fields can be read after the cast
        // in the test.
        param.data = param instanceof ConfigParam ? new ConfigVo() : new BaseVo();
        param.show = false;
        // Cleared first so that the wait and the later get(0) see only this request's answer.
        answers.clear();
        new NetReq(RuntimeEnvironment.getApplication()).request(param, new INetRequest() {
            @Override
            public void onSuccess(BaseVo vo) {
                answers.add(vo);
            }

            @Override
            public void onFailed() {
                answers.add("failed");
            }

            @Override
            public void onNetException(NetException e) {
                answers.add(e);
            }
        });
        await(() -> !answers.isEmpty());
    }

    @Test
    public void answersGoToTheirCallbacks() throws Exception {
        send(new ConfigParam());
        ConfigVo config = (ConfigVo) answers.get(0);
        assertEquals("000000", config.code);
        assertEquals("1000", config.sliderDefault);
        assertEquals("2500", config.sliderMax);

        send(new BaseParam());
        assertEquals("failed", answers.get(0));

        // With the server stopped no answer comes back at all, so the exception callback must
        // fire, not onFailed.
        backend.stop();
        send(new ConfigParam());
        assertEquals(NetException.class, answers.get(0).getClass());
    }
}
