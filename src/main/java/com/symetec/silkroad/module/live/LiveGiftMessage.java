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
 * 直播间送礼物消息：送礼人昵称和礼物 id（0-7）。存储并计数，聊天记录里能看到。
 */
@MessageTag(value = "app:LiveGift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveGiftMessage extends MessageContent {

    private static final String TAG = "LiveGiftMessage";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public String nickname;
    public String giftId;

    public LiveGiftMessage(String nickname, String giftId) {
        this.nickname = nickname;
        this.giftId = giftId;
    }

    public LiveGiftMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF_8));
            if (json.has("nickname")) {
                nickname = json.optString("nickname");
            }
            if (json.has("giftId")) {
                giftId = json.optString("giftId");
            }
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "解码失败", e);
        }
    }

    public LiveGiftMessage(Parcel in) {
        nickname = ParcelUtils.readFromParcel(in, String.class);
        giftId = ParcelUtils.readFromParcel(in, String.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (nickname != null) {
                json.put("nickname", nickname);
            }
            if (giftId != null) {
                json.put("giftId", giftId);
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
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, giftId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<LiveGiftMessage> CREATOR = new Creator<LiveGiftMessage>() {
        @Override
        public LiveGiftMessage createFromParcel(Parcel source) {
            return new LiveGiftMessage(source);
        }

        @Override
        public LiveGiftMessage[] newArray(int size) {
            return new LiveGiftMessage[size];
        }
    };
}
