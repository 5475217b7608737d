/*
 * Abstract binding for the purchase item layout. The static inflate and bind methods create a
 * binding for that layout. Subclasses supply setOption, which writes the mOption field that
 * getOption returns.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.R;

/**
 * Binding of one purchase option item; it holds the option variable only.
 */
public abstract class LibPremiumPriridexItemPurchaseBinding extends ViewDataBinding {
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOption;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks.
   */
  protected LibPremiumPriridexItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding option);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOption() {
    // Null until a subclass stores a value through setOption.
    return mOption;
  }

  @NonNull
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Binds to the item layout; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LibPremiumPriridexItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_item_purchase, null, false, component);
  }

  public static LibPremiumPriridexItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding the view against this item layout.
    return (LibPremiumPriridexItemPurchaseBinding)bind(component, view, R.layout.lib_premium_priridex_item_purchase);
  }
}
