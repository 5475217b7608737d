/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary.model;

import android.content.Context;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of items.
 */
public class MaterialAboutCard {

    private final CharSequence title;
    private final int titleRes;
    private final List<MaterialAboutItem> items;

    private MaterialAboutCard(Builder builder) {
        this.title = builder.title;
        this.titleRes = builder.titleRes;
        this.items = builder.items;
    }

    /**
     * Null when the card has no title.
     */
    public CharSequence getTitle(Context context) {
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

    public List<MaterialAboutItem> getItems() {
        return items;
    }

    /**
     * This builder sets only a title and items; the library's card builder also sets title and
     * card colours.
     */
    public static class Builder {
        private CharSequence title;
        private int titleRes;
        private final List<MaterialAboutItem> items = new ArrayList<>();

        public Builder title(CharSequence title) {
            this.title = title;
            this.titleRes = 0;
            return this;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            this.title = null;
            return this;
        }

        public Builder addItem(MaterialAboutItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
