/*
 * Drives ScanActivity with synthetic camera frames. A frame with an unrecognised code gives a
 * toast quoting it, while a frame with a goods QR URL opens GoodsDetailActivity with the id from
 * the URL's last segment and finishes the scanner. frame draws a QR code into a grey NV21 buffer
 * for the camera callback.
 */
package com.symetec.silkroad.store;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.base.scanner.ScanActivity;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 扫一扫：相机预览里的商品二维码打开商品详情，别的码提示无法识别
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void goodsQrOpensDetailOtherCodeIsRefused() throws Exception {
        Stand.start();
        // The camera permission is granted before the activity is built, so the activity opens its
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Stand.settle(100);
        // The private field "camera" is read by reflection, so renaming it breaks this test.
        Field f = ScanActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Parameters p = camera.getParameters();
        // The preview size is set to 320×240 to match the size of the frames passed below.
        p.setPreviewSize(320, 240);
        camera.setParameters(p);

        shadowOf(camera).invokePreviewCallback(frame("SILKROAD-1", 320, 240));
        Rows.toast("无法识别的二维码：SILKROAD-1");

        shadowOf(camera).invokePreviewCallback(frame("http://admin.shop.example/common/goods/qrcode/3", 320, 240));
        Intent next = Stand.next(scan);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The goods id "3" is the URL's last path segment.
        assertEquals("3", ((Goods) next.getSerializableExtra("goods")).id);
        assertTrue(scan.isFinishing());
    }

    /** 相机的一帧（NV21）：白底上居中的二维码 */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // The matrix is 200×200, centred in the frame below.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 is a full-size luma plane followed by chroma at half that: 320×240 = 76800 + 38400
        // = 115200 bytes.
        byte[] data = new byte[w * h * 3 / 2];
        // 128 leaves the chroma neutral; the luma bytes are overwritten below.
        Arrays.fill(data, (byte) 128);
        // For a 320×240 frame this gives left = 60 and top = 20.
        int left = (w - m.getWidth()) / 2;
        int top = (h - m.getHeight()) / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int mx = x - left;
                int my = y - top;
                // Pixels outside the matrix stay white.
                boolean dark = mx >= 0 && my >= 0 && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
                // Only the first w*h luma bytes are written: 0 for dark modules, 255 for light.
                data[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        return data;
    }
}
