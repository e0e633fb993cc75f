/*
 * Shows the user's contributions of one kind as a paged list with pull-to-refresh and load-more.
 * The kind is the string given to newInstance. It decides which item providers init registers and
 * which articles listContribute keeps after filtering on contributeType. User actions go to
 * MineContributePresenter, and results come back through the View callbacks. A list result
 * replaces or extends the items depending on flag, an edit result opens ContributeEditActivity, a
 * delete result reloads page 1, and a power result decides where the write action leads.
 */
package com.symetec.silkroad.mvp.show.contribute.self.fragment;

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

public class ContributeListFragment extends BaseFragment<MineContributeContract.View, MineContributeContract.Presenter> implements ColumnArticleViewProvider.OnItemListener, OnRefreshListener, OnLoadMoreListener, MineContributeContract.View, DraftProvider.OnEdit {

    /**
     * Key under which newInstance stores the kind string that onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.contribute)
    LRecyclerView rv_contribute;
    @BindView(R.id.write)
    TextView write;
    @BindView(R.id.empty)
    View empty;
    private String mParam1;
    /**
     * Next page number for load-more; it starts at 2 because refreshes always fetch page 1, and
     * each non-empty load-more response raises it by one (2 becomes 3).
     */
    int page = 2;
    MyAdapter adapter;
    /**
     * True while the pending list request came from load-more, so its result is appended; false
     * makes the result replace all items.
     */
    boolean flag;
    /**
     * Saved by edit(Article, boolean) and copied onto the RichText that edit(boolean, RichText,
     * String) receives.
     */
    String articleId;
    boolean isEdit;

