/*
 * Lets the user enter a title and an introduction for a live broadcast, then asks the presenter to
 * start it once camera and microphone permissions are granted. Two text watchers keep titleText
 * and contentText in step with the inputs and update the length counters, and startLive reads only
 * those fields. The presenter answers through liveStart, which either opens LiveStreamActivity
 * with the returned stream info or shows the error.
 */
package com.symetec.silkroad.mvp.show.live.create;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.symetec.silkroad.mvp.show.live.play.LiveStreamActivity;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class CreateLiveActivity extends BaseActivity<CreateLiveContract.View, CreateLiveContract.Presenter> implements CreateLiveContract.View {
    @BindView(R.id.edit_title)
    TextView t_title;
    @BindView(R.id.title_content)
    EditText title_content;
    @BindView(R.id.length1)
    TextView length1;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.text_length)
    TextView text_length;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.start_live)
    Button start_live;
    /**
     * These hold the last accepted input texts. Each stays null until its field is first edited
     * and is only updated while the text is within its length limit.
     */
    String titleText, contentText;
    @BindView(R.id.tv_title)
    TextView title;

    @OnClick(R.id.title_back)
    void back(){
        onBackPressed();
    }
    @OnClick(R.id.start_live)
    void start_live(){
        // Both permissions are requested together, and the Boolean is true only when all of them
        // are granted. On refusal, nothing is done.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startLive();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live);
        init();
    }

    private void startLive() {
        // The title is checked before the introduction, so at most one prompt shows per tap. The
        // request is sent only when both texts are non-empty.
        if(StringUtils.isEmpty(titleText)){
            T.showS(this,"请输入标题");
        }else if (StringUtils.isEmpty(contentText)){
            T.showS(this,"请输入直播介绍");
        }else {
            mPresenter.liveStart(titleText,contentText);
        }
    }

    private void init(){
        title.setText("直播");
        typeface(title,t_title,title_content,length1,introduction,et_content,text_length,start_live);
        title_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 15 characters a toast appears and titleText keeps its previous value. For
                // example, typing a 16th character leaves titleText at the 15-character text and
                // the counter at "15/ 15".
                if(s.length()>15){
                    T.showS(CreateLiveActivity.this,"长度过大");
                }else {
                    titleText=s.toString();
                    length1.setText(titleText.length()+"/ 15");
                }

            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The introduction follows the same rule with a 100-character limit, and its
                // counter shows "n/ 100".
                if(s.length()>100){
                    T.showS(CreateLiveActivity.this,"长度过大");
                }else {
                    contentText=s.toString();
                    text_length.setText(contentText.length()+"/ 100");
                }

            }
        });
    }

    @Override
    protected CreateLiveContract.Presenter initPresenter() {
        return new CreateLivePresenter();
    }

    @Override
    public void liveStart(boolean status, LiveStreamInfo mine, String error) {
        if (status){
            // On success the stream info is passed under the "LiveStreamInfo" key and this screen
            // is finished, so pressing back from the stream does not return here.
            startActivity(new Intent(this, LiveStreamActivity.class).putExtra("LiveStreamInfo",mine));
            finish();
        }else {
            T.showS(this,error);
        }
    }
}
