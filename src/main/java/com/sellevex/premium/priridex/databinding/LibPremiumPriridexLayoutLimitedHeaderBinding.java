/*
 * Declares the typed view fields and the option variable for the limited-offer header layout, with
 * static factories that inflate or bind that layout. Callers obtain an instance from inflate or
 * bind, then hand it an option through setOption, which a subclass implements.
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
 * Binding of the limited-offer header: a title and the price message of its option.
 */
public abstract class LibPremiumPriridexLayoutLimitedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewLimitedOffer;

  @NonNull
  public final android.widget.TextView textViewPrice;

  /**
   * Protected so the implementing subclass can write it in setOption; getOption only returns it.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOption;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, and it is
   * passed to the superclass unchanged.
   */
  protected LibPremiumPriridexLayoutLimitedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewLimitedOffer, android.widget.TextView textViewPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLimitedOffer = textViewLimitedOffer;
    this.textViewPrice = textViewPrice;
  }

  public abstract void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding option);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumPriridexLayoutLimitedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexLayoutLimitedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated; both overloads inflate the same layout through
    // inflateInternal.
    return ViewDataBinding.<LibPremiumPriridexLayoutLimitedHeaderBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_layout_limited_header, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexLayoutLimitedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexLayoutLimitedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexLayoutLimitedHeaderBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_layout_limited_header, null, false, component);
  }

  public static LibPremiumPriridexLayoutLimitedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexLayoutLimitedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (LibPremiumPriridexLayoutLimitedHeaderBinding)bind(component, view, R.layout.lib_premium_priridex_layout_limited_header);
  }
}
