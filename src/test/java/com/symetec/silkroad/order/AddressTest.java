/*
 * Robolectric tests that drive the address book screens for a logged-in phone number and check
 * both the visible list and the address list read back for that phone. Each test must call open
 * first, because root, book and phone, which field and the click helpers depend on, are set there.
 * Child screens are captured with forResult, and their results are handed back with back, which
 * mirrors the start-for-result round trip. One test covers setting a default and deleting; the
 * other covers adding through the region and street pickers and then editing.
 */
package com.symetec.silkroad.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.shop.address.AddressActivity;
import com.symetec.silkroad.mvp.shop.address.AddressEditActivity;
import com.symetec.silkroad.mvp.shop.address.ChooseProvinceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 收货地址：列表、设默认、删除（默认的不可删）、经省市区和街道选择新增、修改
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The two tests log in with different numbers, so each reads its own address list.
     */
    private String phone;
    private AddressActivity book;
    private View root;

    /**
     * Returns only after "李四" can be found on the book, which both tests expect among the existing
     * addresses.
     */
    private void open(String phone) {
        this.phone = phone;
        Stand.start();
        Stand.login(phone);
        book = Robolectric.buildActivity(AddressActivity.class).setup().get();
        root = book.getWindow().getDecorView();
        Screen.await(book, "李四");
    }

    /**
     * Polls until the text has been shown as any toast, not only the latest, so it also passes
     * when another toast follows.
     */
    private void toast(final String text) {
        Stand.await(text, new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** 打开 from 为结果启动的界面，返回该界面 */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // peek leaves the intent queued so that back can later take the same one with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), Screen.target(intent));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 把 child 的结果交回 from */
    private static void back(Activity from, Activity child) {
        // The child must have called finish itself; otherwise it would have no result to deliver.
        assertTrue(child.isFinishing());
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // receiveResult finds the request by this intent, so the intent taken must be the one that
        // started the child.
        shadowOf(from).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Looks up the address whose "id" equals id and returns its key as a string; for example,
     * field("2", "isDefault") gives "true" once the second item is made default.
     */
    private String field(String id, String key) {
        return State.s(State.findIn(Screen.list(phone, "addresses"), "id", id), key);
    }

    @Test
    public void setDefaultAndDeleteButNotTheDefault() {
        open("13700000021");
        assertEquals(2, Screen.all(root, R.id.address_item_name).size());
        // The second checkbox belongs to the address with id 2, as the next assertion shows.
        Screen.all(root, R.id.address_item_cb).get(1).performClick();
        toast("设置默认地址成功");
        assertEquals("true", field("2", "isDefault"));
        Stand.settle(100);
        // The second item is now the default, so deleting it is refused with a toast; the first
        // item is then deleted, which leaves one address.
        Screen.all(root, R.id.address_item_delete_ll).get(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("默认地址不可删除", ShadowToast.getTextOfLatestToast());
        Screen.all(root, R.id.address_item_delete_ll).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        toast("删除收货地址成功");
        assertEquals(1, Screen.list(phone, "addresses").size());
        Stand.settle(200);
        assertEquals(1, Screen.all(root, R.id.address_item_name).size());
    }

    @Test
    public void addThroughRegionAndStreetPickersThenEdit() {
        open("13700000022");
        book.findViewById(R.id.add_address).performClick();
        AddressEditActivity form = forResult(book, AddressEditActivity.class);
        // Saving an empty form stops at the name check before any location check.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name)).setText("王五");
        ((EditText) form.findViewById(R.id.phone)).setText("13600000000");
        // The street picker will not open until a region has been chosen.
        form.findViewById(R.id.choose_street).performClick();
        assertEquals("请先选择省市区", ShadowToast.getTextOfLatestToast());

        // 先选雁塔区和它的街道，再换成莲湖区：先前的街道作废，须重选
        String[][] picks = {{"雁塔区", "小寨路街道"}, {"莲湖区", "北院门街道"}};
        // Both pickers are ChooseProvinceActivity: a region takes three clicks, and a street takes
        // one.
        for (String[] district : picks) {
            form.findViewById(R.id.choose_location).performClick();
            ChooseProvinceActivity pick = forResult(form, ChooseProvinceActivity.class);
            for (String name : new String[]{"陕西省", "西安市", district[0]}) {
                Screen.await(pick, name);
                Screen.click(pick.getWindow().getDecorView(), name);
            }
            back(form, pick);
            // The names are joined with the full-width ideographic space.
            assertEquals("陕西省　西安市　" + district[0], Screen.text(form.getWindow().getDecorView(), R.id.location));
            assertEquals("街道", Screen.text(form.getWindow().getDecorView(), R.id.street));
            form.findViewById(R.id.choose_street).performClick();
            pick = forResult(form, ChooseProvinceActivity.class);
            Screen.await(pick, district[1]);
            Screen.click(pick.getWindow().getDecorView(), district[1]);
            back(form, pick);
        }
        ((EditText) form.findViewById(R.id.detail_address)).setText("西大街 3 号");
        form.findViewById(R.id.btn_save).performClick();
        toast("新增地址成功");
        // The new address gets id 3 after the two existing ones, and its street and ids come from
        // the second pass only.
        assertEquals("北院门街道", field("3", "street"));
        assertEquals("610104001", field("3", "streetId"));
        assertEquals("610104", field("3", "regionId"));
        // Only after the form's result is handed back does the book show the new name.
        back(book, form);
        Screen.await(book, "王五");

        // 修改第三个地址的姓名
        Screen.all(root, R.id.address_item_edit_ll).get(2).performClick();
        form = forResult(book, AddressEditActivity.class);
        assertEquals("修改收货地址", Screen.text(form.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) form.findViewById(R.id.name)).setText("王六");
        form.findViewById(R.id.btn_save).performClick();
        toast("修改地址成功");
        assertEquals("王六", field("3", "name"));
        // Changing only the name leaves the chosen street as it was.
        assertEquals("北院门街道", field("3", "street"));
    }
}
