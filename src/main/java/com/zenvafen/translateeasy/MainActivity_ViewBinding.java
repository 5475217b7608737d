/*
 * Connects MainActivity's view fields to views looked up by id, and clears those fields again
 * later. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is in place. unbind nulls every field and drops the target, which makes
 * it single-use.
 */
package com.zenvafen.translateeasy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvafen.translateeasy.viewpager.CustomMainViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at once with the quoted field name in the
    // message instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomMainViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.thankImage = Utils.findRequiredViewAsType(source, R.id.thank_image, "field 'thankImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the null check above
    // and throws.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mainLayout = null;
    target.thankImage = null;
  }
}
