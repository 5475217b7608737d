package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for android-simple-tooltip (io.github.douglasjunior), which is not served here: a popup
 * with the text in the given colours, shown below the anchor view and dismissed by a touch outside.
 * Animation, overlay, gravity and highlight shape are accepted and not drawn.
 */
public class SimpleTooltip {

    private final PopupWindow popupWindow;
    private final View anchorView;

    private SimpleTooltip(Builder builder) {
        TextView textView = new TextView(builder.context);
        textView.setText(builder.textResource);
        textView.setTextColor(builder.textColor);
        textView.setBackgroundColor(builder.backgroundColor);
        int padding = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        anchorView = builder.anchorView;
        OnDismissListener onDismissListener = builder.onDismissListener;
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(SimpleTooltip.this);
            }
        });
    }

    public void show() {
        anchorView.post(() -> popupWindow.showAsDropDown(anchorView));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int textResource;
        private int backgroundColor;
        private int textColor;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(int textResource) {
            this.textResource = textResource;
            return this;
        }

        public Builder gravity(int gravity) {
            return this;
        }

        public Builder highlightShape(int highlightShape) {
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * The colour is ignored, because this stub draws no arrow; the library colours the
         * tooltip's arrow with it.
         */
        public Builder arrowColor(int arrowColor) {
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Builds without checks. The library's build throws IllegalArgumentException when no
         * anchor view was set, while here a missing anchor fails only later, with a
         * NullPointerException in show.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
