package cn.brivenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LoanBackend;
import cn.brivenix.BackendTest;
import cn.brivenix.data.vo.LoginByPhoneVo;
import cn.brivenix.services.BaseService;
import cn.pettywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoanOrderActivityTest extends BackendTest {
    private LoanOrderActivity activity;
    private RecyclerView list;
    private SwipeRefreshLayout refresh;

    private void open(String custId) throws Exception {
        LoginByPhoneVo.Body body = new LoginByPhoneVo.Body();
        body.custId = custId;
        BaseService.getInstance().loginBody = body;
        activity = Robolectric.buildActivity(LoanOrderActivity.class).setup().get();
        // The first child of the PullLoadMoreRecyclerView is its SwipeRefreshLayout, and the
        // second is its footer.
        refresh = (SwipeRefreshLayout) activity.recyclerView.getChildAt(0);
        // SwipeRefreshLayout holds its own progress view besides the list, so the list is found by
        // type.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) refresh.getChildAt(i);
            }
        }
        await(() -> activity.loadState != 0);
    }

    /** Drags the list up, as a user who wants more orders. */
    private void scrollToEnd() {
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, 100, 0));
        // A second of looper time lets the scroll settle into the idle state that starts a
        // load-more.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void loadsMorePagesBelowTheFirst() throws Exception {
        open("C1001");
        assertEquals("借款订单", ((TextView) activity.findViewById(R.id._title_et)).getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());
        scrollToEnd();
        await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        scrollToEnd();
        assertEquals("1700.00元", ((TextView) list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.order_money)).getText().toString());
        // Once loadState is 2, a further drag brings the no-more-orders toast.
        await(() -> activity.loadState == 2);
        scrollToEnd();
        assertEquals("没有更多订单了～", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id._title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshShowsTheFirstPageAgain() throws Exception {
        open("C1001");
        scrollToEnd();
        await(() -> list.getAdapter().getItemCount() == 7);
        // The spinner is set by hand and onRefresh is called directly, as the gesture would do.
        // Afterwards only the first page remains and the spinner is off.
        refresh.setRefreshing(true);
        activity.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 5);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void loadMoreAfterANetworkErrorAsksForTheSamePage() throws Exception {
        open("C1001");
        int port = backend.port();
        // With the backend stopped, the load-more cannot connect, and the footer going back to
        // GONE shows the list is free for another try.
        backend.stop();
        scrollToEnd();
        await(() -> activity.recyclerView.getChildAt(1).getVisibility() == View.GONE);
        // Restarted on the same port, so HttpManager.serverUrl still points at it. The next drag
        // must bring exactly the two orders of the second page.
        backend = new LoanBackend(port);
        scrollToEnd();
        await(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void noOrdersShowsTheEmptyView() throws Exception {
        open("C1003");
        // With no orders, the list is hidden and the empty view order_no_rl is shown.
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_no_rl).getVisibility());
    }
}
