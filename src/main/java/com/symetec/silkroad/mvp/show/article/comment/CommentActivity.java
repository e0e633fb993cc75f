/*
 * Lists the comments on the Article passed in the intent, with each comment's replies placed as
 * rows directly below it. It also sends new comments, replies and comment praises through the
 * presenter. isComment decides whether send posts a comment on the article or a reply to the
 * comment chosen through reply(position, commentId, user). pageNum and flag drive paging:
 * onRefresh reloads page 1 and replaces the list, and onLoadMore asks for the next page and
 * appends it. A posted comment triggers a full refresh, while a reply rebuilds only that comment's
 * rows in place.
 */
package com.symetec.silkroad.mvp.show.article.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.CommentProvider;
import com.symetec.silkroad.data.adapter.CommentReplyProvider;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.data.entity.comment.CommentReply;
import com.symetec.silkroad.util.MyAdapter;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.T;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import me.drakeet.multitype.Items;

public class CommentActivity extends BaseActivity<CommentContract.View, CommentContract.Presenter> implements CommentContract.View, OnRefreshListener,
        OnLoadMoreListener, CommentProvider.OnCommentArticleListener, TextWatcher{

    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.rv_comment)
    LRecyclerView rv_comment;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.empty_comment)
    View empty_comment;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rob_sofa)
    TextView rob_sofa;
    /**
     * Target of the next reply. reply(position, commentId, user) sets both fields, and send passes
     * them with the text while isComment is false.
     */
    private String mUserId;
    private String mCommentId;

    @OnClick(R.id.title_back)
    void back(){
        onBackPressed();
    }

    @OnClick(R.id.send)
    void send(){
        if (!Self.needLogin(this)){
            if (!StringUtils.isEmpty(str)){
                if (isComment){
                    mPresenter.comment(article ,str.trim());
                }else{
                    mPresenter.reply(mCommentId , mUserId , str.trim());
                }
            }else {
                T.showS(this , "请输入评论内容");
            }
        }
    }

    MyAdapter adapter;
    Article article;
    /**
     * Last page loaded. onLoadMore asks for pageNum + 1, and only a non-empty response increments
     * it; for example, after pages 1 and 2 it is 2, and the next request is for page "3".
     */
    int pageNum = 1;
    boolean flag = false;
    /**
     * Chooses what send posts: true means a comment on the article, and false means a reply after
     * reply(...) has picked a comment. A successful reply sets it back to true.
     */
    private boolean isComment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        typeface(title , etComment , length , rob_sofa);
        // The Article extra supplies the id used for listing and posting. init must come before
        // onRefresh because the response fills the adapter that init creates.
        article = (Article) getIntent().getSerializableExtra("Article");
        init();
        onRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        article = (Article) intent.getSerializableExtra("Article");
        onRefresh();
    }

    /**
     * CommentArticle rows use CommentProvider, whose praise taps come back to onZanListener, and
     * CommentReply rows use CommentReplyProvider. The text watcher keeps str and the length
     * counter current.
     */
    private void init() {
        title.setText("写评论");
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        CommentProvider commentProvider = new CommentProvider();
        commentProvider.setOnCommentArticleListener(this);
        adapter.register(CommentArticle.class, commentProvider);
        adapter.register(CommentReply.class, new CommentReplyProvider());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_comment.setAdapter(recyclerViewAdapter);
        rv_comment.setOnRefreshListener(this);
        rv_comment.setOnLoadMoreListener(this);
        etComment.addTextChangedListener(this);
        rv_comment.setFooterViewColor(R.color.tab, R.color.tab, R.color.transparent);
    }

    @Override
    protected CommentContract.Presenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void listComment(boolean status, ResultList<CommentArticle> comments, String error) {
        if (status){
            if (flag){
                if (comments.getList() == null || comments.getList().size() == 0){
                    rv_comment.setNoMore(true);
                    return;
                }
                pageNum ++;
                adapter.addList(replyFlat(comments.getList()));
            }else {
                rv_comment.setNoMore(false);
                // An empty first page clears the old items and shows the empty view.
                if (comments.getList() == null || comments.getList().size() == 0){
                    adapter.setItems(new Items());
                    adapter.notifyDataSetChanged();
                    empty_comment.setVisibility(View.VISIBLE);
                }else {
                    adapter.setItems(replyFlat(comments.getList()));
                    empty_comment.setVisibility(View.GONE);
                }
            }
        }else{
            T.showS(this ,error);
        }
        rv_comment.refreshComplete(1);
    }

    /**
     * Expands each comment into the comment followed by its replies and stamps every reply with
     * its parent's id. For example, comment A with replies r1 and r2, followed by comment B with
     * no replies, becomes A, r1, r2, B.
     */
    private Items replyFlat(List<CommentArticle> list){
      Items items = new Items();
        for (CommentArticle commentArticle : list) {
            items.add(commentArticle);
            if (commentArticle.reply != null){
                for (CommentReply commentReply : commentArticle.reply) {
                    commentReply.commentId = commentArticle.id;
                    items.add(commentReply);
                }
            }
        }
        return items;
    }

    @Override
    public void comment(boolean status, String error) {
        if (status){
            etComment.setText("");
            rv_comment.smoothScrollToPosition(0);
            closeInput();
            onRefresh();
        }else {
            T.showS(this , error);
        }
    }

    @Override
    public void reply(boolean status, CommentArticle commentArticle, String error) {
        if (status){
            int index = adapter.getItems().indexOf(commentArticle);
            CommentArticle oldCommentArticle = (CommentArticle) adapter.getItems().get(index);
            adapter.getItems().remove(oldCommentArticle);
            if (oldCommentArticle.reply != null){
                for (CommentReply commentReply : oldCommentArticle.reply) {
                    adapter.getItems().remove(commentReply);
                }
            }
            if (commentArticle.reply != null){
                // Replies are inserted at index in reverse order and the comment is inserted last.
                // For example, with index 5 and replies r1 and r2, the rows end as 5: comment, 6:
                // r1, 7: r2.
                for (int i = commentArticle.reply.size() - 1; i >= 0; i--) {
                    CommentReply commentReply = commentArticle.reply.get(i);
                    commentReply.commentId = commentArticle.id;
                    adapter.getItems().add(index, commentReply);
                }
            }
            adapter.getItems().add(index , commentArticle);
            adapter.notifyDataSetChanged();
            closeInput();
            // Returns to comment mode so that the next send posts on the article, and clears the
            // @nickname hint.
            isComment = true;
            etComment.setText("");
            etComment.setHint("");
            T.showS(this ,"回复成功");
        }else {
            T.showS(this , error);
        }
    }

    @Override
    public void prise(boolean status, CommentArticle comment, String error) {
        if (status){
            if (comment.isPraise){
                T.showS(this ,"点赞成功");
            }else{
                T.showS(this ,"取消点赞");
            }
            CommentArticle i = (CommentArticle) adapter.getItems().get(adapter.getItems().indexOf(comment));
            i.isPraise = comment.isPraise;
            i.praiseCount = comment.praiseCount;
            adapter.notifyDataSetChanged();
        }else {
            T.showS(this ,error);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mPresenter.listComment(article  ,String.valueOf(pageNum) ,"20");
        flag = false;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded; pageNum itself changes only when a
        // non-empty response arrives.
        mPresenter.listComment(article  ,String.valueOf(1 + pageNum) ,"20");
        flag = true;
    }

    @Override
    public void onZanListener(CommentArticle commentArticle) {
        if (!Self.needLogin(this)){
            mPresenter.prise(commentArticle);
        }
    }

    String str;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter shows the trimmed length against 200; for example, the text "  hi " shows
        // "2/ 200".
        str= editable.toString().trim();
        length.setText(str.length() + "/ 200");
    }

    /**
     * Switches the input to reply mode for the given comment and user. It sets the hint to the
     * user's nickname, focuses the field and asks the input method to show, then scrolls the list
     * to position after a 100 ms delay.
     */
    public void reply(final int position, String commentId, User user) {
        isComment = false;
        mCommentId = commentId;
        mUserId = user.id;
        etComment.setHint("@"+user.nickname);
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(imm!= null) imm.showSoftInput(etComment, 0);
        rv_comment. postDelayed(new Runnable() {
            @Override
            public void run() {
                rv_comment.scrollToPosition(position);
            }
        }, 100);
    }
}
