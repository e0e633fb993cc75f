/*
 * Runs the wallet screen: the balance and the withdrawn total, a paged list of transactions
 * filtered by tab, and a withdrawal flow. Requests go to AccountPresenter, and results come back
 * through the AccountContract.View callbacks below. The fields type, page and isMore tie requests
 * to replies. onRefresh and onLoadMore set isMore and ask for a page of the current type, while
 * accountDetail uses isMore to either replace or append rows. Withdrawal runs as a check request,
 * then a dialog for the amount, then the withdraw request, after which the balance and list are
 * reloaded.
 */
package com.symetec.silkroad.mvp.self.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.account.Detail;
import com.symetec.silkroad.data.entity.account.WithdrawCheck;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;

/**
 * 我的钱包：余额、明细（全部/收入/支出）、提现
 */
public class AccountActivity extends BaseActivity<AccountContract.View, AccountContract.Presenter>
        implements AccountContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent as a string with every detail request and also given to refreshComplete as a number.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * Detail type codes indexed by tab position: "0" all, "1" income, "2" expense, matching the
     * order the tabs are added in init.
     */
    private static final String[] TYPES = {"0", "1", "2"};

    private TextView tv_balance, tv_withdraw, emptyView;
    private LRecyclerView rv_detail;
    private MyAdapter adapter;
    private String type = "0";
    /**
     * Next page for load more. onRefresh always asks for page 1, so a successful refresh resets
     * this to 2, and each non-empty appended page raises it by one.
     */
    private int page = 2;
    /**
     * Set by the last request made, so accountDetail knows whether to append or replace.
     */
    private boolean isMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        init();
        // Balance and the first detail page are requested side by side, and their replies arrive
        // independently.
        mPresenter.accountInfo();
        onRefresh();
    }

    @Override
    protected AccountContract.Presenter initPresenter() {
        return new AccountPresenter();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView withdraw = (TextView) findViewById(R.id.tv_titleRight);
        TextView balance_label = (TextView) findViewById(R.id.balance_label);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_withdraw = (TextView) findViewById(R.id.tv_withdraw);
        emptyView = (TextView) findViewById(R.id.emptyView);
        rv_detail = (LRecyclerView) findViewById(R.id.rv_detail);
        TabLayout tab_detail = (TabLayout) findViewById(R.id.tab_detail);
        typeface(title, withdraw, balance_label, tv_balance, tv_withdraw, emptyView);
        title.setText("我的钱包");
        withdraw.setText("提现");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.accountWithdrawCheck();
            }
        });

        tab_detail.addTab(tab_detail.newTab().setText("全部"));
        tab_detail.addTab(tab_detail.newTab().setText("收入"));
        tab_detail.addTab(tab_detail.newTab().setText("支出"));
        tab_detail.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab));
        tab_detail.setTabTextColors(getResources().getColor(R.color.text), getResources().getColor(R.color.tab));
        tab_detail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing tab switches the filter and reloads from page 1.
                type = TYPES[tab.getPosition()];
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        adapter.register(Detail.class, new DetailProvider());
        // adapter holds the rows and the LRecyclerViewAdapter wrapper is what the list uses;
        // pull-to-refresh and load-more come back here through the two listeners.
        rv_detail.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_detail.setOnRefreshListener(this);
        rv_detail.setOnLoadMoreListener(this);
        rv_detail.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        isMore = false;
        mPresenter.accountDetail(type, "1", PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        isMore = true;
        mPresenter.accountDetail(type, String.valueOf(page), PAGE_SIZE);
    }

    @Override
    public void accountInfo(boolean isOk, AccountInfo accountInfo, String msg) {
        if (isOk && accountInfo != null) {
            // A null balance or null withdrawn amount is shown as 0.00.
            tv_balance.setText("¥" + (accountInfo.balance == null ? "0.00" : accountInfo.balance));
            tv_withdraw.setText("已提现 ¥" + (accountInfo.withdraw == null ? "0.00" : accountInfo.withdraw));
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void accountDetail(boolean isOk, String type, ResultList<Detail> list, String msg) {
        // 切换类型后，旧类型的结果不再显示
        if (!type.equals(this.type)) {
            // type is the value the presenter captured when the request was sent. For example, a
            // reply for "1" that arrives after the user picked tab "2" returns here, before the
            // list, page or indicator are touched.
            return;
        }
        if (isOk) {
            // A null result, a null list and a zero-size list all count as empty.
            boolean empty = list == null || list.getList() == null || list.getList().size() == 0;
            if (isMore) {
                // An empty extra page marks the end, so the footer switches to no-more and page
                // keeps its value.
                if (empty) {
                    rv_detail.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(list.getList()));
                page++;
            } else {
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                // A refresh replaces every row, resets page to 2 and re-enables loading more,
                // because a no-more state belonged to the older list.
                adapter.setItems(empty ? new Items() : list.getList());
                page = 2;
                rv_detail.setNoMore(false);
            }
        } else {
            T.showS(this, msg);
        }
        // Ends the refresh or load-more indicator. For example, after a refresh and one load more
        // that returned rows, page is 3, so the next load more asks for page 3.
        rv_detail.refreshComplete(Integer.valueOf(PAGE_SIZE));
    }

    @Override
    public void accountWithdrawCheck(boolean isOk, final WithdrawCheck check, String msg) {
        if (!isOk || check == null) {
            T.showS(this, msg);
            return;
        }
        // A check with status false shows the server's info text, and no dialog opens.
        if (!check.status) {
            T.showS(this, check.info);
            return;
        }
        final EditText et_money = new EditText(this);
        // The numeric-with-decimal input limits what can be typed, but the text is still validated
        // on confirm.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_money.setHint("可提现 ¥" + check.balance);
        typeface(et_money);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提现")
                .setMessage(check.info)
                .setView(et_money)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The real listener is attached after show() because AlertDialog only creates its buttons
        // when shown. A listener set through the builder would dismiss the dialog on every click.
        dialog.show();
        // 金额不对时不关闭对话框
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = et_money.getText().toString().trim();
                if (money.isEmpty()) {
                    T.showS(AccountActivity.this, "请输入提现金额");
                    return;
                }
                double value;
                try {
                    value = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    T.showS(AccountActivity.this, "金额格式不对");
                    return;
                }
                // For example, "0" or "0.00" stops here, while "12.5" passes. The trimmed text,
                // not the parsed double, is what gets sent.
                if (value <= 0) {
                    T.showS(AccountActivity.this, "提现金额必须大于0");
                    return;
                }
                dialog.dismiss();
                mPresenter.accountWithdraw(money);
            }
        });
    }

    @Override
    public void accountWithdraw(boolean isOk, String msg) {
        if (isOk) {
            T.showS(this, "提现申请已提交");
            // After a successful withdrawal, both the balance and page 1 of the current tab are
            // fetched again.
            mPresenter.accountInfo();
            onRefresh();
        } else {
            T.showS(this, msg);
        }
    }

    /**
     * 明细行：标题、时间、金额
     */
    class DetailProvider extends ItemViewProvider<Detail, DetailProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_account_detail, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Detail detail) {
            holder.title.setText(detail.title);
            holder.time.setText(detail.time);
            holder.money.setText(detail.money);
            // Rows of type "2" (expense) use the normal text color, and every other type is shown
            // in red.
            holder.money.setTextColor(getResources().getColor("2".equals(detail.type) ? R.color.text : R.color.red_text));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView title, time, money;

            ViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                time = (TextView) itemView.findViewById(R.id.time);
                money = (TextView) itemView.findViewById(R.id.money);
                typeface(title, time, money);
            }
        }
    }
}
