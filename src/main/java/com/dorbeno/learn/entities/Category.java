/*
 * Immutable value for one category row, with the table and column names that queries against it
 * use.
 */
package com.dorbeno.learn.entities;

/**
 * One row of tbl_categories. allColumns lists the columns in constructor order, since
 * DatabaseHelper reads the cursor by position; image is the name of the category's drawable.
 */
public class Category {

    public static final String TABLE_NAME = "tbl_categories";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_BACKGROUND_IMG = "background_img";
    public static final String COLUMN_PREMIUM = "premium";

    public static String[] allColumns = {
            COLUMN_ID,
            COLUMN_NAME,
            COLUMN_IMAGE,
            COLUMN_BACKGROUND_IMG,
            COLUMN_PREMIUM};

    private final long id;
    private final String name;
    private final String image;
    private final String backgroundImg;
    /**
     * Kept as the raw integer from the column; isPremium turns it into a boolean.
     */
    private final int premium;

    /**
     * Arguments come in the same order as allColumns: id, name, image, background_img, premium.
     */
    public Category(long id, String name, String image, String backgroundImg, int premium) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.backgroundImg = backgroundImg;
        this.premium = premium;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Any non-zero value in the premium column marks the category as premium.
     */
    public boolean isPremium() {
        // Example: a stored 0 gives false; 1, or any other value such as -1, gives true.
        return premium != 0;
    }
}
