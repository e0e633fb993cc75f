/*
 * Shows a user's introduction as a free-text block plus a list of categories drawn by
 * IntroductionProvider. The user arrives serialized in the arguments and is restored in onCreate.
 * The presenter fetches the introduction once the activity is created; by then onViewCreated has
 * built the empty adapter that getIntro fills. A successful reply replaces the list and shows or
 * hides the text block, while a failure only shows a short message.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.IntroductionProvider;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.artist.Intro;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;

import me.drakeet.multitype.Items;

public class IntroductionFragment extends BaseFragment<IntroductionContract.View, IntroductionContract.Presenter> implements IntroductionContract.View {

    private static final String ARG_PARAM = "ARG_PARAM";
    @BindView(R.id.rv_introduction)
    RecyclerView rv_introduction;
    @BindView(R.id.introduce)
    View introduce;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;
    User user;
    MyAdapter adapter;

    /**
     * Build the fragment through this factory so the user survives in the arguments when the
     * system recreates the fragment. A fragment made with the bare constructor leaves user null,
     * and the presenter then fails when it reads user.id.
     */
    public static IntroductionFragment instance(User user) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable(ARG_PARAM);
        }
    }

    @Override
    public IntroductionContract.Presenter initPresenter() {
        return new IntroductionPresenter();
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_introduction, null);
    }
    @Override
    public void  onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent here, after onViewCreated, so adapter and the bound views exist when the reply
        // arrives.
        mPresenter.getIntro(user);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
    private void init() {
        typeface(content,title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_introduction.setHasFixedSize(true);
        rv_introduction.setNestedScrollingEnabled(false);
        rv_introduction.setLayoutManager(layoutManager);
        adapter=new MyAdapter(new Items());
        adapter.register(Intro.Category.class,new IntroductionProvider());
        rv_introduction.setAdapter(adapter);
    }
    @Override
    public void getIntro(boolean success, Intro intro, String msg) {
        if (success){
            adapter.setItems(intro.info);
            // When intro.intro is empty the whole introduce block, title included, is hidden;
            // otherwise the text is set before the block is made visible.
            if (StringUtils.isEmpty(intro.intro)){
                introduce.setVisibility(View.GONE);
            }else {
                content.setText(intro.intro);
                introduce.setVisibility(View.VISIBLE);
            }
        }else {
            T.showS(getContext(),msg);
        }
    }
}
