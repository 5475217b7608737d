/*
 * Holds one content record (an id, native and target text, a category id and a background image
 * name) and lets Android carry it between components as a Parcelable. String constants give table
 * and column names, and appContentColumns lists the five columns. CREATOR rebuilds an instance
 * through the Parcel constructor, which hands off to readFromParcel, the mirror of writeToParcel.
 */
package com.dorbeno.learn.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class AppContent implements Parcelable {

    public static final String WORDS_TABLE = "tbl_words";
    public static final String SENTENCES_TABLE = "tbl_phrases";
    public static final String FAVORITES_WORDS_TABLE = "tbl_favorites_words";
    public static final String FAVORITES_SENTENCES_TABLE = "tbl_favorites_phrases";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NATIVE_CONTENT = "native_content";
    public static final String COLUMN_TARGET_CONTENT = "target_content";
    public static final String COLUMN_ID_CATEGORY = "id_category";
    public static final String COLUMN_ID_BACKGROUND_IMG = "background_img";


    private long id;
    private String nativeContent;
    private String targetContent;
    private long idCategory;
    private String backgroundImg;

    public AppContent(long id, String nativeContent, String targetContent,
                      long idCategory, String backgroundImg) {
        this.id = id;
        this.nativeContent = nativeContent;
        this.targetContent = targetContent;
        this.idCategory = idCategory;
        this.backgroundImg = backgroundImg;
    }

    /**
     * Column order matches the constructor's parameter order, so cursor columns 0 to 4 read with
     * this projection line up with its arguments one to one.
     */
    public static String[] appContentColumns = {
            COLUMN_ID,
            COLUMN_NATIVE_CONTENT,
            COLUMN_TARGET_CONTENT,
            COLUMN_ID_CATEGORY,
            COLUMN_ID_BACKGROUND_IMG};

    /**
     * Leaves both longs at 0 and all three strings null until the setters fill them in.
     */
    public AppContent() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNativeContent() {
        return nativeContent;
    }

    public void setNativeContent(String nativeContent) {
        this.nativeContent = nativeContent;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public long getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(long idCategory) {
        this.idCategory = idCategory;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    /**
     * Reads from the parcel's current position, so the parcel must be positioned at the start of
     * data written by writeToParcel.
     */
    public AppContent(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android's Parcelable mechanism looks up this static field by the name CREATOR; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<AppContent> CREATOR =
            new Parcelable.Creator<AppContent>() {
                public AppContent createFromParcel(Parcel in) {
                    return new AppContent(in);
                }

                public AppContent[] newArray(int size) {
                    return new AppContent[size];
                }
            };


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow the exact order and types of writeToParcel: long, string, string, long, string.
     * Reordering either side alone shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        nativeContent = in.readString();
        targetContent = in.readString();
        idCategory = in.readLong();
        backgroundImg = in.readString();
    }

    /**
     * Logs the flags at verbose level, then writes the fields; writeString accepts null, and
     * readString hands null back on the other side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Log.v("writeToParcel", "writeToParcel..." + flags);

        dest.writeLong(id);
        dest.writeString(nativeContent);
        dest.writeString(targetContent);
        dest.writeLong(idCategory);
        dest.writeString(backgroundImg);
    }
}
