/*
 * Shows one category of the user's contributions in a pull-to-refresh, load-more list. The string
 * passed to newInstance picks which row providers init registers, and it also filters every result
 * by contributeType. The presenter fetches pages of 20. listContribute replaces the list for a
 * first page and appends for load-more, and the flag field tells the two apart. Edit and delete
 * taps from rows go to the presenter and return through the edit and delete callbacks. The write
 * button first asks for the user's posting power, and getUserPower decides where to go.
 */
package com.symetec.silkroad.mvp.show.contribute.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseFragment;
import com.symetec.silkroad.data.adapter.ColumnArticleViewProvider;
import com.symetec.silkroad.data.adapter.ColumnPicViewProvider;
import com.symetec.silkroad.data.adapter.ColumnVideoViewProvider;
import com.symetec.silkroad.data.adapter.DraftProvider;
import com.symetec.silkroad.data.adapter.PendingAuditArticleProvider;
import com.symetec.silkroad.data.adapter.PendingAuditBigImageProvider;
import com.symetec.silkroad.data.adapter.PendingAuditPictureProvider;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.data.entity.column.Article2;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.show.contribute.edit.ContributeEditActivity;
import com.symetec.silkroad.mvp.show.contribute.self.fragment.MineContributeContract;
import com.symetec.silkroad.mvp.show.contribute.self.fragment.MineContributePresenter;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.PowerUtil;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ContributeListFragment extends BaseFragment<MineContributeContract.View, MineContributeContract.Presenter>
        implements ColumnArticleViewProvider.OnItemListener,
        OnRefreshListener, OnLoadMoreListener, MineContributeContract.View, DraftProvider.OnEdit {

    @BindView(R.id.contribute)
    LRecyclerView rv_contribute;
    @BindView(R.id.empty)
    View empty;

    /**
     * Category key, one of "1" to "4". It selects the providers in init and is compared with each
     * article's contributeType. init switches on it, so it must be set through newInstance first,
     * because a switch on a null String throws NullPointerException.
     */
    private String mParam1;

    private static final String ARG_PARAM1 = "param1";

    MyAdapter adapter;
    /**
     * True when the latest list request came from onLoadMore, false for first-page requests
     * (initial load, refresh, reload after delete). listContribute reads it to choose between
     * appending and replacing.
     */
    boolean flag;
    /**
     * Next page to request on load-more. Page 1 comes from the first load and refresh, so this
     * starts at 2 and is reset to 2 after any first page.
     */
    int page = 2;
    /**
     * Saved by edit(Article, boolean) before the presenter call, so the edit callback can stamp
     * them onto the returned RichText.
     */
    boolean isEdit;
    String articleId;
    @BindView(R.id.write)
    TextView write;

    /**
     * Clicking the write control only requests the user's power. Any navigation happens later in
     * getUserPower.
     */
    @OnClick(R.id.toEdit)
    void toEdit() {
        mPresenter.userPower();
    }

    /**
     * The category goes into the fragment arguments rather than a field, so Android restores it
     * when it recreates the fragment.
     */
    public static ContributeListFragment newInstance(String param1) {
        ContributeListFragment fragment = new ContributeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public MineContributeContract.Presenter initPresenter() {
        return new MineContributePresenter();
    }

    @Override
    protected View bindView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contribute_list, null);
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The first page ("1", size "20") is requested here, after onViewCreated has run init, so the
     * adapter exists when the result arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.listContribute("1", "20");
    }

    private void init() {
        typeface(write);
        flag = false;
        adapter = new MyAdapter(new Items());
        rv_contribute.setLayoutManager(new LinearLayoutManager(getContext()));

        // "2" and "4" register the same three pending-audit providers and differ only in the
        // constructor flag, false versus true. The Article2 and Article3 providers differ by case:
        // in "3", Article3 rows use the video provider. Any other key registers nothing.
        switch (mParam1) {
            case "1":
                DraftProvider draftProvider = new DraftProvider();
                adapter.register(Article.class,  draftProvider);
                draftProvider.setEdit(this);
                break;
            case "2":
                PendingAuditArticleProvider pendingAuditArticleProvider = new PendingAuditArticleProvider(false);
                PendingAuditBigImageProvider pendingAuditBigImageProvider = new PendingAuditBigImageProvider(false);
                PendingAuditPictureProvider pendingAuditPictureProvider = new PendingAuditPictureProvider(false);
                adapter.register(Article1.class,  pendingAuditArticleProvider);
                adapter.register(Article3.class,  pendingAuditBigImageProvider);
                adapter.register(Article2.class,  pendingAuditPictureProvider);
                pendingAuditArticleProvider.setEdit(this);
                pendingAuditBigImageProvider.setEdit(this);
                pendingAuditPictureProvider.setEdit(this);
                break;
            case "3":
                ColumnArticleViewProvider columnArticleViewProvider = new ColumnArticleViewProvider();
                ColumnPicViewProvider columnPicViewProvider = new ColumnPicViewProvider();
                ColumnVideoViewProvider columnVideoViewProvider = new ColumnVideoViewProvider();
                adapter.register(Article1.class,  columnArticleViewProvider);
                adapter.register(Article2.class,  columnPicViewProvider);
                adapter.register(Article3.class,  columnVideoViewProvider);
                columnPicViewProvider.setOnItemListener(this);
                columnArticleViewProvider.setOnItemListener(this);
                columnVideoViewProvider.setOnItemListener(this);
                break;
            case "4":
                PendingAuditArticleProvider articleProvider = new PendingAuditArticleProvider(true);
                PendingAuditBigImageProvider bigImageProvider = new PendingAuditBigImageProvider(true);
                PendingAuditPictureProvider pictureProvider = new PendingAuditPictureProvider(true);
                articleProvider.setEdit(this);
                bigImageProvider.setEdit(this);
                pictureProvider.setEdit(this);
                adapter.register(Article1.class,  articleProvider);
                adapter.register(Article3.class,  bigImageProvider);
                adapter.register(Article2.class,  pictureProvider);
                break;
        }
        // Wraps the multitype adapter so LRecyclerView can add its refresh header and load-more
        // footer. Items are still changed through adapter.
        LRecyclerViewAdapter mAdapter = new LRecyclerViewAdapter(adapter);
        rv_contribute.setAdapter(mAdapter);
        rv_contribute.setOnRefreshListener(this);
        rv_contribute.setOnLoadMoreListener(this);
        rv_contribute.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    /**
     * The column providers report like and collect taps here, and this fragment does nothing with
     * them.
     */
    @Override
    public void setZanListener(Article article) {

    }

    @Override
    public void setCollectListener(Article article) {

    }

    /**
     * page starts at 2, so the first load-more after the initial load asks for page "2". page only
     * becomes 3 once that response is non-empty.
     */
    @Override
    public void onLoadMore() {
        flag = true;
        mPresenter.listContribute(page + "", "20");
    }

    @Override
    public void onRefresh() {
        flag = false;
        mPresenter.listContribute("1", "20");
    }

    @Override
    public void listContribute(boolean status,  ResultList<Article> articles, String error) {
        if (status) {
            List<Article> list = new ArrayList<>();
            for (Article article : articles.getList()) {
                if (article.contributeType.equals(mParam1)) {
                    list.add(article);
                }
            }
            if (flag) {
                // The end-of-list test uses the unfiltered server list, not the filtered one. So a
                // full page with no matching entries appends nothing but still increments page. An
                // empty server page returns early, so refreshComplete is not called on that path.
                if (articles.getList().size() == 0) {
                    rv_contribute.setNoMore(true);
                    return;
                } else {
                    adapter.addList(new Items(list));
                    page++;
                }
            } else {
                // An empty filtered first page shows the empty view, clears the adapter and
                // resets page.
                if (list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    page = 2;
                    adapter.setItems(list);
                } else {
                    empty.setVisibility(View.GONE);
                    page = 2;
                    adapter.setItems(list);
                }
            }
        } else {
            // On failure, only a toast appears. page and the shown items stay as they were.
            T.showS(getContext(), error);
        }
        // Ends the header or footer loading state for both refresh and load-more results.
        rv_contribute.refreshComplete(1);
    }

    @Override
    public void edit(boolean status,  RichText richText, String error) {
        if (status) {
            richText.articleId = articleId;
            richText.isEdit = isEdit;
            startActivity(new Intent(getActivity(), ContributeEditActivity.class).putExtra("RichText", richText));
        } else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void delete(boolean status,  String error) {
        if (status) {
            T.showS(getActivity(), "删除成功");
            mPresenter.listContribute("1", "20");
        } else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void getUserPower(boolean status,  Power power,  String error) {
        if (status) {
            if (power.post != null && power.post.status) {
                PowerUtil.permission(ContributeEditActivity.class, getActivity());
            } else if (power.post != null && power.post.param != null) {
                startActivity(new Intent(getActivity(), OpenAuthorityActivity.class).putExtra("URL", power.post.param).putExtra("isLive", false));
            }
        } else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void edit( Article article, boolean isEdit) {
        articleId = article.id;
        this.isEdit = isEdit;
        mPresenter.edit(article.id);
    }

    @Override
    public void delete( Article article) {
        flag = false;
        mPresenter.delete(article.id);
    }
}
