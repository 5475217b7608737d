/*
 * Unlike the support library class, which extends TextView directly, this one extends AndroidX's.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the support library's AppCompatTextView, because Droppy 0.6.0 (the served version, built
 * before AndroidX) extends it and the support library is not in the build: the AndroidX class under the old
 * name, with the constructors Droppy calls.
 */
public class AppCompatTextView extends androidx.appcompat.widget.AppCompatTextView {

    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
