/*
 * ViewPager whose swiping is switched on and off through setEnabledPaging.
 */
package com.sellevex.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var enabledPaging = true

    fun setEnabledPaging(enabled: Boolean) {
        enabledPaging = enabled
    }

    /**
     * With paging off, both touch methods return false without calling super. The pager then
     * neither moves nor takes touches away from its children, while setCurrentItem keeps working.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = enabledPaging && super.onTouchEvent(ev)

    /**
     * This is the check that, when paging is on, lets the pager take a drag away from a child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        enabledPaging && super.onInterceptTouchEvent(ev)
}
