/*
 * Offers static view helpers: dp-to-pixel conversion, hiding the soft keyboard, and a tooltip with
 * the app's colours. Each helper works directly on the Context, Activity or View it is given.
 */
package com.zenvafen.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvafen.helper.R;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import javax.annotation.Nullable;

public class ViewUtils {

    private ViewUtils() {

    }

    public static float dpToPx(Context applicationContext, float dp) {
        // A null context yields 0 instead of throwing.
        if (applicationContext == null) return 0;
        Resources resources = applicationContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Multiplies dp by the display density, so 16 dp on a density of 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static void hideKeyboad(@Nullable Activity activity) {
        // Returns quietly when there is no activity or no input method service.
        if (activity==null)return;
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm==null)return;
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null)
            view = new View(activity);
        // Flags 0 hides the keyboard without any special conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showTooltip(Context applicationContext, View anchor, int textResource, int gravity, SimpleTooltip.OnDismissListener dismissListener) {
        // Passes 0 as the shape resource.
        showTooltip(applicationContext, anchor, textResource, gravity, 0, dismissListener);
    }

    /**
     * The background and arrow use R.color.colorPrimary and the text uses R.color.white, all read
     * from applicationContext. The tooltip is animated, its overlay is not transparent, and it is
     * shown as soon as it is built.
     */
    public static void showTooltip(Context applicationContext, View anchor, int textResource, int gravity, int shapeResource, SimpleTooltip.OnDismissListener dismissListener) {
        SimpleTooltip tooltip = new SimpleTooltip.Builder(applicationContext)
                .animated(true)
                .transparentOverlay(false)
                .anchorView(anchor)
                .text(textResource)
                .gravity(gravity)
                .highlightShape(shapeResource)
                .backgroundColor(applicationContext.getResources().getColor(R.color.colorPrimary))
                .arrowColor(applicationContext.getResources().getColor(R.color.colorPrimary))
                .textColor(applicationContext.getResources().getColor(R.color.white))
                .onDismissListener(dismissListener)
                .build();
        tooltip.show();
    }
}
