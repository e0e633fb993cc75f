package com.symetec.silkroad.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.data.adapter.IpProvider;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class SelectIpActivity extends BaseActivity<SelectIpContract.View,SelectIpContract.Presenter> implements SelectIpContract.View,IpProvider.SelectIp{
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.ed_ip)
    EditText ed_ip;

    @BindView(R.id.rv_ip)
    RecyclerView rv_ip;

    @BindView(R.id.ip)
    TextView ip;

    @BindView(R.id.save)
    Button save;
    MyAdapter adapter;

    @BindView(R.id.textView)
    TextView textView;

    @OnClick(R.id.iv_back)
    void back(){
        onBackPressed();
    }

    @OnClick(R.id.save)
    void save(){
        String value = ed_ip.getText().toString();
        // When StringUtils.isEmpty reports the input empty, only a toast is shown and nothing is
        // saved.
        if(StringUtils.isEmpty(value)){
            T.showS(this,"");
        }else{
            mPresenter.selectIp("http://"+value);
            // Ends the process right after the write, so no screen keeps running with the previous
            // address.
            System.exit(0);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ip);
        init();
    }

    @SuppressLint("")
    private void init(){
        title.setText("");
        typeface(title,textView,ip,save,ed_ip);
        // Shows the address currently stored, before any change is saved.
        ip.setText(mPresenter.getApi().getIp());
        rv_ip.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(new Items());
        IpProvider i = new IpProvider();
        // IpProvider reports taps back to this activity through onIp.
        i.setSelectIp(this);
        // String items are rendered by IpProvider, so listIp must return plain strings.
        adapter.register(String.class, i);
        rv_ip.setAdapter(adapter);
        adapter.setItems(listIp());


    }

    @Override
    protected SelectIpContract.Presenter initPresenter() {
        return new SelectIpPresenter();
    }

    @Override
    public void onIp(String ip) {
        ed_ip.setText(ip);
    }

    private List<String> listIp() {
        // Preset entries are host, port and path without a scheme; their order here is the display
        // order.
        List<String> list = new ArrayList<>();
        list.add("192.168.3.128:8081/api/");
        list.add("192.168.3.116:8280/api/");
        list.add("192.168.3.115:8080/api/");
        list.add("");
        list.add("");
        return list;
    }
}
