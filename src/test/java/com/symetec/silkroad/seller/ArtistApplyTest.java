/*
 * Robolectric tests of the artist application flow run against the stub server. They cover the
 * explanation page, whose button and reason follow the user's artistStatus, and the application
 * form, which refuses submission field by field before it sends. They also cover the signing page,
 * whose button text follows profile completeness and review state. Each test uses a different
 * phone number, so each reads and changes a different user record. Screens are opened by tapping a
 * view and asserting the started Intent, then building the target activity from it; picker results
 * are fed back with receiveResult.
 */
package com.symetec.silkroad.seller;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.ChooseAddress;
import com.symetec.silkroad.mvp.base.h5.AgreementActivity;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.self.apply.ApplyArtistActivity;
import com.symetec.silkroad.mvp.self.apply.hobby.HobbyActivity;
import com.symetec.silkroad.mvp.self.profile.MineProfileActivity;
import com.symetec.silkroad.mvp.shop.address.ChooseProvinceActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 申请艺术家：按申请状态的说明页、申请表（逐项检查、爱好、所在地、身份证照片上传）；申请签约
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistApplyTest {

    /**
     * Set by mine and read by agreement, so agreement only works after mine has run.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        Stand.start();
    }

    /** 登录后打开首页“我的” */
    private void mine(String phone) {
        Stand.login(phone);
        // setup drives the activity through create, start and resume so its views exist before the
        // tab is tapped.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screen.tap(home.findViewById(R.id.tab4));
    }

    /** “我的”里点艺术家，打开说明页 */
    private AgreementActivity agreement() {
        // Each call builds a fresh page from the newly started intent, so the test can change the
        // user record between calls and check what a new page shows.
        Intent next = Screen.opens(home, home.findViewById(R.id.artist), AgreementActivity.class);
        return Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
    }

    @Test
    public void agreementFollowsApplicationStatus() {
        mine("13900012001");
        AgreementActivity page = agreement();
        Button sign = (Button) page.findViewById(R.id.sign_contract);
        // With no artistStatus set, the button offers to apply and the reason view is gone.
        assertEquals("申请艺术家", sign.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.view_reason).getVisibility());
        Intent apply = Screen.opens(page, sign, ApplyArtistActivity.class);
        // The apply screen receives the agreement page address in its url extra.
        assertTrue(apply.getStringExtra("url").endsWith("static/html/agreement.html"));

        // With artistStatus "3", the page is expected to show the review-pending text and hide the
        // button entirely.
        Screen.user("13900012001").addProperty("artistStatus", "3");
        page = agreement();
        assertEquals("正在审核，请耐心等待哦〜", ((TextView) page.findViewById(R.id.reason)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.sign_contract).getVisibility());

        // With "4" plus artistReason, the reason view shows that field, and the button switches to
        // re-editing while still opening the apply form.
        Screen.user("13900012001").addProperty("artistStatus", "4");
        Screen.user("13900012001").addProperty("artistReason", "身份证照片不清楚");
        page = agreement();
        assertEquals("身份证照片不清楚", ((TextView) page.findViewById(R.id.reason)).getText().toString());
        sign = (Button) page.findViewById(R.id.sign_contract);
        assertEquals("重新编辑", sign.getText().toString());
        Screen.opens(page, sign, ApplyArtistActivity.class);
    }

    @Test
    public void applicationChecksEachFieldThenSubmits() throws IOException {
        Stand.login("13900012002");
        // The form is built directly with a url extra instead of through the agreement page.
        ApplyArtistActivity form = Robolectric.buildActivity(ApplyArtistActivity.class,
                new Intent().putExtra("url", StubServer.baseUrl() + "static/html/agreement.html")).setup().get();
        // refused taps submit and compares the latest toast, so each step proves the form stops at
        // the first missing field in exactly this order.
        refused(form, "请填写真实姓名");
        type(form, R.id.et_realName, "李青");
        refused(form, "请填写店铺名称");
        type(form, R.id.et_shopName, "青绣坊");
        refused(form, "请选择出生日期");
        Screen.tap(form.findViewById(R.id.tv_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 is May, giving the asserted 1990-05-20.
        date.updateDate(1990, 4, 20);
        Screen.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-20", ((TextView) form.findViewById(R.id.tv_birthday)).getText().toString());
        refused(form, "请填写QQ号");
        type(form, R.id.et_qq, "123456");
        refused(form, "请填写正确联系电话");
        type(form, R.id.et_phone, "13900012002");
        refused(form, "请填写正确邮箱地址");
        type(form, R.id.et_emil, "liqing@example.com");
        refused(form, "请选择所在地");
        ChooseAddress place = new ChooseAddress();
        place.province = "陕西省";
        place.city = "西安市";
        place.region = "碑林区";
        // result taps the location row, asserts that ChooseProvinceActivity was started, and
        // returns a ChooseAddress with province, city and region as that screen's OK result.
        result(form, R.id.choose_location, ChooseProvinceActivity.class, new Intent().putExtra("ChooseAddress", place));
        refused(form, "请填写教育程度");
        type(form, R.id.et_education, "本科");
        refused(form, "请填写正确身份证号");
        type(form, R.id.et_number, "11010519491231002X");
        refused(form, "请填写个人简介");
        type(form, R.id.et_individual, "从事秦绣二十年");
        refused(form, "请确定协议");
        ((CheckBox) form.findViewById(R.id.cb1)).setChecked(true);
        refused(form, "请确定阅读同意丝路汇卖家协议");
        ((CheckBox) form.findViewById(R.id.cb2)).setChecked(true);
        refused(form, "请上传身份证正面照片");
        // The picked image is a file written by GoodsAddTest.png, whose path goes into the
        // one-item list the image selector returns.
        result(form, R.id.front, ImgSelActivity.class,
                new Intent().putStringArrayListExtra("result", GoodsAddTest.list(GoodsAddTest.png("id_front.png").getPath())));
        refused(form, "请上传身份证反面照片");
        result(form, R.id.opposite, ImgSelActivity.class,
                new Intent().putStringArrayListExtra("result", GoodsAddTest.list(GoodsAddTest.png("id_back.png").getPath())));
        refused(form, "请填写所属机构");
        // row forces the organization list to lay out, then types into the first row's input.
        row(form, R.id.rv_organization).setText("陕西省工艺美术协会");
        refused(form, "请填写个人头衔");
        row(form, R.id.rv_rank).setText("工艺美术师");

        // 爱好：至少选一项，选两项带回
        Intent start = Screen.opens(form, form.findViewById(R.id.view_hobby), HobbyActivity.class);
        // The hobby screen is built from the intent the form started, so its result can be handed
        // back to that same request.
        HobbyActivity hobby = Robolectric.buildActivity(HobbyActivity.class, start).setup().get();
        RecyclerView hobbies = (RecyclerView) hobby.findViewById(R.id.rv_hobby);
        // Waits until the list shows a known entry before anything is tapped.
        Screen.shows(hobbies, "刺绣");
        // Confirming with nothing chosen must only toast.
        Screen.tap(hobby.findViewById(R.id.tv_titleRight));
        assertEquals("请至少选择一项爱好", ShadowToast.getTextOfLatestToast());
        Screen.tap(Screen.row(hobbies, "刺绣"));
        Screen.tap(Screen.row(hobbies, "国画"));
        Screen.tap(hobby.findViewById(R.id.tv_titleRight));
        // Passes the hobby screen's own result code and intent back to the form, as the system
        // would when that screen finishes.
        shadowOf(form).receiveResult(start, shadowOf(hobby).getResultCode(), shadowOf(hobby).getResultIntent());
        // The two picks come back joined by 、, with 国画 first even though 刺绣 was tapped first.
        assertEquals("国画、刺绣", ((TextView) form.findViewById(R.id.tv_hobby)).getText().toString());

        Screen.tap(form.findViewById(R.id.btn_submit));
        // Waits through Stand.await for a showing dialog that contains dialog_content; before then
        // the latest dialog may be null or another dialog.
        Stand.await("申请提交的对话框", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null;
            }
        });
        assertEquals("申请已提交，请等待审核",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        // Afterwards the stub record carries artistStatus "3", the value the agreement test uses
        // for pending review.
        assertEquals("3", Screen.user("13900012002").get("artistStatus").getAsString());
        String pictures = Screen.user("13900012002").getAsJsonObject("artistApply").get("idCardPicture").getAsString();
        assertTrue(pictures, pictures.contains("id_front.png") && pictures.contains("id_back.png"));
        // Counts stored files by name suffix: exactly one front and one back upload are expected,
        // so a repeated upload would make the count 3.
        int uploaded = 0;
        for (String key : StubServer.state().files.keySet()) {
            uploaded += key.endsWith("id_front.png") || key.endsWith("id_back.png") ? 1 : 0;
        }
        assertEquals(2, uploaded);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close));
        // Closing the result dialog finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void signingButtonFollowsRecordThenSubmits() {
        Stand.login("13900012003");
        // postPower is set to false before the page is opened, so it is already in place when the
        // page loads.
        Screen.user("13900012003").addProperty("postPower", false);
        mine("13900012003");
        Intent next = Screen.opens(home, home.findViewById(R.id.ours_contribute), OpenAuthorityActivity.class);
        // The controller is kept so the page can later be paused and resumed.
        ActivityController<OpenAuthorityActivity> controller = Robolectric.buildActivity(OpenAuthorityActivity.class, next).setup();
        final OpenAuthorityActivity page = controller.get();
        final Button sign = (Button) page.findViewById(R.id.sign_contract);
        // The button text changes after loading; with no name or intro it offers profile editing,
        // and the info line names the missing fields.
        Stand.await("资料不全", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "编辑资料".equals(sign.getText().toString());
            }
        });
        assertEquals("提示：请先完善个人资料（姓名、简介）", ((TextView) page.findViewById(R.id.info)).getText().toString());
        Screen.opens(page, sign, MineProfileActivity.class);

        // 在资料页填好姓名和简介后回来
        Screen.user("13900012003").addProperty("name", "王敏");
        Screen.user("13900012003").addProperty("intro", "关中民俗摄影");
        // pause then resume mimics coming back from the profile screen; the test expects the page
        // to reread the record and offer submission.
        controller.pause().resume();
        Stand.await("可提交", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "提交审核".equals(sign.getText().toString());
            }
        });
        Screen.tap(sign);
        Stand.await("审核中", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "审核中".equals(sign.getText().toString());
            }
        });
        // Submitting sets applyStatus to "4", a field separate from artistStatus.
        assertEquals("4", Screen.user("13900012003").get("applyStatus").getAsString());
    }

    /** 点提交，断言提示 */
    private static void refused(Activity form, String toast) {
        Screen.tap(form.findViewById(R.id.btn_submit));
        // Only the latest toast is read, so if submit shows none, the previous step's message is
        // what gets compared.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** 列表第一行的输入框 */
    private static EditText row(Activity form, int list) {
        RecyclerView rv = (RecyclerView) form.findViewById(list);
        Screen.layout(rv);
        // Only row 0 is used; after layout it must exist, since getChildAt returns null past the
        // last child.
        return (EditText) rv.getChildAt(0).findViewById(R.id.et_organization);
    }

    private static void result(Activity form, int view, Class<?> screen, Intent data) {
        Intent started = Screen.opens(form, form.findViewById(view), screen);
        // Delivers RESULT_OK with data for the exact intent that was started, then calls
        // Stand.settle(100) before the next check reads the form.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, data);
        Stand.settle(100);
    }
}
