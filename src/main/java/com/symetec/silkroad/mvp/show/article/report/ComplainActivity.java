/*
 * Lets the user file a complaint against an article for the reason passed in the intent, with text
 * and attached pictures. onCreate reads the article id and ComplaintReason, builds the picture
 * grid and asks the presenter for the article's user, whose avatar and nickname fill the header.
 * selectPics holds the chosen ReportPic items plus a trailing ReportPicAdd placeholder, and
 * addPic, onActivityResult and delPic keep that list and the grid in step. submit checks the text
 * and hands the reason, content and picture paths to the presenter, whose success result closes
 * the screen.
 */
package com.symetec.silkroad.mvp.show.article.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.article.ComplaintReason;
import com.symetec.silkroad.data.provider.ReportPicAddProvider;
import com.symetec.silkroad.data.provider.ReportPicProvider;
import com.symetec.silkroad.data.provider.entity.ReportPic;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.utils.T;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ComplainActivity extends BaseActivity<ComplainContract.View, ComplainContract.Presenter>
    implements ComplainContract.View {

  ComplaintReason complaintReason;

  @OnClick(R.id.ib_back)
  void back() {
    onBackPressed();
  }

  @BindView(R.id.tv_title) TextView title;
  @BindView(R.id.submit) Button submit;
  @BindView(R.id.textView1) TextView textView1;
  @BindView(R.id.textView2) TextView textView2;
  @BindView(R.id.et_content) TextView et_content;
  @BindView(R.id.et_length) TextView et_length;
  @BindView(R.id.description) TextView description;
  @BindView(R.id.picRV) RecyclerView picRV;
  @BindView(R.id.tv_head) TextView tv_head;
  @BindView(R.id.tv_nickName) TextView tv_nickName;
  @BindView(R.id.userIcon) ImageView userIcon;
  @BindView(R.id.userName) TextView userName;
  @BindView(R.id.complain_phone) TextView complain_phone;

  String articleId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complain);
    articleId = getIntent().getStringExtra("ArticleId");
    // submit returns early without an article id and expects the ComplaintReason extra to be
    // present.
    complaintReason = (ComplaintReason) getIntent().getSerializableExtra("ComplaintReason");
    typeface(submit, textView1, textView2, et_content, et_length, description, tv_head,
        tv_nickName, userName, complain_phone, title);
    init();
    // The user is looked up by article id; getUser then fills the avatar and name.
    mPresenter.getUser(articleId);
  }

  @Override
  protected ComplainContract.Presenter initPresenter() {
    return new ComplainPresenter();
  }

  MultiTypeAdapter adapter;
  Items selectPics;
  ReportPic.ReportPicAdd reportPicAdd;

  private void init() {
    title.setText("投诉");
    // The grid row is a fifth of the screen width tall, laid out in four columns.
    picRV.setLayoutParams(
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 5));
    adapter = new MultiTypeAdapter();
    adapter.register(ReportPic.class, new ReportPicProvider());
    adapter.register(ReportPic.ReportPicAdd.class, new ReportPicAddProvider());
    picRV.setLayoutManager(new GridLayoutManager(this, 4));
    picRV.setAdapter(adapter);
    selectPics = new Items();
    // The single placeholder instance is kept in a field so it can be removed and re-added by
    // identity.
    reportPicAdd = new ReportPic.ReportPicAdd();
    selectPics.add(reportPicAdd);
    adapter.setItems(selectPics);
    et_content.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable editable) {
        // Shows the running length against 200, e.g. 35 characters gives "35/200".
        et_length.setText(editable.length() + "/200");
      }
    });
  }

  /**
   * Request code shared by addPic and onActivityResult.
   */
  private static final int CHOOSE_PICTURE = 11;

  @Override
  protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case CHOOSE_PICTURE:
          List<String> pathList = data.getStringArrayListExtra("result");
          // The placeholder is removed first so new pictures go before it, and it comes back only
          // while the list stays under four: with two pictures, removal leaves 2, adding one gives
          // 3, so it returns; with three, adding one gives 4 and the add cell disappears.
          selectPics.remove(reportPicAdd);
          for (String path : pathList)
            selectPics.add(new ReportPic(path));
          if (selectPics.size() < 4) selectPics.add(reportPicAdd);
          adapter.notifyDataSetChanged();
          break;
      }
    }
  }

  @Override
  public void complaint(boolean status, String error) {
    if (status) {
      // RESULT_OK tells the caller the complaint was filed before the screen closes.
      setResult(RESULT_OK);
      finish();
      T.showS(this, "提交成功");
    } else T.showS(this, error);
  }

  @Override
  public void getUser(boolean status, User user, String error) {
    if (status) {
      Glide.with(this).load(user.avatarUrl).into(userIcon);
      userName.setText(user.nickname);
    } else T.showS(this, error);
  }

  @OnClick(R.id.submit)
  void submit() {
    if (articleId == null) return;
    String content = et_content.getText().toString();
    if (StringUtils.isEmpty(content)) {
      T.showS(this, "请填写投诉内容");
      return;
    }
    List<String> list = new ArrayList<>();
    // Paths are taken in grid order from the items that are ReportPic instances; an empty list is
    // allowed and leads to a submission without pictures.
    for (Object object : selectPics) {
      if (object instanceof ReportPic) list.add(((ReportPic) object).picturePath);
    }
    mPresenter.complaint(articleId, complaintReason.id, content, list);
  }


  /**
   * Opens the image picker for one picture at a time, with camera and without crop, using Glide
   * for thumbnails; the choice comes back under CHOOSE_PICTURE.
   */
  public void addPic() {
    ImageLoader loader = new ImageLoader() {
      @Override
      public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
      }
    };
    ImgSelConfig config = new ImgSelConfig.Builder(this, loader).multiSelect(false)
        .rememberSelected(false).needCrop(false).needCamera(true).build();
    ImgSelActivity.startActivity(this, config, CHOOSE_PICTURE);
  }

  /**
   * After a removal the placeholder is appended again if the four-item limit had taken it off the
   * list.
   */
  public void delPic(ReportPic reportPic) {
    selectPics.remove(reportPic);
    if (!selectPics.contains(reportPicAdd)) selectPics.add(reportPicAdd);
    adapter.notifyDataSetChanged();
  }
}
