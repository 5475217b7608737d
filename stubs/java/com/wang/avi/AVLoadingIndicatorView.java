/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi:library), because that library is not served
 * here. The app only places it in layouts and shows or hides it: an indeterminate progress
 * indicator that animates while visible.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading indicator that spins while it is visible.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    /**
     * Shows the platform's indeterminate ProgressBar, not the library's indicator animations, and
     * the library's indicator attributes are not read.
     */
    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
