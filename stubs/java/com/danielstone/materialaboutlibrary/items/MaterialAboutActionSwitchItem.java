/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary.items;

/**
 * A row with a switch: a tap flips the switch and then runs the action.
 */
public class MaterialAboutActionSwitchItem extends MaterialAboutItem {

    private boolean checked;

    private MaterialAboutActionSwitchItem(Builder builder) {
        super(builder.text, builder.textRes, builder.subText, builder.subTextRes, builder.iconRes,
                builder.showIcon, builder.onClickAction);
        this.checked = builder.checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class Builder extends MaterialAboutItem.Builder<Builder> {
        private boolean checked;

        @Override
        Builder self() {
            return this;
        }

        public Builder checked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public MaterialAboutActionSwitchItem build() {
            return new MaterialAboutActionSwitchItem(this);
        }
    }
}
