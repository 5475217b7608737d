/*
 * ButterKnife binding that finds the fragment's two RecyclerViews and its ad card in the inflated
 * view and assigns them to its fields. unbind sets those fields back to null.
 */
package com.zenvafen.translateeasy.Fragment.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class FragmentHistoryFavorites_ViewBinding implements Unbinder {
  private FragmentHistoryFavorites target;

  @UiThread
  public FragmentHistoryFavorites_ViewBinding(FragmentHistoryFavorites target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in the error message.
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recycler_view, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.nativeAdsLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHistoryFavorites target = this.target;
    // Binding can be released only once. The target is cleared before the views, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
    target.searchHistoryRecyclerView = null;
    target.nativeAdsLayout = null;
  }
}