    public static ContributeListFragment newInstance(String param1) {
        ContributeListFragment fragment = new ContributeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.toEdit)
    void toEdit() {
        // Checks posting rights first; where the user is sent is decided in getUserPower.
        mPresenter.userPower();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment resets paging and reloads page 1 with size 20, so changes
        // made while away are shown.
        flag = false;
        page = 2;
        mPresenter.listContribute("1", "20");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mParam1 stays null when no arguments were set.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public MineContributeContract.Presenter initPresenter() {
        return new MineContributePresenter();
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contribute_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        typeface(write);
        adapter = new MyAdapter(new Items());
        rv_contribute.setLayoutManager(new LinearLayoutManager(getContext()));
        // mParam1 must be non-null here, because a switch on a null String throws
        // NullPointerException; any value other than "1" to "4" registers no provider. Case "1"
        // maps Article itself, while the other cases map Article1, Article2 and Article3. Cases
        // "2" and "4" differ only in the boolean given to each pending-audit provider.
        switch (mParam1) {
            case "1":
                DraftProvider draftProvider = new DraftProvider();
                adapter.register(Article.class, draftProvider);
                draftProvider.setEdit(this);
                break;
            case "2":
                PendingAuditArticleProvider pendingAuditArticleProvider = new PendingAuditArticleProvider(false);
                PendingAuditBigImageProvider pendingAuditBigImageProvider = new PendingAuditBigImageProvider(false);
                PendingAuditPictureProvider pendingAuditPictureProvider = new PendingAuditPictureProvider(false);
                adapter.register(Article1.class, pendingAuditArticleProvider);
                adapter.register(Article3.class, pendingAuditBigImageProvider);
                adapter.register(Article2.class, pendingAuditPictureProvider);
                pendingAuditArticleProvider.setEdit(this);
                pendingAuditBigImageProvider.setEdit(this);
                pendingAuditPictureProvider.setEdit(this);
                break;
            case "3":
                ColumnArticleViewProvider columnArticleViewProvider = new ColumnArticleViewProvider();
                ColumnPicViewProvider columnPicViewProvider = new ColumnPicViewProvider();
                ColumnVideoViewProvider columnVideoViewProvider = new ColumnVideoViewProvider();
                adapter.register(Article1.class, columnArticleViewProvider);
                adapter.register(Article2.class, columnPicViewProvider);
                adapter.register(Article3.class, columnVideoViewProvider);
                columnPicViewProvider.setOnItemListener(this);
                columnArticleViewProvider.setOnItemListener(this);
                columnVideoViewProvider.setOnItemListener(this);
                break;
            case "4":
                PendingAuditArticleProvider pendingAuditArticleProvider1 = new PendingAuditArticleProvider(true);
                PendingAuditBigImageProvider pendingAuditBigImageProvider1 = new PendingAuditBigImageProvider(true);
                PendingAuditPictureProvider pendingAuditPictureProvider1 = new PendingAuditPictureProvider(true);
                pendingAuditArticleProvider1.setEdit(this);
                pendingAuditBigImageProvider1.setEdit(this);
                pendingAuditPictureProvider1.setEdit(this);
                adapter.register(Article1.class, pendingAuditArticleProvider1);
                adapter.register(Article3.class, pendingAuditBigImageProvider1);
                adapter.register(Article2.class, pendingAuditPictureProvider1);
                break;
        }
        // LRecyclerView takes the MyAdapter through an LRecyclerViewAdapter wrapper, and this
        // fragment then receives both refresh and load-more events.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_contribute.setAdapter(recyclerViewAdapter);
        rv_contribute.setOnRefreshListener(this);
        rv_contribute.setOnLoadMoreListener(this);
        rv_contribute.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void setZanListener(Article article) {

    }

    @Override
    public void setCollectListener(Article article) {

    }

    @Override
    public void onLoadMore() {
        flag = true;
        // Requests the stored page as a string with size 20; page advances only when the response
        // is non-empty.
        mPresenter.listContribute("" + page, "20");
    }

    @Override
    public void onRefresh() {
        flag = false;
        mPresenter.listContribute("1", "20");
    }

    @Override
    public void listContribute(boolean status, ResultList<Article> articles, String error) {
        if (status) {
            List<Article> list = new ArrayList<>();
            // Keeps only articles whose contributeType equals mParam1, so a page of 20 can give
            // fewer items, or none.
            for (Article article : articles.getList()) {
                if (article.contributeType.equals(mParam1)) {
                    list.add(article);
                }
            }
            if (flag) {
                // The end of data is judged on the unfiltered list. A load-more that returned
                // items, none of this kind, appends nothing but still advances page. An empty
                // response marks no more data and returns before refreshComplete.
                if (articles.getList().size() == 0) {
                    rv_contribute.setNoMore(true);
                    return;
                } else {
                    adapter.addList(new Items(list));
                    page++;
                }
            } else {
                // On refresh, an empty filtered list shows the empty view and clears the old items
                // (a deleted last item must not stay on screen).
                if (list.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    adapter.setItems(list);
                } else {
                    empty.setVisibility(View.GONE);
                    // After a refresh the next load-more asks for page 2 again.
                    page = 2;
                    adapter.setItems(list);
                }
            }
        } else {
            // A failed request shows the error message, and the refresh state is still completed
            // below.
            T.showS(getContext(), error);
        }
        rv_contribute.refreshComplete(1);
    }

    @Override
    public void edit(boolean status, RichText richText, String error) {
        if (status) {
            // The response carries neither value, so both come from the fields saved when the edit
            // was requested.
            richText.articleId = articleId;
            richText.isEdit = isEdit;
            startActivity(new Intent(getActivity(), ContributeEditActivity.class).putExtra("RichText", richText));
        } else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void delete(boolean status, String error) {
        if (status) {
            T.showS(getActivity(), "删除成功");
            // A successful delete reloads page 1. flag was cleared in delete(Article), so the
            // result replaces the items, and an empty result clears them.
            mPresenter.listContribute("1", "20");
        } else {
            T.showS(getContext(), error);
        }
    }

    @Override
    public void getUserPower(boolean status, Power power, String error) {
        if (status) {
            // There are three outcomes. If post.status is true, ContributeEditActivity goes to
            // PowerUtil.permission. Otherwise a non-null post.param is opened as the URL in
            // OpenAuthorityActivity with isLive false. If post is null or has neither, nothing
            // happens.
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
    public void edit(Article article, boolean isEdit) {
        // Called by a provider for one item; the id and mode are kept for when the presenter
        // returns the RichText.
        articleId = article.id;
        this.isEdit = isEdit;
        mPresenter.edit(article.id);
    }

    @Override
    public void delete(Article article) {
        // Cleared so the reload after the delete replaces the items instead of appending to them.
        flag = false;
        mPresenter.delete(article.id);
    }
}
