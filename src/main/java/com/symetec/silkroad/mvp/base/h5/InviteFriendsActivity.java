/*
 * Invite-friends screen in MVP form, backed by InviteFriendsPresenter. onCreate sets up the
 * WebView, with JavaScript on and the presenter's bridge exposed as "_AppClient", then asks the
 * presenter for invite data. The getInviteFriend callback either stores the Share payload and
 * loads the invite page, or hands the failure message to T.showS. The title-bar icon shares the
 * stored payload through ShareUtil. Lifecycle hooks forward activity results to UMShareAPI,
 * release it on destroy, and close ShareUtil's upload dialog on resume.
 */
package com.symetec.silkroad.mvp.base.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.InviteFriend;
import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.util.ShareUtil;
import com.sellarel.fdroid.utils.T;
import com.umeng.socialize.UMShareAPI;

public class InviteFriendsActivity extends BaseActivity<InviteFriendsContract.View, InviteFriendsContract.Presenter>
        implements InviteFriendsContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_friends)
    WebView web_friends;
    @BindView(R.id.tv_titleRight)
    ImageView share;
    /**
     * Created lazily on the first share tap with data and reused afterwards; onResume checks it
     * for null because it may never have been created.
     */
    ShareUtil shareUtil;
    /**
     * Stays null until a fetch succeeds, so share taps made before then are ignored.
     */
    Share s=null;

    @OnClick(R.id.tv_back)
    void back() {
        onBackPressed();
    }
    @OnClick(R.id.tv_titleRight)
    void share() {
        if (s!=null){
            if (shareUtil==null)
                shareUtil = new ShareUtil();
            shareUtil.share(this, s.title, s.content, s.picUrl, s.url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        typeface(tv_title);
        initView();

        // The fetch starts after initView, so the WebView is already configured when the callback
        // loads the URL.
        mPresenter.getInviteFriend();
    }

    @Override
    protected InviteFriendsContract.Presenter initPresenter() {
        return new InviteFriendsPresenter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        tv_title.setText("邀请好友");
        share.setVisibility(View.VISIBLE);
        share.setImageResource(R.mipmap.share);
        // The bridge comes from the presenter's getJS, which builds a new JavaScriptInterface on
        // each call.
        WebSettings webSettings = web_friends.getSettings();
        // 是否允许Js和javaScript交互
        webSettings.setJavaScriptEnabled(true);
        // 是否禁用从 file URL加载的JavaScript对其他 URL可以访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否禁用从 file URL加载的JavaScript对所有来源可以访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 和js交互
        web_friends.addJavascriptInterface(mPresenter.getJS(), "_AppClient");
        web_friends.setWebChromeClient(new WebChromeClient());//解决javascript无法弹出alert对话框

    }

    @Override
    public void getInviteFriend(boolean isSuccess, InviteFriend inviteFriend, String failMsg) {
        if (isSuccess) {
            // The share payload is stored first, so the share icon works as soon as the page
            // starts loading.
            s = inviteFriend.share;
            web_friends.loadUrl(inviteFriend.url);
        } else {
            // On failure no page is loaded, s stays null and sharing remains a no-op.
            T.showS(this, failMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so that share flows which return through
        // an activity result receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload dialog may still be open when the user returns from a share target; each null
        // check is needed because shareUtil is created lazily and its dialog may not exist.
        if (shareUtil!=null&&shareUtil.uploadDialog!=null&& shareUtil.uploadDialog.isShowing()){
            shareUtil.uploadDialog.dismiss();
        }
    }
}
