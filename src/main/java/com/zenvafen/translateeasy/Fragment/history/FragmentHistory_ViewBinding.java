/*
 * Finds FragmentHistory's toolbar, search row, search text box, close icon, tab bar and pager by
 * id in the given root view and stores them in its fields; unbind sets all six back to null.
 */
package com.zenvafen.translateeasy.Fragment.history;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvafen.translateeasy.R;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type throws, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.history_toolbar, "field 'toolbar'", Toolbar.class);
    target.enterSearchLayout = Utils.findRequiredViewAsType(source, R.id.enter_search_layout, "field 'enterSearchLayout'", RelativeLayout.class);
    target.enterSearchHistory = Utils.findRequiredViewAsType(source, R.id.enter_search_history, "field 'enterSearchHistory'", EditText.class);
    target.closeSearchImage = Utils.findRequiredViewAsType(source, R.id.close_search_image, "field 'closeSearchImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.history_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentHistory target = this.target;
    // Unbinding twice throws because the first call clears target. After unbind, the fragment's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enterSearchLayout = null;
    target.enterSearchHistory = null;
    target.closeSearchImage = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
