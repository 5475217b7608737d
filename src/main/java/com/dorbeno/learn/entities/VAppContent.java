/*
 * Holds one record with six fields, the five of AppContent plus a has-favorites string, and passes
 * it between Android components as a Parcelable. The constants give two view names and the six
 * column names, listed in appContentColumns in constructor order. CREATOR builds instances through
 * the Parcel constructor, which delegates to readFromParcel.
 */
package com.dorbeno.learn.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class VAppContent implements Parcelable {

    public static final String WORDS_VIEW = "v_words";
    public static final String SENTENCES_VIEW = "v_phrases";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NATIVE_CONTENT = "native_content";
    public static final String COLUMN_TARGET_CONTENT = "target_content";
    public static final String COLUMN_ID_CATEGORY = "id_category";
    public static final String COLUMN_ID_BACKGROUND_IMG = "background_img";
    public static final String COLUMN_HAS_FAVORITES = "has_favorites";


    private long id;
    private String nativeContent;
    private String targetContent;
    private long idCategory;
    private String backgroundImg;
    /**
     * A String, not a boolean; the constructor and setter take any text or null, and parceling
     * keeps it as given.
     */
    private String hasFavorites;

    public VAppContent(long id, String nativeContent, String targetContent,
                       long idCategory, String backgroundImg, String hasFavorites) {
        this.id = id;
        this.nativeContent = nativeContent;
        this.targetContent = targetContent;
        this.idCategory = idCategory;
        this.backgroundImg = backgroundImg;
        this.hasFavorites = hasFavorites;
    }

    /**
     * Six entries in constructor order, so column i of a cursor read with this projection feeds
     * parameter i; unlike VAllAppContent there is no content_type column.
     */
    public static String[] appContentColumns = {
            COLUMN_ID,
            COLUMN_NATIVE_CONTENT,
            COLUMN_TARGET_CONTENT,
            COLUMN_ID_CATEGORY,
            COLUMN_ID_BACKGROUND_IMG,
            COLUMN_HAS_FAVORITES};

    /**
     * Longs start at 0 and strings at null until set.
     */
    public VAppContent() {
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

    public String getHasFavorites() {
        return hasFavorites;
    }

    public void setHasFavorites(String hasFavorites) {
        this.hasFavorites = hasFavorites;
    }

    /**
     * Called by CREATOR; reads six values from the parcel's current position via readFromParcel.
     */
    public VAppContent(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android locates this by its fixed field name; newArray yields an array of nulls for the
     * caller to fill.
     */
    public static final Parcelable.Creator<VAppContent> CREATOR =
            new Parcelable.Creator<VAppContent>() {
                public VAppContent createFromParcel(Parcel in) {
                    return new VAppContent(in);
                }

                public VAppContent[] newArray(int size) {
                    return new VAppContent[size];
                }
            };


    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror writeToParcel exactly: long, string, string, long, string, string.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        nativeContent = in.readString();
        targetContent = in.readString();
        idCategory = in.readLong();
        backgroundImg = in.readString();
        hasFavorites = in.readString();
    }

    /**
     * Logs the flags verbosely, then writes two longs and four strings in readFromParcel's order;
     * null strings survive the round trip as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Log.v("writeToParcel", "writeToParcel..." + flags);

        dest.writeLong(id);
        dest.writeString(nativeContent);
        dest.writeString(targetContent);
        dest.writeLong(idCategory);
        dest.writeString(backgroundImg);
        dest.writeString(hasFavorites);
    }
}
