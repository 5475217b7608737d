/*
 * Looks up the six views of FragmentHistory by resource id and assigns them to its package-private
 * @BindView fields. ButterKnife.bind in onCreateView creates an instance, and unbind nulls the
 * same fields again.
 */
package com.zenvafen.translateeasy.Fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class FragmentHistory_ViewBinding<T extends FragmentHistory> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentHistory_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.enterSearchLayout = Utils.findRequiredViewAsType(source, R.id.enter_search_layout, "field 'enterSearchLayout'", RelativeLayout.class);
    target.enterSearchHistory = Utils.findRequiredViewAsType(source, R.id.enter_search_history, "field 'enterSearchHistory'", EditText.class);
    target.closeSearchImage = Utils.findRequiredViewAsType(source, R.id.close_search_image, "field 'closeSearchImage'", ImageView.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recycler_view, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.nativeAdsLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enterSearchLayout = null;
    target.enterSearchHistory = null;
    target.closeSearchImage = null;
    target.historyRecyclerView = null;
    target.searchHistoryRecyclerView = null;
    target.nativeAdsLayout = null;

    // A null target marks the binding as cleared.
    this.target = null;
  }
}
