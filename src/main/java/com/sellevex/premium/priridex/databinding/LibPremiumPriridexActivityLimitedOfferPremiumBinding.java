/*
 * Declares the abstract binding for the limited-offer layout, holding typed references to its
 * guidelines, close and logo images, two included sub-layout bindings and four text views, plus
 * one bindable view-model field. Every static inflate and bind overload ends in the data binding
 * library's inflateInternal or bind with this layout's resource id. The overloads without a
 * component argument substitute DataBindingUtil's default component. Subclasses supply setVm,
 * which stores the model in mVm and schedules the views to be refreshed from it.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.R;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferVM;

public abstract class LibPremiumPriridexActivityLimitedOfferPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final LibPremiumPriridexLayoutDetailsBinding layoutDetails;

  @NonNull
  public final LibPremiumPriridexLayoutLimitedHeaderBinding layoutHeader;

  @NonNull
  public final TextView textViewAutomaticallyRenews;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  @NonNull
  public final TextView textViewTryFreeTrial;

  /**
   * Written only by the subclass setVm, so it stays null until a model is set, and getVm returns
   * that same reference.
   */
  @Bindable
  protected LimitedOfferVM mVm;

  /**
   * The views arrive already resolved by the caller. _localFieldCount tells the base class how
   * many observable slots to track for change callbacks.
   */
  protected LibPremiumPriridexActivityLimitedOfferPremiumBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Guideline guidelineFooter, Guideline guidelineHeader,
      Guideline guidelineLeft, Guideline guidelineRight, AppCompatImageView imageViewClose,
      AppCompatImageView imageViewLogo, LibPremiumPriridexLayoutDetailsBinding layoutDetails,
      LibPremiumPriridexLayoutLimitedHeaderBinding layoutHeader, TextView textViewAutomaticallyRenews,
      TextView textViewPrivacyPolicy, TextView textViewTermsOfUse, TextView textViewTryFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.layoutDetails = layoutDetails;
    this.layoutHeader = layoutHeader;
    this.textViewAutomaticallyRenews = textViewAutomaticallyRenews;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
  }

  /**
   * Implementations must assign mVm and mark the binding dirty; otherwise getVm and the bound
   * views fall out of step.
   */
  public abstract void setVm(@Nullable LimitedOfferVM vm);

  @Nullable
  public LimitedOfferVM getVm() {
    return mVm;
  }

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached view tree, because the delegate passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout resource under the given parent and returns the binding
    // attached to its root view; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(
        inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a root with no parent layout parameters, which the
    // caller must add to a container itself.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(
        inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, null, false, component);
  }

  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view) {
    // Expects the root view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library lookup is untyped, so the result is cast to this binding type.
    return (LibPremiumPriridexActivityLimitedOfferPremiumBinding)bind(component, view, R.layout.lib_premium_priridex_activity_limited_offer_premium);
  }
}
