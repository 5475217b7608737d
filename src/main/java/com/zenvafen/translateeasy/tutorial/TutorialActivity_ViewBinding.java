/*
 * Connects TutorialActivity's four annotated view fields to the views with the matching ids and
 * clears them again. The one-argument constructor searches from the activity window's decor view.
 * Each lookup throws if its id is absent or, for the typed ones, if the view has another class,
 * with the quoted field name in the message. unbind() may run once: it nulls all four fields, and
 * a second call throws IllegalStateException.
 */
package com.zenvafen.translateeasy.tutorial;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvafen.translateeasy.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.tutorial_close, "field 'closeButton'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tutorial_indicator, "field 'indicator'", TabLayout.class);
    target.indicatorContainer = Utils.findRequiredView(source, R.id.tutorial_tabs_container, "field 'indicatorContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.viewPager = null;
    target.indicator = null;
    target.indicatorContainer = null;
  }
}
