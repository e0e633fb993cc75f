/*
 * Binds the views of the article detail screen to fields of ArticleDetailActivity, wires six
 * clickable views to its handler methods, and undoes all of it in unbind. The constructor looks up
 * each view in the source tree by resource id. It keeps its own reference to every view that
 * received a listener, because unbind must detach those listeners later. Binding happens once per
 * instance, and unbind may succeed only once, since it clears target and throws if target is
 * already null.
 */
package com.symetec.silkroad.mvp.show.article.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.refresh.PullToRefreshLayout;
import com.symetec.silkroad.widget.webview.LikeWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null value marks the bindings as cleared and makes a
     * second unbind throw.
     */
    private ArticleDetailActivity target;
    /**
     * These six fields exist only so unbind can remove the click listeners; apart from
     * tv_contribution, the activity has no field for these views.
     */
    private View tvContributionView;
    private View linCollectView;
    private View linCommentView;
    private View linZanView;
    private View contributeView;
    private View shareView;
    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not of the given class; the quoted text names
        // the field in that error message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
        target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
        target.collectNum = Utils.findRequiredViewAsType(source, R.id.collectNum, "field 'collectNum'", TextView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LikeWebView.class);
        // tv_contribution is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_contribution, "field 'tv_contribution' and method 'tv_contribution'");
        target.tv_contribution = Utils.castView(view, R.id.tv_contribution, "field 'tv_contribution'", TextView.class);
        tvContributionView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap calls the
        // handler once; the handler runs on the activity captured as target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_contribution();
            }
        });
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshLayout.class);
        // This view and the four below are click targets only and are never assigned to an
        // activity field.
        view = Utils.findRequiredView(source, R.id.lin_collect, "method 'lin_collect'");
        linCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lin_collect();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_comment, "method 'lin_comment'");
        linCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lin_comment();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_zan, "method 'lin_zan'");
        linZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lin_zan();
            }
        });
        view = Utils.findRequiredView(source, R.id.contribute, "method 'contribute'");
        contributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contribute();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'share'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling fields means any later unbind call fails at the guard
        // above.
        this.target = null;

        target.imageView = null;
        target.title = null;
        target.img_zan = null;
        target.zanNum = null;
        target.commentNum = null;
        target.collectNum = null;
        target.collect = null;
        target.webView = null;
        target.tv_contribution = null;
        target.pullToRefresh = null;

        // Detaching listeners drops the anonymous classes that capture the activity, so these
        // views no longer reference it after unbind.
        tvContributionView.setOnClickListener(null);
        tvContributionView = null;
        linCollectView.setOnClickListener(null);
        linCollectView = null;
        linCommentView.setOnClickListener(null);
        linCommentView = null;
        linZanView.setOnClickListener(null);
        linZanView = null;
        contributeView.setOnClickListener(null);
        contributeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
