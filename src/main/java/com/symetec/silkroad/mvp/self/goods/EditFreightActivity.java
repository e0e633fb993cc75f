package com.symetec.silkroad.mvp.self.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.FreightProvider;
import com.symetec.silkroad.data.entity.FreightTemplate;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.util.List;

/**
 * 运费模板列表（FreightProvider）：点圆圈选中模板并以 "Names" 返回（RESULT_OK），点行查看模板的运费规则
 */
public class EditFreightActivity extends BaseActivity<EditFreightContract.View, EditFreightContract.Presenter>
        implements EditFreightContract.View {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_freight)
    RecyclerView rv_freight;
    @BindView(R.id.emptyView)
    View emptyView;

    MyAdapter adapter;

    @OnClick(R.id.title_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_freight);
        init();
        mPresenter.freightList();
    }

    @Override
    protected EditFreightContract.Presenter initPresenter() {
        return new EditFreightPresenter();
    }

    private void init() {
        typeface(title);
        title.setText("运费模板");
        adapter = new MyAdapter();
        adapter.register(Names.class, new FreightProvider());
        rv_freight.setLayoutManager(new LinearLayoutManager(this));
        rv_freight.setAdapter(adapter);
    }

    /**
     * 选中模板，带回给上一页
     */
    public void check(Names names) {
        for (Object item : adapter.getItems()) {
            ((Names) item).isCheck = false;
        }
        names.isCheck = true;
        adapter.notifyDataSetChanged();
        setResult(RESULT_OK, new Intent().putExtra("Names", names));
        finish();
    }

    /**
     * 查看模板的运费规则
     */
    public void checkFreight(Names names) {
        mPresenter.freightTemplate(names);
    }

    @Override
    public void freightList(boolean status, List<Names> names, String error) {
        if (status) {
            adapter.setItems(names);
            emptyView.setVisibility(names == null || names.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void freightTemplate(boolean status, final Names names, List<FreightTemplate> templates, String error) {
        if (!status) {
            T.showS(this, error);
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (templates == null || templates.size() == 0) {
            sb.append("该模板暂无运费规则");
        } else {
            for (FreightTemplate template : templates) {
                if (sb.length() > 0) sb.append("\n\n");
                // 计费方式：2 按重量，其他按件
                boolean byWeight = "2".equals(template.type);
                String unit = byWeight ? "kg" : "件";
                sb.append("计费方式：").append(byWeight ? "按重量" : "按件").append("\n");
                sb.append("首").append(byWeight ? "重 " : "件 ").append(template.firstWeight).append(unit)
                        .append("，运费 ¥").append(template.firstPrice).append("\n");
                sb.append("续").append(byWeight ? "重 " : "件 ").append(template.addWeight).append(unit)
                        .append("，运费 ¥").append(template.addPrice).append("\n");
                sb.append("适用地区：").append(template.regions == null ? "" : template.regions);
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(names.name)
                .setMessage(sb.toString())
                .setNegativeButton("关闭", null)
                .setPositiveButton("使用该模板", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        check(names);
                    }
                })
                .show();
    }
}
