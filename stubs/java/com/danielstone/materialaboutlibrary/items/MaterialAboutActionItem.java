/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary.items;

/**
 * A row that runs its action when tapped.
 */
public class MaterialAboutActionItem extends MaterialAboutItem {

    private MaterialAboutActionItem(Builder builder) {
        super(builder.text, builder.textRes, builder.subText, builder.subTextRes, builder.iconRes,
                builder.showIcon, builder.onClickAction);
    }

    public static class Builder extends MaterialAboutItem.Builder<Builder> {

        @Override
        Builder self() {
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
