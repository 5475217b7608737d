/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary.items;

import android.content.Context;

/**
 * One row of a card: a text or text resource, an optional sub text, an optional icon and the
 * action run when the row is tapped.
 */
public abstract class MaterialAboutItem {

    private final CharSequence text;
    private final int textRes;
    private final CharSequence subText;
    private final int subTextRes;
    private final int iconRes;
    private final boolean showIcon;
    private final MaterialAboutItemOnClickAction onClickAction;

    MaterialAboutItem(CharSequence text, int textRes, CharSequence subText, int subTextRes, int iconRes,
                      boolean showIcon, MaterialAboutItemOnClickAction onClickAction) {
        this.text = text;
        this.textRes = textRes;
        this.subText = subText;
        this.subTextRes = subTextRes;
        this.iconRes = iconRes;
        this.showIcon = showIcon;
        this.onClickAction = onClickAction;
    }

    public CharSequence getText(Context context) {
        return textRes != 0 ? context.getString(textRes) : text;
    }

    /**
     * Null when the item has no sub text.
     */
    public CharSequence getSubText(Context context) {
        return subTextRes != 0 ? context.getString(subTextRes) : subText;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean shouldShowIcon() {
        return showIcon;
    }

    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    abstract static class Builder<B extends Builder<B>> {
        CharSequence text;
        int textRes;
        CharSequence subText;
        int subTextRes;
        int iconRes;
        boolean showIcon = true;
        MaterialAboutItemOnClickAction onClickAction;

        abstract B self();

        public B text(CharSequence text) {
            this.text = text;
            this.textRes = 0;
            return self();
        }

        public B text(int textRes) {
            this.textRes = textRes;
            this.text = null;
            return self();
        }

        public B subText(CharSequence subText) {
            this.subText = subText;
            this.subTextRes = 0;
            return self();
        }

        public B subText(int subTextRes) {
            this.subTextRes = subTextRes;
            this.subText = null;
            return self();
        }

        /**
         * In this stub the icon is only a resource id; the library's builder also accepts a
         * Drawable.
         */
        public B icon(int iconRes) {
            this.iconRes = iconRes;
            return self();
        }

        public B showIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return self();
        }

        public B setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return self();
        }
    }
}
