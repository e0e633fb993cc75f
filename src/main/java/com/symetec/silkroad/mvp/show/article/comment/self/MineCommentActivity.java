/*
 * Lists the current user's comments in pages of 20, with pull-to-refresh and load-more, and opens
 * an article's comment page when its row is tapped. onCreate and onRefresh request page 1, and
 * load-more requests page. commentArticle uses isMore to choose between appending and replacing.
 * It advances page only after a non-empty append and resets it to 2 after a refresh.
 * MineCommentProvider draws each CommentArticle row and handles its taps.
 */
package com.symetec.silkroad.mvp.show.article.comment.self;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;

/**
 * 我的评论：分页列表，点击打开该资讯的评论页
 */
public class MineCommentActivity extends BaseActivity<MineCommentContract.View, MineCommentContract.Presenter>
        implements MineCommentContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Kept as a string for the request and parsed back to 20 for refreshComplete.
     */
    private static final String PAGE_SIZE = "20";

    private LRecyclerView rv_comment;
    private View emptyView;
    private MyAdapter adapter;
    // 下一页页码
    private int page = 2;
    // 最近一次请求是否为加载更多
    private boolean isMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment);
        init();
        // The first load calls the presenter directly and leaves isMore false, so its reply
        // replaces the list.
        mPresenter.commentArticle("1", PAGE_SIZE);
    }

    @Override
    protected MineCommentContract.Presenter initPresenter() {
        return new MineCommentPresenter();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        rv_comment = (LRecyclerView) findViewById(R.id.rv_comment);
        emptyView = findViewById(R.id.emptyView);
        typeface(title);
        title.setText("我的评论");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        adapter.register(CommentArticle.class, new MineCommentProvider());
        rv_comment.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_comment.setOnRefreshListener(this);
        rv_comment.setOnLoadMoreListener(this);
        rv_comment.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    public void onRefresh() {
        isMore = false;
        // Refresh does not change page here; commentArticle sets it back to 2 when the reply
        // arrives.
        mPresenter.commentArticle("1", PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        isMore = true;
        // For example, after the first page, page is 2. A non-empty reply makes it 3, while an
        // empty one sets no-more and keeps it at 2.
        mPresenter.commentArticle(String.valueOf(page), PAGE_SIZE);
    }

    @Override
    public void commentArticle(boolean isOk, ResultList<CommentArticle> list, String msg) {
        if (isOk) {
            // A null result, a null list and an empty list all count as empty.
            boolean empty = list == null || list.getList() == null || list.getList().size() == 0;
            if (isMore) {
                if (empty) {
                    // An empty load-more reply ends paging and leaves the items and page as they
                    // were.
                    rv_comment.setNoMore(true);
                    return;
                }
                adapter.addList(new Items(list.getList()));
                page++;
            } else {
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                // An empty reply clears the rows instead of keeping stale ones, and the empty view
                // is shown.
                adapter.setItems(empty ? new Items() : list.getList());
                page = 2;
            }
        } else {
            // On failure, page and the items stay unchanged, so the next load-more asks for the
            // same page.
            T.showS(this, msg);
        }
        // Runs after both success and failure, except after the early return above.
        rv_comment.refreshComplete(Integer.valueOf(PAGE_SIZE));
    }

    /**
     * 评论行：所评资讯、评论内容、时间
     */
    class MineCommentProvider extends ItemViewProvider<CommentArticle, MineCommentProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_mine_comment, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CommentArticle comment) {
            final Article article = comment.article;
            // The article title is wrapped in the prefix and book-title marks; a row with a
            // missing article or title gets blank text.
            holder.article.setText(article == null || article.title == null ? "" : "评论了《" + article.title + "》");
            holder.content.setText(comment.content);
            holder.time.setText(comment.time);
            // Taps arrive in onSureClick, and rows without an article do nothing.
            holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
                @Override
                public void onSureClick(View v) {
                    if (article != null) {
                        // CommentActivity receives the Article under the key "Article".
                        startActivity(new Intent(MineCommentActivity.this, CommentActivity.class).putExtra("Article", article));
                    }
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView article, content, time;

            ViewHolder(View itemView) {
                super(itemView);
                article = (TextView) itemView.findViewById(R.id.tv_article);
                content = (TextView) itemView.findViewById(R.id.commentContent);
                time = (TextView) itemView.findViewById(R.id.time);
                // The typeface is set once per holder, not on every bind.
                typeface(article, content, time);
            }
        }
    }
}
