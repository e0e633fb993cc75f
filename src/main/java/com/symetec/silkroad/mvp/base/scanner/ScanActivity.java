package com.symetec.silkroad.mvp.base.scanner;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.utils.T;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 扫一扫：相机预览的画面用 zxing 识别二维码；商品二维码（QRCodeActivity 显示的链接）打开商品详情，
 * 其它内容提示无法识别
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * 商品二维码内容的路径，后接商品 id（见 QRCodeActivity）
     */
    public static final String GOODS_QR_CODE = "/common/goods/qrcode/";

    private Camera camera;
    private SurfaceHolder holder;
    // 正在识别一帧时，后来的帧跳过
    private boolean decoding;
    // 已打开商品，不再识别
    private boolean done;
    // 上次提示过的内容，同一个码不反复提示
    private String rejected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView tip = (TextView) findViewById(R.id.tv_tip);
        typeface(title, tip);
        title.setText("扫一扫");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        holder = ((SurfaceView) findViewById(R.id.preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            openCamera();
                        } else {
                            T.showS(ScanActivity.this, "请允许使用相机");
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null || isFinishing()) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            T.showS(this, "无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                T.showS(this, "无法打开相机");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    /**
     * 预览的一帧（NV21）：在后台识别，识别出内容后回到主线程处理
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (decoding || done || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoding = true;
        Observable.just(data)
                .map(new Func1<byte[], String>() {
                    @Override
                    public String call(byte[] frame) {
                        return decode(frame, width, height);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        decoding = false;
                        if (text != null && !isFinishing()) {
                            handleResult(text);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        decoding = false;
                    }
                });
    }

    /**
     * 用亮度平面识别二维码，识别不出返回 null
     */
    static String decode(byte[] frame, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * 商品二维码 → 商品详情；其它内容提示无法识别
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
                done = true;
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", new Goods(id)));
                finish();
                return;
            }
        }
        if (!result.equals(rejected)) {
            rejected = result;
            T.showS(this, "无法识别的二维码：" + result);
        }
    }

    @Override
    protected FDPresenter initPresenter() {
        return null;
    }
}
