/*
 * Stand-in for DilatingDotsProgressBar (com.github.justzak:dilatingdotsprogressbar), because that
 * library is not served here. Only the members the app calls: showNow() shows the waiting
 * indicator at once and hideNow() hides it at once.
 */
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A waiting indicator shown while a chat bubble has no text yet.
 */
public class DilatingDotsProgressBar extends ProgressBar {

    /**
     * The platform's indeterminate spinner stands in for the library's row of dilating dots.
     */
    public DilatingDotsProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /**
     * Shows the indicator without delay.
     */
    public void showNow() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Hides the indicator without delay.
     */
    public void hideNow() {
        setVisibility(View.GONE);
    }
}
