/*
 * Tests the network layer end to end against a local stand started before each test. Requests go
 * through call, which subscribes with the same ApiWrapper.subscriber a presenter uses and waits
 * for stop, collecting either the data or the error kind and message. The tests cover the response
 * envelope, a 403 clearing the login and returning home, the token header, the no-network path in
 * the UI, type-based parsing of article and rich content subclasses, and the base URL being read
 * from the stored Api record.
 */
package com.symetec.silkroad;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.symetec.silkroad.base.SelectIpPresenter;
import com.symetec.silkroad.data.bean.Api;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.RongUserInfo;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.data.entity.column.Article2;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.data.entity.column.ArticleLive;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Audio;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Picture;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Text;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Video;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 网络层的规则：外层包装、403、无网络、Gson 按类型解析、Token 请求头、Api 记录即基地址
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {

    private String base;

    @Before
    public void setUp() {
        // base is the stand's address, later reused as the server address entered through
        // SelectIpPresenter.
        base = Stand.start();
    }

    /**
     * 一次请求的结果，像 Presenter 那样经 ApiWrapper.subscriber 在主线程收到
     */
    static class Result<T> {
        /**
         * Set only by stop, which call waits on for both success and failure.
         */
        boolean done;
        T data;
        ApiError error;
        String msg;
    }

    static <T> Result<T> call(Observable<T> observable) {
        final Result<T> result = new Result<>();
        // The callbacks only store their arguments; assertions happen after call returns.
        observable.subscribe(ApiWrapper.subscriber(new ApiFinish2<T>() {
            @Override
            public void success(T data) {
                result.data = data;
            }

            @Override
            public void fail(ApiError error, String msg) {
                result.error = error;
                result.msg = msg;
            }

            @Override
            public void stop() {
                result.done = true;
            }
        }));
        Stand.await("请求结束", new Stand.Condition() {
            @Override
            public boolean holds() {
                return result.done;
            }
        });
        return result;
    }

    @Test
    public void envelope200GivesDataOtherCodeFailsWithServerInfo() {
        Result<List<Channel>> ok = call(ApiWrapper.getInstance().listChannel());
        // A success leaves msg null; the channel list comes back with four entries, the first
        // named '推荐'.
        assertNull(ok.msg);
        assertEquals(4, ok.data.size());
        assertEquals("推荐", ok.data.get(0).name);

        Result<RongUserInfo> bad = call(ApiWrapper.getInstance().getUserInfo("nobody"));
        // A non-success code is reported as ApiError.API with the server's own message, and no
        // data is set.
        assertEquals(ApiError.API, bad.error);
        assertEquals("用户不存在", bad.msg);
        assertNull(bad.data);
    }

    @Test
    public void code403ClearsTokenAndBringsHome() {
        // A stored token is needed so there is one for the 403 handling to clear.
        Token stale = new Token();
        stale.tokenValue = "expired";
        stale.save();

        Result<Mine> r = call(ApiWrapper.getInstance().getMine());
        assertEquals("登录已失效，请重新登录", r.msg);
        assertFalse(Token.isExist());
        // The next started activity is HomeActivity, so the 403 path also navigates home.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void storedTokenGoesInTheTokenHeader() {
        // With no stored token, the request fails with the not-logged-in message.
        assertEquals("请先登录", call(ApiWrapper.getInstance().getMine()).msg);

        // After Stand.login, the same request succeeds with a non-empty id, which shows the stored
        // token reached the server.
        Stand.login("13800000002");
        Result<Mine> r = call(ApiWrapper.getInstance().getMine());
        assertNull(r.msg);
        assertTrue(r.data.id != null && !r.data.id.isEmpty());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void noNetworkTellsTheViewWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no network.
        shadowOf(cm).setActiveNetworkInfo(null);

        // 首页第一个标签 ModuleIndexFragment 请求频道：无网络时它的 withoutNetwork 显示重新加载和长提示
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's first tab requests channels on its own. 300 ms of settling lets that
        // request fail and update the view.
        Stand.settle(300);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_reload).getVisibility());
        boolean longToast = false;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // |= keeps the flag true once any shown toast is long.
            longToast |= toast.getDuration() == Toast.LENGTH_LONG;
        }
        assertTrue(longToast);
    }

    @Test
    public void articleSubclassFollowsTopicType() {
        Result<ResultList<Article>> r = call(ApiWrapper.getInstance().listArticle("1", "", "", "1", "20"));
        Map<String, Class<?>> expected = new HashMap<>();
        expected.put("1", Article1.class);
        // The mapping is as asserted: topic type 2 maps to Article3 and type 3 to Article2.
        expected.put("2", Article3.class);
        expected.put("3", Article2.class);
        expected.put("4", ArticleLive.class);
        Set<String> seen = new HashSet<>();
        for (Article article : r.data.getList()) {
            assertEquals("文章 " + article.id, expected.get(article.topicType), article.getClass());
            seen.add(article.topicType);
        }
        // Comparing to the key set also requires every topic type to appear at least once in the
        // page.
        assertEquals(expected.keySet(), seen);
    }

    @Test
    public void richContentSubclassFollowsKey() {
        Stand.login("13800000003");
        Text text = new Text();
        text.text = "第一段";
        Picture picture = new Picture();
        picture.img = "http://127.0.0.1/static/img/a.png";
        Audio audio = new Audio();
        audio.mp3 = "a.mp3";
        audio.time = "00:09";
        Video video = new Video();
        video.mp4 = "v.mp4";
        video.cover = "c.png";
        RichText richText = new RichText();
        richText.list = Arrays.<RichContent>asList(text, picture, audio, video);

        // The save answer is parsed back into RichContent, and each item must come out as the same
        // subclass, in order, with its fields intact.
        Result<ContributeBuf> r = call(ApiWrapper.getInstance().contributeSave(null, "草稿", richText));
        List<Class<?>> classes = new ArrayList<>();
        for (RichContent content : r.data.richContents) {
            classes.add(content.getClass());
        }
        assertEquals(Arrays.<Class<?>>asList(Text.class, Picture.class, Audio.class, Video.class), classes);
        assertEquals("第一段", ((Text) r.data.richContents.get(0)).text);
        assertEquals("c.png", ((Video) r.data.richContents.get(3)).cover);
    }

    @Test
    public void apiRecordSetThroughSelectIpIsTheBaseUrl() throws Exception {
        // Touching the singleton first makes the process-wide wrapper exist before the Api record
        // changes, so only wrappers built afterwards can see the new address.
        ApiWrapper.getInstance(); // 进程里的那个，启动时已建好
        // 保存的地址不通
        Api api = Api.get();
        api.setIp("http://127.0.0.1:9/");
        api.update(api.getId());
        // A wrapper built after the record change fails with NETWORK, showing it takes its base
        // URL from the record at construction.
        assertEquals(ApiError.NETWORK, call(restarted().listChannel()).error);

        // SelectIpActivity 在输入前加 "http://"，保存后退出；下次启动的 ApiWrapper 用新地址
        new SelectIpPresenter().selectIp("http://" + base.substring("http://".length()));
        Result<List<Channel>> r = call(restarted().listChannel());
        assertNull(r.msg);
        assertEquals(4, r.data.size());
    }

    /**
     * 应用重启后新建的 ApiWrapper（进程里只有一个，构造时读 Api 记录）
     */
    private static ApiWrapper restarted() throws Exception {
        // Reflection calls the declared no-argument constructor directly, bypassing getInstance.
        // setAccessible lifts access checks in case the constructor is not public.
        Constructor<ApiWrapper> constructor = ApiWrapper.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
