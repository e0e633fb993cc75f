/*
 * Robolectric tests of the contribution editor. setUp logs in a test account and builds a fresh
 * editor. Each test types into EditTexts, taps toolbar views and feeds activity results back
 * through pickResult. The tests then save and inspect the ContributeBuf serialized into the intent
 * that opens ContributeIndexActivity. Further tests check the title-then-content order of save
 * validation, and that a pending contribution opened from the mine list ignores edits. The static
 * helpers pickResult, file and list are shared with ContributeSubmitTest.
 */
package com.symetec.silkroad.contribute;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Text;
import com.symetec.silkroad.mvp.show.contribute.RecorderActivity;
import com.symetec.silkroad.mvp.show.contribute.edit.ContributeEditActivity;
import com.symetec.silkroad.mvp.show.contribute.index.ContributeIndexActivity;
import com.symetec.silkroad.mvp.show.contribute.self.MineContributeActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 投稿编辑器：文字、图片、录音、录像，保存草稿后去完善投稿信息（相邻的文字合成一段，编辑器不变）；只读模式不能改
 */
@RunWith(RobolectricTestRunner.class)
public class ContributeEditTest {

    /**
     * Rebuilt by setUp before every test.
     */
    private ContributeEditActivity activity;

    @Before
    public void setUp() {
        Stand.start();
        Stand.login("13900002001");
        // setup() drives the activity through create, start and resume, so its views can be looked
        // up right away.
        activity = Robolectric.buildActivity(ContributeEditActivity.class).setup().get();
    }

    @Test
    public void textPictureAudioVideoSavedThenSubmitScreen() throws IOException {
        ((EditText) activity.findViewById(R.id.title_content)).setText("秋日的大雁塔");
        // The counter reads typed characters over the limit: the title has 6 characters and the
        // limit is 20.
        assertEquals("6/20", ((TextView) activity.findViewById(R.id.length)).getText().toString());
        // editText returns the first visible EditText under the editor, which is the initial text
        // block.
        MineContributeTest.editText(activity.findViewById(R.id.editor)).append("塔下的银杏叶黄了");

        MineContributeTest.tap(activity.findViewById(R.id.image));
        // The picker returns file paths under "result"; file() writes a real file so that path
        // exists.
        pickResult(activity, ImgSelActivity.class, new Intent().putStringArrayListExtra("result", list(file("tower.png").getPath())));

        MineContributeTest.tap(activity.findViewById(R.id.media));
        // Lets the media dialog open before getLatestDialog reads it.
        Stand.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MineContributeTest.tap(dialog.findViewById(R.id.record_status));
        assertEquals("点击停止录音", ((TextView) dialog.findViewById(R.id.status)).getText().toString());
        // Advances about 1.1 seconds of simulated time between the start tap and the stop tap.
        Stand.settle(1100);
        MineContributeTest.tap(dialog.findViewById(R.id.record_status));
        assertEquals("录音完毕", ((TextView) dialog.findViewById(R.id.status)).getText().toString());
        MineContributeTest.tap(dialog.findViewById(R.id.submit));
        Stand.settle(100);
        assertFalse(dialog.isShowing());
        // After submitting the dialog, the editor shows the recorded file, whose name ends in
        // .amr.
        assertTrue(MineContributeTest.texts(activity.findViewById(R.id.editor)).toString().contains(".amr"));

        MineContributeTest.tap(activity.findViewById(R.id.video));
        // Uses the same "path" and "thumbFilePath" extras that RecorderTest checks on the
        // recorder's result.
        pickResult(activity, RecorderActivity.class, new Intent().putExtra("path", file("walk.mp4").getPath())
                .putExtra("thumbFilePath", file("walk.jpg").getPath()));

        MineContributeTest.tap(activity.findViewById(R.id.save));
        // Saving starts ContributeIndexActivity with the draft under "ContributeBuf".
        Intent next = Stand.next(activity);
        assertEquals(ContributeIndexActivity.class.getName(), next.getComponent().getClassName());
        ContributeBuf buf = (ContributeBuf) next.getSerializableExtra("ContributeBuf");
        assertEquals("秋日的大雁塔", buf.title);
        List<String> kinds = new ArrayList<>();
        for (RichContent content : buf.richContents) {
            kinds.add(content.getClass().getSimpleName());
        }
        // containsAll checks only that each kind occurs at least once, not their order or count.
        // The message shows the actual kinds if the check fails.
        assertTrue(kinds.toString(), kinds.containsAll(list("Text", "Picture", "Audio", "Video")));
        // Saving gives the draft a non-empty id.
        assertTrue(buf.id != null && !buf.id.isEmpty());
    }

