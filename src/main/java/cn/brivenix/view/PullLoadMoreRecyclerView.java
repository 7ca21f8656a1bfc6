/*
 * Builds a vertical layout of a SwipeRefreshLayout around a RecyclerView, above a hidden footer
 * text, and turns two gestures into PullLoadMoreListener calls. The refresh gesture goes straight
 * to onRefresh. When a scroll comes to rest with no room left downward, loadingMore is set, the
 * footer is shown and onLoadMore is called. loadingMore blocks further calls until
 * setPullLoadMoreCompleted clears it, which also ends the refresh spinner and hides the footer, so
 * the owner calls it after each load ends, whether it succeeded or failed.
 */
package cn.brivenix.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a footer text below it. The refresh gesture
 * calls onRefresh; a scroll or drag that stops at the last row shows the footer and calls
 * onLoadMore, once until setPullLoadMoreCompleted.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final TextView footerView;
    private PullLoadMoreListener listener;
    /**
     * True from the start of a load-more until setPullLoadMoreCompleted.
     */
    private boolean loadingMore;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView);
        // Height 0 with weight 1 gives the list all the height the footer leaves.
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setVisibility(GONE);
        addView(footerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener must be set before the first gesture; it is not checked for null.
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(1) is false at the bottom, and also when the rows do not
                // fill the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && !view.canScrollVertically(1)) {
                    loadingMore = true;
                    footerView.setVisibility(VISIBLE);
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setFooterViewText(String text) {
        footerView.setText(text);
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the refresh and hides the footer.
     */
    public void setPullLoadMoreCompleted() {
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        footerView.setVisibility(GONE);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
