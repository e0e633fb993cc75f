/*
 * Shows shipment tracking for the order passed in the intent extra "order". When the order has
 * both a company name and a tracking number, init loads a tracking web page into the WebView and
 * asks the presenter for the same data. The presenter answers through getLogistics, which fills
 * the company and number labels and hands the tracking steps to the list adapter. withoutNetwork
 * is the callback for a missing connection.
 */
package com.symetec.silkroad.mvp.shop.order.logistics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.LogisticsDetailsAdapter;
import com.symetec.silkroad.data.entity.logistics.Logistics;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.mvp.base.FDViewNet;
import com.sellarel.fdroid.utils.T;

/**
 * 物流详情
 */

public class LogisticsActivity extends BaseActivity<LogisticsContract.View, LogisticsContract.Presenter> implements View.OnClickListener, LogisticsContract.View, FDViewNet {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.rv_logistics)
    RecyclerView rv_logistics;
    @BindView(R.id.logistics_company)
    TextView logistics_company;
    @BindView(R.id.logistics_number)
    TextView logistics_number;
    @BindView(R.id.tv_title)
    TextView title;
    LogisticsDetailsAdapter adapter;
    @BindView(R.id.web_logistics)
    WebView web_logistics;
    Order order;
    /**
     * Base of the tracking page address; init appends the query parameters to it.
     */
    String url = "https://m.kuaidi100.com/index_all.html?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Read before init runs, because init uses the order's logistics fields.
        order = (Order) getIntent().getSerializableExtra("order");
        init();
    }

    @Override
    protected LogisticsContract.Presenter initPresenter() {
        return new LogisticsPresenter();
    }

    private void init() {
        title.setText("物流信息");
        back.setOnClickListener(this);
        rv_logistics.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsDetailsAdapter();
        rv_logistics.setAdapter(adapter);
        // Nothing is loaded unless both fields are non-empty, so an order without a tracking
        // number shows an empty screen.
        if (!StringUtils.isEmpty(order.logisticsName) && !StringUtils.isEmpty(order.logisticsNo)) {
            // For example, logisticsName "abc" and logisticsNo "123" give the base URL followed by
            // "type=abc&postid=123".
            logistics(url + "type=" + order.logisticsName + "&postid=" + order.logisticsNo);
            mPresenter.getLogistics(order.logisticsName, order.logisticsNo);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void logistics(String url) {
        web_logistics.getSettings().setJavaScriptEnabled(true);
        web_logistics.setWebChromeClient(new WebChromeClient());
        web_logistics.loadUrl(url);
        web_logistics.setWebViewClient(new WebViewClient() {
            // Loads every followed link into this same WebView and returns true, so navigation
            // stays inside the screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getLogistics(boolean status, Logistics logistics, String error) {
        if (!status) T.showL(this, error);
        else {
            logistics_company.setText(logistics.logisticsName);
            logistics_number.setText(logistics.logisticsNo);
            adapter.setList(logistics.list);
        }
    }

    @Override
    public void withoutNetwork(){
        T.showL(getApplicationContext(),"当前网络不可用,请检查设备的网络设置");
    }
}
