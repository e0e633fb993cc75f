package com.symetec.silkroad.module.live;

import android.graphics.Color;
import android.os.Parcel;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Random;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 直播间点赞（飘心）消息，带心的颜色。只做状态消息，不存储、不计未读。
 */
@MessageTag(value = "app:LiveHeart", flag = MessageTag.STATUS)
public class LiveHeartMessage extends MessageContent {

    private static final String TAG = "LiveHeartMessage";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** 心的颜色从中随机挑一种 */
    private static final int[] COLORS = {
            Color.parseColor("#E53935"), Color.parseColor("#FF7043"), Color.parseColor("#FFCA28"),
            Color.parseColor("#66BB6A"), Color.parseColor("#29B6F6"), Color.parseColor("#AB47BC"),
            Color.parseColor("#EC407A")
    };
    private static final Random RANDOM = new Random();

    public int color;

    public LiveHeartMessage() {
        color = COLORS[RANDOM.nextInt(COLORS.length)];
    }

    public LiveHeartMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF_8));
            color = json.optInt("color", COLORS[0]);
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "解码失败", e);
        }
    }

    public LiveHeartMessage(Parcel in) {
        Integer value = ParcelUtils.readFromParcel(in, Integer.class);
        color = value == null ? COLORS[0] : value;
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("color", color);
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e(TAG, "编码失败", e);
        }
        return json.toString().getBytes(UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, color);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<LiveHeartMessage> CREATOR = new Creator<LiveHeartMessage>() {
        @Override
        public LiveHeartMessage createFromParcel(Parcel source) {
            return new LiveHeartMessage(source);
        }

        @Override
        public LiveHeartMessage[] newArray(int size) {
            return new LiveHeartMessage[size];
        }
    };
}
