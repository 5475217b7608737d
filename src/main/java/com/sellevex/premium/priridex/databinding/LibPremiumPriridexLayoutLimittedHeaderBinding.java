/*
 * Holds the title view and the option variable for the older limited-offer header layout, and
 * provides static factories that inflate or bind that layout. A subclass supplies setOption, and
 * getOption returns whatever was last stored.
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
 * Binding of the older limited-offer header layout; it holds the option variable only.
 */
public abstract class LibPremiumPriridexLayoutLimittedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textViewLimitedOffer;

  /**
   * The subclass writes this in setOption; getOption only reads it.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOption;

  /**
   * Only one view is held; _localFieldCount goes to the superclass as given.
   */
  protected LibPremiumPriridexLayoutLimittedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewLimitedOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLimitedOffer = textViewLimitedOffer;
  }

  /**
   * Implemented by the subclass, which decides whether storing an option triggers a rebind.
   */
  public abstract void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding option);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumPriridexLayoutLimittedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexLayoutLimittedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this older layout, which differs from the one used by
    // LibPremiumPriridexLayoutLimitedHeaderBinding only by spelling.
    return ViewDataBinding.<LibPremiumPriridexLayoutLimittedHeaderBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_layout_limitted_header, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexLayoutLimittedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexLayoutLimittedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LibPremiumPriridexLayoutLimittedHeaderBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_layout_limitted_header, null, false, component);
  }

  public static LibPremiumPriridexLayoutLimittedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexLayoutLimittedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this older layout.
    return (LibPremiumPriridexLayoutLimittedHeaderBinding)bind(component, view, R.layout.lib_premium_priridex_layout_limitted_header);
  }
}
