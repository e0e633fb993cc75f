package com.symetec.silkroad.mvp.base.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.base.h5.H5Activity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.utils.T;
import com.sellarel.fdroid.utils.UE;

/**
 * 扫一扫：识别商品二维码（QRCodeActivity 生成的链接）打开商品详情，其它链接用网页打开。
 * 没有接入扫码库，二维码内容由输入框给出（如粘贴的链接或商品码）
 */
public class ScanActivity extends BaseActivity {

    /**
     * 商品二维码内容的前缀，后接商品 id（见 QRCodeActivity）
     */
    public static final String GOODS_QR_CODE = "/common/goods/qrcode/";

    private EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView tip = (TextView) findViewById(R.id.tv_tip);
        TextView confirm = (TextView) findViewById(R.id.confirm);
        et_code = (EditText) findViewById(R.id.et_code);
        typeface(title, tip, confirm, et_code);
        title.setText("扫一扫");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_code.getText().toString().trim();
                if (code.isEmpty()) {
                    UE.get().shake(et_code);
                    T.showS(ScanActivity.this, "请输入二维码内容");
                    return;
                }
                closeInput();
                handleResult(code);
            }
        });
    }

    @Override
    protected FDPresenter initPresenter() {
        return null;
    }

    /**
     * 处理扫描结果：商品二维码 → 商品详情；网址 → 网页；纯数字 → 商品 id
     */
    private void handleResult(String result) {
        int index = result.indexOf(GOODS_QR_CODE);
        if (index >= 0) {
            String id = result.substring(index + GOODS_QR_CODE.length());
            int end = id.indexOf('?');
            if (end >= 0) {
                id = id.substring(0, end);
            }
            if (id.endsWith("/")) {
                id = id.substring(0, id.length() - 1);
            }
            if (!id.isEmpty()) {
                openGoods(id);
                return;
            }
        }
        if (result.startsWith("http://") || result.startsWith("https://")) {
            startActivity(new Intent(this, H5Activity.class).putExtra("title", "扫描结果").putExtra("url", result));
            finish();
        } else if (result.matches("\\d+")) {
            openGoods(result);
        } else {
            T.showS(this, "无法识别的二维码：" + result);
        }
    }

    private void openGoods(String id) {
        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", new Goods(id)));
        finish();
    }
}
