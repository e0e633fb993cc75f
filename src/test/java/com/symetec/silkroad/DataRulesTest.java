/*
 * Checks three local-data rules under Robolectric. Records saved through LitePal (search history,
 * the selected place and the token) keep their values through save, update and clear. Converter
 * turns editor elements into rich content and back, and drops empty text on the way.
 * MyAdapter.setItems notifies its observers, and it keeps the very list it is given when that list
 * is an Items. The history counts only make sense if the six rows saved here are the only ones
 * present.
 */
package com.symetec.silkroad;

import android.support.v7.widget.RecyclerView;

import com.sellarel.likeeditor.Editor;
import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementText;
import com.symetec.silkroad.data.adapter.IpProvider;
import com.symetec.silkroad.data.bean.Place;
import com.symetec.silkroad.data.bean.SearchGoods;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Audio;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Picture;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Text;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Video;
import com.symetec.silkroad.module.editor.bean.ContributeAudio;
import com.symetec.silkroad.module.editor.bean.ContributePicture;
import com.symetec.silkroad.module.editor.bean.ContributeVideo;
import com.symetec.silkroad.module.editor.util.Converter;
import com.symetec.silkroad.mvp.shop.search.SearchPresenter;
import com.symetec.silkroad.mvp.show.place.SelectLocationPresenter;
import com.symetec.silkroad.util.MyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import me.drakeet.multitype.Items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * 本地数据的规则：LitePal 记录、编辑器元素与富文本互转、MyAdapter.setItems
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    /**
     * The first check saves six rows and expects listSearchGoods to return at most five of them,
     * newest first. That result is "搜索6" down to "搜索2", with "搜索1" left out.
     */
    @Test
    public void litePalRecordsSurviveSaveUpdateClear() {
        // 搜索历史：保存六条，列出最新的五条，最新在前，时间原样读回
        Date time = new Date(1500000000000L);
        // All six rows share one timestamp, so time alone cannot decide their order. The expected
        // newest-first order is the reverse of the save order.
        for (int i = 1; i <= 6; i++) {
            new SearchGoods("搜索" + i, time).save();
        }
        List<SearchGoods> history = new SearchPresenter().listSearchGoods();
        assertEquals(5, history.size());
        assertEquals("搜索6", history.get(0).content);
        // Index 4 is the fifth and last row returned: 6, 5, 4, 3, 2.
        assertEquals("搜索2", history.get(4).content);
        // The Date read back must equal the saved one, so its millisecond value survives storage.
        assertEquals(time, history.get(0).time);

        // 地区：改后按 id 更新，读回新值，旧的定位地区不变
        Place place = new Place();
        place.setLocationPlace("西安市");
        place.setUsePlace("西安市");
        place.save();
        // selectPlace is expected to change only the use-place name and code of the stored Place.
        // The location place saved above stays "西安市".
        new SelectLocationPresenter().selectPlace("广州市", "440100");
        assertEquals("广州市", Place.get().getUsePlace());
        assertEquals("440100", Place.get().getUseCode());
        assertEquals("西安市", Place.get().getLocationPlace());

        // Token：保存后可读，清除后不在；清除历史
        Token token = new Token();
        token.tokenValue = "t1";
        token.save();
        assertTrue(Token.isExist());
        assertEquals("t1", Token.get().tokenValue);
        // After clear, isExist must report false. Leaving a token behind would make later login
        // checks pass falsely.
        Token.clear();
        assertFalse(Token.isExist());
        // clearSearchGoods must remove all six rows saved at the top, not just the five that were
        // listed.
        new SearchPresenter().clearSearchGoods();
        assertTrue(new SearchPresenter().listSearchGoods().isEmpty());
    }

    @Test
    public void converterBothWays() {
        Editor editor = new Editor();
        ElementText text = editor.obtainElement(ElementText.class);
        text.setContent("正文");
        // This empty text element is the one element2rich is expected to drop.
        ElementText empty = editor.obtainElement(ElementText.class);
        empty.setContent("");
        ContributePicture picture = editor.obtainElement(ContributePicture.class);
        picture.setPicturePath("/sdcard/a.jpg");
        ContributeAudio audio = editor.obtainElement(ContributeAudio.class);
        audio.setAudioPath("/sdcard/a.mp3");
        audio.time = "01:05";
        ContributeVideo video = editor.obtainElement(ContributeVideo.class);
        video.setVideoPath("/sdcard/v.mp4");
        video.setThumbFilePath("/sdcard/v.jpg");

        // The explicit BaseElement type argument makes asList produce a List<BaseElement>, which
        // is the type element2rich takes.
        List<RichContent> rich = Converter.element2rich(Arrays.<BaseElement>asList(text, empty, picture, audio, video));
        // Five elements go in and four come out, because only the empty text is skipped. The order
        // is kept, so index 1 is the picture and index 3 the video.
        assertEquals(4, rich.size());
        assertEquals("正文", ((Text) rich.get(0)).text);
        assertEquals("/sdcard/a.jpg", ((Picture) rich.get(1)).img);
        assertEquals("/sdcard/a.mp3", ((Audio) rich.get(2)).mp3);
        assertEquals("01:05", ((Audio) rich.get(2)).time);
        assertEquals("/sdcard/v.mp4", ((Video) rich.get(3)).mp4);
        assertEquals("/sdcard/v.jpg", ((Video) rich.get(3)).cover);

        // rich2element gets new elements from the editor passed in. That is why their ids are
        // expected to come from it.
        List<BaseElement> back = Converter.rich2element(rich, editor);
        assertEquals("正文", ((ElementText) back.get(0)).getContent());
        assertEquals("/sdcard/a.jpg", ((ContributePicture) back.get(1)).getPicturePath());
        assertEquals("01:05", ((ContributeAudio) back.get(2)).time);
        assertEquals("/sdcard/a.mp3", ((ContributeAudio) back.get(2)).getAudioPath());
        assertEquals("/sdcard/v.jpg", ((ContributeVideo) back.get(3)).getThumbFilePath());
        assertEquals("/sdcard/v.mp4", ((ContributeVideo) back.get(3)).getVideoPath());
        // 元素 id 由 editor 生成，各不相同
        assertEquals(4, new HashSet<>(Arrays.asList(back.get(0).getId(), back.get(1).getId(),
                back.get(2).getId(), back.get(3).getId())).size());
    }

    @Test
    public void myAdapterSetItemsNotifiesAndKeepsItems() {
        MyAdapter adapter = new MyAdapter();
        // Strings are registered with IpProvider so the String items below have a provider.
        adapter.register(String.class, new IpProvider());
        // A one-element array lets the anonymous observer increment a count that the test then
        // reads.
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        Items items = new Items();
        items.add("192.168.1.2:8080/api/");
        // The first setItems is expected to fire onChanged once and to keep this same Items
        // instance.
        adapter.setItems(items);
        assertEquals(1, changes[0]);
        assertSame(items, adapter.getItems());
        // Adding to the caller's Items after setItems raises the count to 2 without another call.
        // This shows the adapter reads the list it was handed.
        items.add("192.168.1.3:8080/api/");
        assertEquals(2, adapter.getItemCount());

        List<String> list = Arrays.asList("a", "b", "c");
        // A plain List is not kept as is (assertNotSame), but its three items still count.
        // onChanged fires a second time, bringing the total to 2.
        adapter.setItems(list);
        assertEquals(2, changes[0]);
        assertNotSame(list, adapter.getItems());
        assertEquals(3, adapter.getItemCount());
    }
}
