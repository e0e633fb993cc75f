/*
 * Robolectric test of filing a complaint with four pictures. setUp logs in and opens
 * ComplainActivity for article "1" with a fixed reason. The test writes four PNG files into the
 * DCIM folder and picks each one through the image selector, handing its result back by hand. It
 * then checks the empty-content prompt, the success toast and finish, and what the stub server
 * stored: the content, four uploaded files, and a ";"-joined picture list under the server's cloud
 * path.
 */
package com.symetec.silkroad.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.article.ComplaintReason;
import com.symetec.silkroad.mvp.show.article.report.ComplainActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.Png;
import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 投诉：理由、内容、最多 4 张图片（上传到替身）→ 提交成功
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    /**
     * Built fresh in setUp for every test.
     */
    private ComplainActivity activity;

    @Before
    public void setUp() {
        StubServer.reset();
        Stand.start();
        Stand.login("13800000000");
        ComplaintReason reason = new ComplaintReason();
        reason.id = "3";
        reason.name = "广告营销";
        activity = Robolectric.buildActivity(ComplainActivity.class, new Intent()
                .putExtra("ArticleId", "1").putExtra("ComplaintReason", reason)).setup().get();
    }

    @Test
    public void complaintWithFourPicturesIsStored() throws IOException {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(dcim.mkdirs() || dcim.isDirectory());
        // Writes shot1.png to shot4.png. With the camera cell added, the selector grid then holds
        // 5 items, which is what the wait below checks.
        for (int k = 1; k <= 4; k++) {
            FileOutputStream out = new FileOutputStream(new File(dcim, "shot" + k + ".png"));
            out.write(Png.placeholder());
            out.close();
        }
        RecyclerView pics = (RecyclerView) activity.findViewById(R.id.picRV);
        for (int k = 0; k < 4; k++) {
            // After k pictures the add cell sits at position k, so row k is the one to click each
            // round.
            Rows.row(pics, k).findViewById(R.id.add).performClick();
            Intent pick = Stand.next(activity);
            final Activity picker = Robolectric.buildActivity(ImgSelActivity.class, pick).setup().get();
            final GridView grid = findGrid(picker.getWindow().getDecorView());
            Stand.await("图片", new Stand.Condition() {
                @Override
                public boolean holds() {
                    return grid.getAdapter().getCount() == 5;
                }
            });
            // 第一格是拍照，依次选第 k 张
            grid.performItemClick(null, k + 1, k + 1);
            assertTrue(picker.isFinishing());
            // The picker is a separately built activity, so its result is delivered to the
            // complaint screen by hand.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            Stand.settle(50);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // 4 张之后没有“添加”格
        assertEquals(4, pics.getAdapter().getItemCount());

        activity.findViewById(R.id.submit).performClick();
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        Stand.settle(50);
        ((EditText) activity.findViewById(R.id.et_content)).setText("文中夹带广告");
        activity.findViewById(R.id.submit).performClick();
        Stand.await("提交成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("提交成功");
            }
        });
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject stored = StubServer.state().list("complaints").get(0).getAsJsonObject();
        assertEquals("文中夹带广告", State.s(stored, "content"));
        // The stored picture field is split on ";". Four URLs, four stored files, and the server's
        // cloud prefix together show that every picture was uploaded.
        String[] urls = State.s(stored, "picture").split(";");
        assertEquals(4, urls.length);
        assertEquals(4, StubServer.state().files.size());
        assertTrue(urls[0].startsWith(StubServer.baseUrl() + "cloud/"));
    }

    /**
     * Depth-first search over the view tree. It returns the first GridView found, or null if there
     * is none.
     */
    private static GridView findGrid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView g = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }
}
