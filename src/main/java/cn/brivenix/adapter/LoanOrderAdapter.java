/*
 * Binds a list of loan orders to rows of item_loan_order, where each row shows the amount in yuan
 * with two decimals, the loan date and the status as given. The adapter keeps the caller's list
 * itself, so addItems and setmItems change what getItemCount and onBindViewHolder see. The caller
 * must notify the RecyclerView after either call.
 */
package cn.brivenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brivenix.data.vo.LoanOrderVo;
import cn.brivenix.utils.CaculateMoney;
import cn.pettywallet.R;

import java.util.List;

/**
 * A row for each loan order: its amount, date and status.
 */
public class LoanOrderAdapter extends RecyclerView.Adapter<LoanOrderAdapter.ViewHolder> {
    private final Context context;
    /**
     * Not copied: addItems appends to the very list the caller passed in.
     */
    private List<LoanOrderVo.Load> mItems;

    public LoanOrderAdapter(Context context, List<LoanOrderVo.Load> items) {
        this.context = context;
        this.mItems = items;
    }

    public void setmItems(List<LoanOrderVo.Load> items) {
        mItems = items;
    }

    /**
     * Adds a page below the orders already held. The caller notifies the change.
     */
    public void addItems(List<LoanOrderVo.Load> items) {
        mItems.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loan_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoanOrderVo.Load load = mItems.get(position);
        CaculateMoney caculateMoney = new CaculateMoney();
        // reqMoney is in fen, and dividing by 100.0 keeps the fen, so 170000 becomes 1700.0 and
        // shows as 1700.00元.
        holder.money.setText(caculateMoney.format(load.reqMoney / 100.0) + "元");
        holder.date.setText(load.loanDate);
        holder.status.setText(load.status);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView money;
        final TextView date;
        final TextView status;

        ViewHolder(View view) {
            super(view);
            money = view.findViewById(R.id.order_money);
            date = view.findViewById(R.id.order_date);
            status = view.findViewById(R.id.order_status);
        }
    }
}
