package com.symetec.silkroad.module.live;

import android.os.Parcel;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 直播间进出事件：type 1 进入，2 离开；nickname 为当事人昵称（收到时以发送者信息为准）。
 */
@MessageTag(value = "app:LiveEvent", flag = MessageTag.STATUS)
public class LiveEventMessage extends MessageContent {

    private static final String TAG = "LiveEventMessage";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final int TYPE_JOIN = 1;
    public static final int TYPE_LEAVE = 2;

    public int type;
    public String nickname;

    public LiveEventMessage(int type, String nickname) {
        this.type = type;
        this.nickname = nickname;
    }

    public LiveEventMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF_8));
            type = json.optInt("type");
            if (json.has("nickname")) {
                nickname = json.optString("nickname");
            }
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "解码失败", e);
        }
    }

    public LiveEventMessage(Parcel in) {
        Integer value = ParcelUtils.readFromParcel(in, Integer.class);
        type = value == null ? 0 : value;
        nickname = ParcelUtils.readFromParcel(in, String.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            if (nickname != null) {
                json.put("nickname", nickname);
            }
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
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<LiveEventMessage> CREATOR = new Creator<LiveEventMessage>() {
        @Override
        public LiveEventMessage createFromParcel(Parcel source) {
            return new LiveEventMessage(source);
        }

        @Override
        public LiveEventMessage[] newArray(int size) {
            return new LiveEventMessage[size];
        }
    };
}
