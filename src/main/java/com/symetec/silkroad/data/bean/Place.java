/*
 * Stores the located region and the user's chosen region, each as a name plus a code, in a LitePal
 * table. get returns the first row or null, and isExist and clear work from that same table.
 * Saving again adds a row, while get keeps returning the first one, so replacing the data means
 * clearing first.
 */
package com.symetec.silkroad.data.bean;

import org.litepal.crud.DataSupport;

/**
 * 位置：定位到的地区和用户选择使用的地区（本地只保存一条）
 */
public class Place extends DataSupport {

    private long id;
    private String locationPlace; // 定位地区
    /**
     * Each code pairs with the place name above it; likewise useCode pairs with usePlace.
     */
    private String locationCode;
    private String usePlace;      // 使用的地区
    private String useCode;

    public static Place get() {
        return DataSupport.findFirst(Place.class);
    }

    public static boolean isExist() {
        return get() != null;
    }

    public static void clear() {
        DataSupport.deleteAll(Place.class);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocationPlace() {
        return locationPlace;
    }

    public void setLocationPlace(String locationPlace) {
        this.locationPlace = locationPlace;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }
}
