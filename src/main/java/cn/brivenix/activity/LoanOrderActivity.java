/*
 * Shows loan orders for the custId taken from BaseService's loginBody in a pull-to-refresh,
 * load-more list, five per page. The first load and each refresh go through loadOrders with pageNo
 * 1, while onLoadMore raises pageNo and calls loadMoreOrders. Both callbacks read the response's
 * own pageNo: page 1 replaces the list held by the adapter, and any other page is appended.
 * loadState, set by each response, decides whether a later load-more asks the server or only
 * reports that there are no more orders.
 */
package cn.brivenix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brivenix.adapter.LoanOrderAdapter;
import cn.brivenix.data.param.LoanOrderParam;
import cn.brivenix.data.vo.BaseVo;
import cn.brivenix.data.vo.LoanOrderVo;
import cn.brivenix.data.vo.LoginByPhoneVo;
import cn.brivenix.services.BaseService;
import cn.brivenix.services.https.INetRequest;
import cn.brivenix.services.https.NetException;
import cn.brivenix.services.https.NetReq;
import cn.brivenix.view.PullLoadMoreRecyclerView;
import cn.pettywallet.R;

import java.util.ArrayList;
import java.util.List;

public class LoanOrderActivity extends BaseActivity implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    private ImageView backButton;
    PullLoadMoreRecyclerView recyclerView;
    LoanOrderAdapter orderAdapter;
    List<LoanOrderVo.Load> orders = new ArrayList<>();
    /**
     * Copied from loginBody when initViews runs; if loginBody is null, it stays null and is sent
     * as null.
     */
    private String custId;
    private LoanOrderParam orderParam;
    private boolean firstLoad = true;
    /**
     * Read once from the BaseService singleton when the activity object is built.
     */
    private LoginByPhoneVo.Body loginBody = BaseService.getInstance().loginBody;
    /**
     * Page to request next: it starts at 1, is set back to 1 by onRefresh and is raised by
     * onLoadMore.
     */
    private int pageNo = 1;
    int pageSize = 5;
    /**
     * 0 until the first non-null response, 1 after a response with loans, 2 after one without;
     * onLoadMore acts only on 1 or 2.
     */
    int loadState;
    private TextView titleText;
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        initViews();
    }

    private void initViews() {

        if (loginBody != null) {
            custId = loginBody.custId;
        }
        backButton = findViewById(R.id._title_left);
        backButton.setOnClickListener(this);
        emptyView = findViewById(R.id.order_no_rl);
        recyclerView = findViewById(R.id.pullLoadMoreRecyclerView);
        recyclerView.setFooterViewText("loading");
        recyclerView.setLinearLayout();
        orderAdapter = new LoanOrderAdapter(this, orders);
        recyclerView.setAdapter(orderAdapter);
        titleText = findViewById(R.id._title_et);
        titleText.setText("借款订单");
        recyclerView.setOnPullLoadMoreListener(this);
        loadOrders();
    }

    private void loadOrders() {
        NetReq netReq = new NetReq(this);
        orderParam = new LoanOrderParam();
        orderParam.data = new LoanOrderVo();
        orderParam.custId = custId;
        orderParam.pageNo = pageNo;
        orderParam.pageSize = pageSize;
        orderParam.show = false;
        netReq.request(orderParam, new INetRequest() {
            @Override
            public void onSuccess(BaseVo vo) {
                // Closes the refresh indicator before the response is read, so it stops even when
                // vo is null.
                recyclerView.setPullLoadMoreCompleted();
                if (vo != null) {
                    loadState = 1;
                    LoanOrderVo orderVo = (LoanOrderVo) vo;
                    if (orderVo.loans != null) {
                        // Chooses by the pageNo the server reports, not by the field: page 1
                        // replaces orders and gives that list to the adapter, while later pages go
                        // through addItems.
                        if (orderVo.pageNo != 1) {
                            orderAdapter.addItems(orderVo.loans);
                            Toast.makeText(LoanOrderActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                        } else {
                            orders = orderVo.loans;
                            orderAdapter.setmItems(orders);
                        }
                        orderAdapter.notifyDataSetChanged();
                        // The empty view appears only when the orders field has no items, for
                        // example after a page 1 response with an empty loans list.
                        if (orders.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null loans list overrides the 1 set above, so the next load-more only
                        // shows the no-more-orders toast.
                        loadState = 2;
                    }
                }
            }

            @Override
            public void onFailed() {
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onNetException(NetException e) {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Sends the same request as loadOrders, but from onLoadMore with the already raised pageNo,
     * and never switches to the empty view.
     */
    private void loadMoreOrders() {
        NetReq netReq = new NetReq(this);
        orderParam = new LoanOrderParam();
        orderParam.data = new LoanOrderVo();
        orderParam.custId = custId;
        orderParam.pageNo = pageNo;
        orderParam.pageSize = pageSize;
        orderParam.show = false;
        netReq.request(orderParam, new INetRequest() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    loadState = 1;
                    LoanOrderVo orderVo = (LoanOrderVo) vo;
                    if (orderVo.loans != null) {
                        if (orderVo.pageNo != 1) {
                            orderAdapter.addItems(orderVo.loans);
                            Toast.makeText(LoanOrderActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                        } else {
                            orders = orderVo.loans;
                            orderAdapter.setmItems(orders);
                        }
                        orderAdapter.notifyDataSetChanged();
                        // The loading footer is closed on both success branches and on a failure, which
                        // also steps pageNo back so that the same page is asked for again.
                        recyclerView.setPullLoadMoreCompleted();

                    } else {
                        loadState = 2;
                        recyclerView.setPullLoadMoreCompleted();
                    }
                }
            }

            @Override
            public void onFailed() {
                // With page 2 loaded, a failed request for page 3 leaves pageNo at 2, so the next
                // load-more asks for 3 again.
                pageNo--;
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onNetException(NetException e) {
                pageNo--;
                recyclerView.setPullLoadMoreCompleted();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id._title_left:
                onBackPressed();
                overridePendingTransition(R.anim.donot_move, R.anim.slide_out_from_right);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the current orders list before loading page 1 again.
        pageNo = 1;
        orders.clear();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // After page 1 arrives with loans, loadState is 1, so this raises pageNo to 2 and requests
        // it. After a response without loans, loadState is 2 and only the toast shows.
        if (loadState == 1) {
            pageNo++;
            loadMoreOrders();
        } else if (loadState == 2 ) {
            recyclerView.setPullLoadMoreCompleted();
            Toast.makeText(LoanOrderActivity.this, "没有更多订单了～",Toast.LENGTH_SHORT).show();
        }
    }
}
