/*
 * Holds an album item's path, timestamp and name so it can be passed through an Android Parcel.
 * writeToParcel writes path, dateTime and name in that order, and the Parcel constructor reads
 * them back in the same order, so the two must always change together.
 */
package com.nordelio.zhentian.libs.donkingliang.imageselector.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册显示的item实体
 */
public class Image implements Parcelable {

    private String path;
    private long dateTime;
    private String name;

    protected Image(Parcel in) {
        path = in.readString();
        dateTime = in.readLong();
        name = in.readString();
    }

    public Image(String path, long dateTime , String name) {
        this.path = path;
        this.dateTime = dateTime;
        this.name = name;
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild Image instances
     * from a Parcel and to allocate typed arrays.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getPath() {
        return path;
    }

    public long getDateTime() {
        return dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(dateTime);
        dest.writeString(name);
    }

}
