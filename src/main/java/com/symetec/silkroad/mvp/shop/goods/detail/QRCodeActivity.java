/*
 * Shows a QR code image for one goods item passed in the intent under the key Goods. onCreate sets
 * the layout and then calls init, which sizes the image, loads the picture for the goods id with
 * Glide and shows the name. If the intent has no goods, the activity finishes at once.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.DPUtil;
import com.sellarel.fdroid.mvp.base.FDPresenter;

public class QRCodeActivity extends BaseActivity {



  @BindView(R.id.tv_title)
  TextView title;
  @BindView(R.id.qr_code)
  ImageView qr_code;
  @BindView(R.id.goodsName)
  TextView goodsName;
  /**
   * Base address; the goods id is appended to it to form the image address.
   */
  String url = "http://admin.shop.example/common/goods/qrcode/";


  @OnClick(R.id.title_back)
  void back() {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qrcode);
    init();
  }

  private void init() {
    title.setText("商品二维码");
    Goods goods = (Goods) getIntent().getSerializableExtra("Goods");
    // The image fills the width and is as tall as the screen width minus 146 dp. For example, a
    // screenWidth of 1080 with dp2px(146) returning 438 gives a height of 642.
    LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenWidth - DPUtil.dp2px(this, 146));
    layoutParams.setMargins(DPUtil.dp2px(this, 20), DPUtil.dp2px(this, 20), DPUtil.dp2px(this, 20), DPUtil.dp2px(this, 20));
    qr_code.setLayoutParams(layoutParams);
    if (goods != null) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(url);
      stringBuilder.append(goods.id);

      // If the load fails, R.mipmap.qr_code is shown in its place.
      Glide.with(this).load(stringBuilder.toString().substring(0, stringBuilder.length())).error(R.mipmap.qr_code).into(qr_code);
      goodsName.setText(goods.name);

    } else {
      finish();
    }

  }

  @Override
  protected FDPresenter initPresenter() {
    // Returns no presenter, because this screen makes no server calls through one.
    return null;
  }
}
