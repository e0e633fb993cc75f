package com.symetec.silkroad.mvp.self.apply.hobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 选择爱好（可多选），确定后以 "Names" 带回选中的列表
 */
public class HobbyActivity extends BaseActivity<HobbyContract.View, HobbyContract.Presenter>
        implements HobbyContract.View {

    private MyAdapter adapter;
    private List<Names> hobbies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby);
        init();
        mPresenter.artistHobby();
    }

    @Override
    protected HobbyContract.Presenter initPresenter() {
        return new HobbyPresenter();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView submit = (TextView) findViewById(R.id.tv_titleRight);
        RecyclerView rv_hobby = (RecyclerView) findViewById(R.id.rv_hobby);
        typeface(title, submit);
        title.setText("选择爱好");
        submit.setText("确定");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        rv_hobby.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        adapter.register(Names.class, new HobbyProvider());
        rv_hobby.setAdapter(adapter);
    }

    private void submit() {
        ArrayList<Names> selected = new ArrayList<>();
        for (Names names : hobbies) {
            if (names.isCheck) {
                selected.add(names);
            }
        }
        if (selected.size() == 0) {
            T.showS(this, "请至少选择一项爱好");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("Names", (Serializable) selected));
        finish();
    }

    @Override
    public void artistHobby(boolean isOk, List<Names> list, String msg) {
        if (isOk) {
            hobbies = list == null ? new ArrayList<Names>() : list;
            adapter.setItems(hobbies);
        } else {
            T.showS(this, msg);
        }
    }

    /**
     * 爱好行：名称与勾选状态，点击切换
     */
    class HobbyProvider extends ItemViewProvider<Names, HobbyProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_hobby, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Names names) {
            holder.name.setText(names.name);
            holder.check.setImageResource(names.isCheck ? R.mipmap.btn_radio_on : R.mipmap.btn_radio_off);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    names.isCheck = !names.isCheck;
                    holder.check.setImageResource(names.isCheck ? R.mipmap.btn_radio_on : R.mipmap.btn_radio_off);
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView check;

            ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                check = (ImageView) itemView.findViewById(R.id.check);
                typeface(name);
            }
        }
    }
}
