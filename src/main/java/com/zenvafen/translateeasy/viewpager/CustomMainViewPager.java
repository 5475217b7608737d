/*
 * Adds nothing to ViewPager. The two constructors let the pager be built in code or inflated from
 * layout XML, which passes the attributes.
 */
package com.zenvafen.translateeasy.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the main screen's four tabs (activity_main).
 */
public class CustomMainViewPager extends ViewPager {

    public CustomMainViewPager(Context context) {
        super(context);
    }

    public CustomMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
