/*
 * Pins down small utility classes, one test each, built from local inputs only. The areas covered
 * are mock JSON envelopes, JSON parsing, input-rule messages, joining ids, retyping Items as
 * lists, compressing an image into a directory and looking up installed packages. Only the
 * compression test writes files, into the app cache dir, and only it turns on native graphics so
 * real PNG and JPEG encoding happens.
 */
package com.symetec.silkroad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.ApkUtil;
import com.symetec.silkroad.util.InputCheck;
import com.symetec.silkroad.util.ItemsList;
import com.symetec.silkroad.util.ListToString;
import com.symetec.silkroad.util.MockDataFactory;
import com.symetec.silkroad.util.ParseUtils;
import com.symetec.silkroad.util.PictureCompressUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * 应用里没有调用的工具类，各一个
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void mockDataKnownKeyGivesEnvelopeUnknownKeyEmpty() {
        // A known key yields an envelope with code 200, info "成功" and a data object holding
        // tokenValue.
        JsonObject envelope = new JsonParser().parse(MockDataFactory.getMockData("user/login")).getAsJsonObject();
        assertEquals(200, envelope.get("code").getAsInt());
        assertEquals("成功", envelope.get("info").getAsString());
        assertTrue(envelope.getAsJsonObject("data").has("tokenValue"));
        // An unknown key yields an empty string rather than null.
        assertEquals("", MockDataFactory.getMockData("no/such/api"));
    }

    @Test
    public void parseUtilsReadsObjectAndArrayEmptyIsNull() {
        Channel channel = ParseUtils.fromJson("{\"id\":\"2\",\"name\":\"文化\",\"isLocation\":true}", Channel.class);
        assertEquals("文化", channel.name);
        assertTrue(channel.isLocation);
        // The array class tells ParseUtils the element type, and the result comes back as a List.
        List<Channel> channels = ParseUtils.fromJsonArray("[{\"id\":\"1\"},{\"id\":\"2\"}]", Channel[].class);
        assertEquals("2", channels.get(1).id);
        // Empty input is expected to give null instead of throwing.
        assertNull(ParseUtils.fromJson("", Channel.class));
    }

    @Test
    public void inputCheckPhoneAndCode() {
        // null means valid. "23800000000" fails because it starts with 2, and "1380000000" fails
        // because it has ten digits.
        assertNull(InputCheck.check("phone", "13800000000"));
        assertEquals("请输入正确手机号", InputCheck.check("phone", "23800000000"));
        assertEquals("请输入正确手机号", InputCheck.check("phone", "1380000000"));
        assertNull(InputCheck.check("code", "123456"));
        // Six characters with a letter among them fail the code rule.
        assertEquals("验证码格式不对", InputCheck.check("code", "12345a"));
    }

    @Test
    public void listToStringJoinsIds() {
        Goods a = new Goods();
        a.id = "3";
        Goods b = new Goods();
        b.id = "7";
        // Ids are joined with the separator and no trailing one, so "3" and "7" give "3,7". An
        // empty list gives "".
        assertEquals("3,7", ListToString.implode(Arrays.asList(a, b), ","));
        assertEquals("", ListToString.implode(new ArrayList<Goods>(), ","));
        Names n = new Names();
        n.id = "9";
        // implodeName joins ids as well; only id is set here. A single item gives no separator.
        assertEquals("9", ListToString.implodeName(Collections.singletonList(n), ";"));
        assertEquals("x;y", ListToString.implodeString(Arrays.asList("x", "y"), ";"));
    }

    @Test
    public void itemsListViewsTheSameItems() {
        Items items = new Items();
        items.add("a");
        List<String> list = ItemsList.list(items);
        ArrayList<String> arrayList = ItemsList.arrayList(items);
        // assertSame against the ArrayList<String> result shows that Items is itself an ArrayList.
        // Both helpers return it retyped, not copied.
        assertSame(items, list);
        assertSame(items, arrayList);
        assertEquals("a", list.get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureCompressWritesJpegIntoDir() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File png = new File(dir, "src.png");
        // A 40×30 red bitmap is saved as PNG to serve as the source file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        File imgDir = new File(dir, "compressed");
        File jpg = PictureCompressUtil.compress(png, imgDir);
        // The output must land directly in imgDir with a .jpg name.
        assertEquals(imgDir, jpg.getParentFile());
        assertTrue(jpg.getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds reads the MIME type and size without loading pixels. A width of
        // 40 shows that this small image is not scaled down.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpg.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(40, options.outWidth);
        // A missing source file gives null rather than an exception.
        assertNull(PictureCompressUtil.compress(new File(dir, "missing.png"), imgDir));
    }

    @Test
    public void apkUtilFindsInstalledPackagesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // The app's own package counts as installed under Robolectric. An unknown name and an
        // empty name do not.
        assertTrue(ApkUtil.checkApkExist(context, context.getPackageName()));
        assertFalse(ApkUtil.checkApkExist(context, "com.example.not.installed"));
        assertFalse(ApkUtil.checkApkExist(context, ""));
    }
}
