/*
 * Binds FragmentHistoryRecord's three view fields by id from an inflated layout and clears them
 * again on unbind.
 */
package com.zenvafen.translateeasy.Fragment.history;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class FragmentHistoryRecord_ViewBinding implements Unbinder {
  private FragmentHistoryRecord target;

  public FragmentHistoryRecord_ViewBinding(FragmentHistoryRecord target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recycler_view, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.nativeAdsLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    FragmentHistoryRecord target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
    target.searchHistoryRecyclerView = null;
    target.nativeAdsLayout = null;
  }
}