    @Test
    public void adjacentTextsAreSavedAsTyped() throws IOException {
        ((EditText) activity.findViewById(R.id.title_content)).setText("秋夜");
        MineContributeTest.tap(activity.findViewById(R.id.image));
        pickResult(activity, ImgSelActivity.class, new Intent().putStringArrayListExtra("result", list(file("moon.png").getPath())));
        // 点图片，在它下面加一段文字：它和末尾的文字相邻
        View editor = activity.findViewById(R.id.editor);
        // Tapping the picture's parent and then the down-text action inserts a text block below
        // the picture, next to the trailing text block.
        MineContributeTest.tap((View) editor.findViewById(R.id.editorPicture).getParent());
        MineContributeTest.tap(editor.findViewById(R.id.editorActionDownText));
        // 撑高排开，三段都在屏上
        editor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 480, 3000);
        // edits walks the view tree depth-first, parent before children, so indexes follow the
        // top-to-bottom order of the input boxes.
        List<EditText> boxes = edits(editor);
        boxes.get(0).append("秋月");
        boxes.get(1).append("银杏");

        MineContributeTest.tap(activity.findViewById(R.id.save));
        ContributeBuf buf = (ContributeBuf) Stand.next(activity).getSerializableExtra("ContributeBuf");
        // The two adjacent text blocks are saved as one Text at index 1, joined by a newline: "秋月"
        // + "\n" + "银杏".
        assertEquals("秋月\n银杏", ((Text) buf.richContents.get(1)).text);
        // 编辑器里仍是两段
        assertEquals("秋月", boxes.get(0).getText().toString().replace("\uFEFF", ""));
        assertEquals("银杏", boxes.get(1).getText().toString().replace("\uFEFF", ""));
    }

    /** 编辑器里的输入框，自上而下 */
    private static List<EditText> edits(View root) {
        // Unlike MineContributeTest.views, this walk does not skip hidden views.
        List<EditText> out = new ArrayList<>();
        if (root instanceof EditText) {
            out.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(edits(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void titleAndContentAreRequired() {
        MineContributeTest.tap(activity.findViewById(R.id.save));
        // Validation runs in order: with no title the title toast appears, and with a title but an
        // empty body the content toast appears.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.title_content)).setText("空稿");
        MineContributeTest.tap(activity.findViewById(R.id.save));
        assertEquals("请编辑保存内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingContributionOpensReadOnly() {
        MineContributeActivity mine = Robolectric.buildActivity(MineContributeActivity.class).setup().get();
        final View pager = mine.findViewById(R.id.vp_contribute);
        // The pending contribution appears only after the list has loaded.
        Stand.await("待审核的投稿", new Stand.Condition() {
            @Override
            public boolean holds() {
                return MineContributeTest.texts(pager).contains("钟楼的清晨");
            }
        });
        MineContributeTest.click(pager, "钟楼的清晨");
        // The editor is built from the intent the list item started, so it opens in whatever mode
        // that intent asks for.
        ContributeEditActivity view = Robolectric.buildActivity(ContributeEditActivity.class, Stand.next(mine)).setup().get();
        Stand.settle(200);
        assertTrue(MineContributeTest.texts(view.findViewById(R.id.editor)).contains("等待审核的投稿"));
        // In read-only mode the title box cannot take focus.
        assertFalse(view.findViewById(R.id.title_content).isFocusable());
        MineContributeTest.tap(view.findViewById(R.id.image));
        MineContributeTest.tap(view.findViewById(R.id.save));
        Stand.settle(200);
        // Neither the image button nor save starts a screen or shows a toast here.
        assertNull(shadowOf(view).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    /** 等 from 打开 target，再把 data 作为那个界面的结果交回 */
    static void pickResult(Activity from, Class<?> target, Intent data) {
        // Takes the most recently started intent, checks that it targets the expected class, and
        // then delivers RESULT_OK with data to that activity's result handler.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
        // Lets work posted while handling the result finish before the test continues.
        Stand.settle(100);
    }

    /** 设备上的一个媒体文件（内容不重要，上传时按字节存） */
    static File file(String name) throws IOException {
        // The file lives in the app's files directory. Calling this again with the same name
        // rewrites the same path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // The bytes include the name, so files with different names have different contents.
        out.write(("丝路测试媒体 " + name).getBytes("UTF-8"));
        out.close();
        return file;
    }

    @SafeVarargs
    static <T> ArrayList<T> list(T... items) {
        ArrayList<T> out = new ArrayList<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }
}
