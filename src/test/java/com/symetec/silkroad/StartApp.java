/*
 * Runs the app as a command rather than a check. It starts the stub server and follows splash,
 * welcome and home by passing each started Intent to the next activity. It then clicks the four
 * home tabs. For every screen it prints the visible texts and writes a PNG of the decor view to
 * target/screens. Native graphics mode gives real renders, and the qualifiers fix the size at
 * 360×640 dp at xhdpi, which is 720×1280 pixels. shot numbers the files across all screens in
 * order.
 */
package com.symetec.silkroad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.base.home.SplashActivity;
import com.symetec.silkroad.mvp.base.home.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动命令（不是测试，surefire 默认不运行）：mvn -B test -Dtest=StartApp
 * <p>
 * 宿主只做这些：启动服务端替身并把 Api 设置指向它，启动 SplashActivity，跟着应用走
 * （首次：启动页 → 欢迎页 → 它的按钮 → 首页）到首页和它的四个标签，
 * 打印每个界面上可见的文字，并把每个界面的截图存到 target/screens/。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * shot is incremented before use, so the first file is 01-启动页.png and the first home tab is
     * 03-首页-首页.png.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        System.out.println("服务端替身：" + Stand.start());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash gets 300 ms to draw before its screenshot. next then waits for the Intent it
        // starts.
        Stand.settle(300);
        show("启动页", splash);
        Intent next = Stand.next(splash);

        // Building the welcome screen with next gives it the same Intent the splash started.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        Stand.settle(300);
        show("欢迎页", welcome);
        welcome.findViewById(R.id.enter).performClick();
        next = Stand.next(welcome);

        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // tabs and names are parallel arrays matched by index.
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        String[] names = {"首页", "发现", "商城", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Each tab gets three seconds for lists and images to load before its screenshot.
            Stand.settle(3000);
            show("首页-" + names[i], home);
        }
    }

    /**
     * 打印界面上可见的文字，并截图
     */
    private void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("==== " + name + "（" + activity.getClass().getSimpleName() + "）");
        for (String text : texts) {
            System.out.println("  " + text);
        }

        File dir = new File("target/screens");
        dir.mkdirs();
        // Bitmap.createBitmap rejects a zero size, so an un-laid-out 0×0 root gives a 1×1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("  截图：" + file.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and newlines are replaced so each text prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
