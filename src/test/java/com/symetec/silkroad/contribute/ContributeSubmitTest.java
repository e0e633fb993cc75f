/*
 * Robolectric tests of the screen where a contribution's details are completed and submitted.
 * setUp stores a Place, reports a Wi-Fi connection and builds the editor. It then saves a titled
 * draft with text and one picture, opens ContributeIndexActivity from the resulting intent and
 * waits for tags to load. The tests pick a layout and fill covers through cover(), which answers
 * the image picker and the UCrop screen. They then type an abstract, choose a tag and tap the
 * submit button. Outcomes are checked through StubServer's stored files and articles, toasts, and
 * the next started activity.
 */
package com.symetec.silkroad.contribute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.mvp.show.contribute.edit.ContributeEditActivity;
import com.symetec.silkroad.mvp.show.contribute.index.ContributeIndexActivity;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 完善投稿信息：选版式、裁封面、写摘要、选标签，上传到云存储后提交审核
 */
@RunWith(RobolectricTestRunner.class)
public class ContributeSubmitTest {

    private ContributeIndexActivity activity;

    @Before
    public void setUp() throws IOException {
        Stand.start();
        Stand.login("13900003001");
        // 启动页存的位置（未定位时为"未知"）
        Place.clear();
        Place place = new Place();
        place.setLocationPlace("未知");
        place.setLocationCode("0");
        place.setUsePlace("未知");
        place.setUseCode("0");
        place.save();
        // Starts on Wi-Fi so that only coverAbstractAndWifiAreRequired exercises the
        // mobile-network path.
        wifi(true);

        ContributeEditActivity editor = Robolectric.buildActivity(ContributeEditActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.title_content)).setText("城墙骑行");
        MineContributeTest.editText(editor.findViewById(R.id.editor)).append("沿着明城墙骑一圈");
        MineContributeTest.tap(editor.findViewById(R.id.image));
        // The body picture is wall.png in the files directory; failedUploadStopsTheSubmit deletes
        // it later to make its upload fail.
        ContributeEditTest.pickResult(editor, ImgSelActivity.class,
                new Intent().putStringArrayListExtra("result", ContributeEditTest.list(ContributeEditTest.file("wall.png").getPath())));
        MineContributeTest.tap(editor.findViewById(R.id.save));
        activity = Robolectric.buildActivity(ContributeIndexActivity.class, Stand.next(editor)).setup().get();
        // Tags load asynchronously, and waiting for a known tag ensures rv_tag is filled before a
        // test clicks in it.
        Stand.await("标签", new Stand.Condition() {
            @Override
            public boolean holds() {
                return MineContributeTest.texts(activity.findViewById(R.id.rv_tag)).contains("旅行");
            }
        });
    }

    @Test
    public void twoPictureLayoutCoverTagUploadCommitThenPending() throws IOException {
        MineContributeTest.tap(activity.findViewById(R.id.type2));
        cover(R.id.view2);
        ((EditText) activity.findViewById(R.id.et_content)).setText("一圈十四公里");
        // The abstract has 6 characters and the limit is 50. get(0) takes the first visible
        // TextView under text_length.
        assertEquals("6/50", MineContributeTest.texts(activity.findViewById(R.id.text_length)).get(0));
        MineContributeTest.click(activity.findViewById(R.id.rv_tag), "旅行");
        MineContributeTest.tap(activity.findViewById(R.id.title_right));
        Stand.await("投稿成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("投稿成功，请耐心等待管理员审核");
            }
        });
        // 正文图片和裁好的封面都已传到云存储
        int pictures = 0;
        int covers = 0;
        // Counts uploaded keys by suffix: the body picture keeps its file name, and the cropped
        // cover ends in .jpg. Exactly one of each is expected.
        for (String key : StubServer.state().files.keySet()) {
            pictures += key.endsWith("wall.png") ? 1 : 0;
            covers += key.endsWith(".jpg") ? 1 : 0;
        }
        assertEquals(1, pictures);
        assertEquals(1, covers);
        String tag = null;
        // Finds the article by title; if several match, the last one wins. If none match, tag
        // stays null and the assertion fails.
        for (JsonElement article : StubServer.state().list("articles")) {
            if ("城墙骑行".equals(article.getAsJsonObject().get("title").getAsString())) {
                tag = article.getAsJsonObject().get("tag").getAsString();
            }
        }
        assertEquals("旅行", tag);

        Intent next = Stand.next(activity);
        assertEquals(MineContributeActivity.class.getName(), next.getComponent().getClassName());
        MineContributeActivity mine = Robolectric.buildActivity(MineContributeActivity.class, next).setup().get();
        final View pager = mine.findViewById(R.id.vp_contribute);
        ((ViewPager) pager).setCurrentItem(1);
        Stand.await("待审核里有新投稿", new Stand.Condition() {
            @Override
            public boolean holds() {
                return MineContributeTest.texts(pager).contains("城墙骑行");
            }
        });
    }

    @Test
    public void coverAbstractAndWifiAreRequired() throws IOException {
        MineContributeTest.tap(activity.findViewById(R.id.type3));
        MineContributeTest.tap(activity.findViewById(R.id.title_right));
        // Validation runs in order: the cover, then the abstract, then the network type. Each
        // later toast only appears once the earlier requirement is met.
        assertEquals("请选择对应的封面图片", ShadowToast.getTextOfLatestToast());
        MineContributeTest.tap(activity.findViewById(R.id.type2));
        cover(R.id.view_1);
        MineContributeTest.tap(activity.findViewById(R.id.title_right));
        assertEquals("请填写摘要", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("两张封面");
        // With a cover and an abstract in place, switching to mobile data leaves the Wi-Fi rule as
        // the only failing check.
        wifi(false);
        MineContributeTest.tap(activity.findViewById(R.id.title_right));
        Stand.settle(200);
        assertEquals("请在wifi环境下投稿", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedUploadStopsTheSubmit() throws IOException {
        cover(R.id.image_view);
        ((EditText) activity.findViewById(R.id.et_content)).setText("正文图片已从手机删掉");
        // delete() must return true, which proves the file existed. Its upload during submit then
        // has nothing to read.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wall.png").delete());
        MineContributeTest.tap(activity.findViewById(R.id.title_right));
        Stand.await("上传失败的提示", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Any toast ends the wait. The test then checks that it was not the success toast
                // and that the screen is still open.
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertFalse(ShadowToast.showedToast("投稿成功，请耐心等待管理员审核"));
        assertFalse(activity.isFinishing());
    }

    /** 点封面位置 → 选图 → 裁剪页（这里替它把图片写到它的输出位置）→ 回到版式 */
    private void cover(int slot) throws IOException {
        MineContributeTest.tap(activity.findViewById(slot));
        ContributeEditTest.pickResult(activity, ImgSelActivity.class,
                new Intent().putStringArrayListExtra("result", ContributeEditTest.list(ContributeEditTest.file("cover.png").getPath())));
        // The picker result must lead straight to UCropActivity.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Puts bytes at the path of UCrop's output URI, so the screen finds a cropped file there
        // when the result returns.
        Files.copy(ContributeEditTest.file("cover.png").toPath(), new File(output.getPath()).toPath());
        // Returns RESULT_OK with the same output URI under UCrop's extra key.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        Stand.settle(100);
    }

    @SuppressWarnings("deprecation")
    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both cases report a connected network, so only the network type differs between Wi-Fi
        // and mobile.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }
}
