/*
 * Declares the typed binding for the generic subscription-expired layout. Ten final fields give
 * direct access to its id'd views, and static inflate and bind methods produce instances.
 * Overloads without a component use DataBindingUtil's default one. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, both with
 * R.layout.lib_premium_subscription_expired, which the module's mapper turns into
 * LibPremiumSubscriptionExpiredBindingImpl.
 */
package com.sellevex.premium.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.R;

public abstract class LibPremiumSubscriptionExpiredBinding extends ViewDataBinding {
  /**
   * Marked non-null; the Impl fills each of these fields once, at construction, from its own slot
   * in the array that mapBindings returns.
   */
  @NonNull
  public final ImageView imageViewPremiumIcon;

  @NonNull
  public final TextView textViewAccept;

  @NonNull
  public final TextView textViewBody1;

  @NonNull
  public final TextView textViewBody2;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewAcceptVerticalCenter;

  @NonNull
  public final View viewBodyFrame;

  @NonNull
  public final View viewCrownBottomPadding;

  @NonNull
  public final View viewTitleBackground;

  /**
   * The parameter order differs from the slot order in the Impl's id table, so the Impl must cast
   * its slots to match these positions.
   */
  protected LibPremiumSubscriptionExpiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewPremiumIcon, TextView textViewAccept,
      TextView textViewBody1, TextView textViewBody2, TextView textViewCancel,
      TextView textViewTitle, View viewAcceptVerticalCenter, View viewBodyFrame,
      View viewCrownBottomPadding, View viewTitleBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPremiumIcon = imageViewPremiumIcon;
    this.textViewAccept = textViewAccept;
    this.textViewBody1 = textViewBody1;
    this.textViewBody2 = textViewBody2;
    this.textViewCancel = textViewCancel;
    this.textViewTitle = textViewTitle;
    this.viewAcceptVerticalCenter = viewAcceptVerticalCenter;
    this.viewBodyFrame = viewBodyFrame;
    this.viewCrownBottomPadding = viewCrownBottomPadding;
    this.viewTitleBackground = viewTitleBackground;
  }

  @NonNull
  public static LibPremiumSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which entry of the mapper's lookup table handles the inflated view.
    return ViewDataBinding.<LibPremiumSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.lib_premium_subscription_expired, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching, so the root gets no container layout
    // parameters.
    return ViewDataBinding.<LibPremiumSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.lib_premium_subscription_expired, null, false, component);
  }

  public static LibPremiumSubscriptionExpiredBinding bind(@NonNull View view) {
    // Expects the root of an already inflated instance of this layout; the mapper throws if its
    // tag is missing or names another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static LibPremiumSubscriptionExpiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Example: a view tagged "layout/lib_premium_priridex_subscription_expired_0" is rejected
    // here, because the id passed selects the generic case.
    return (LibPremiumSubscriptionExpiredBinding)bind(component, view, R.layout.lib_premium_subscription_expired);
  }
}
