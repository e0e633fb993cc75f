// 替代融云 IMLib 2.x（io.rong）的 ParcelUtils：消息类写/读 Parcel 的小工具，每个值前写一个是否为 null 的标志。
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    private static final int EXIST = 1;
    private static final int NULL = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeLong(value);
        }
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(NULL);
        } else {
            out.writeInt(EXIST);
            out.writeParcelable(value, 0);
        }
    }

    /**
     * 按 writeToParcel 的写法读回一个值；cls 为 String、Integer、Long 或某个 Parcelable 类。
     */
    @SuppressWarnings("unchecked")
    public static <T> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == NULL) {
            return null;
        }
        if (cls == String.class) {
            return (T) in.readString();
        }
        if (cls == Integer.class) {
            return (T) Integer.valueOf(in.readInt());
        }
        if (cls == Long.class) {
            return (T) Long.valueOf(in.readLong());
        }
        if (Parcelable.class.isAssignableFrom(cls)) {
            return (T) in.readParcelable(cls.getClassLoader());
        }
        throw new IllegalArgumentException("不支持的类型: " + cls);
    }
}
