/*
 * Exposes the views of the limited-offer premium layout as final fields, plus six bindable detail
 * values and one option value whose setters a subclass must implement. The static inflate methods
 * build the layout R.layout.lib_premium_priridex_activity_limited_offer_premium through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that layout.
 * The constructor stores each view it is handed and registers the two included layout bindings as
 * contained bindings, so they become children of this one.
 */
package com.zenvafen.premium.databinding;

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

import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimittedHeaderBinding;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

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

  /**
   * Binding of the included details layout rather than a plain view; the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final LibPremiumPriridexLayoutDetailsBinding layoutDetails;

  /**
   * Binding of the included header layout; the subclass forwards the option value to it.
   */
  @NonNull
  public final LibPremiumPriridexLayoutLimittedHeaderBinding layoutHeader;

  @NonNull
  public final TextView textViewAutomaticallyRenews;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  @NonNull
  public final TextView textViewTryFreeTrial;

  /**
   * Written only by the subclass setters; null until set, and the getters below return it
   * unchanged.
   */
  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  @Bindable
  protected PremiumDetailBinding mDetail4;

  @Bindable
  protected PremiumDetailBinding mDetail5;

  @Bindable
  protected PremiumDetailBinding mDetail6;

  /**
   * Drives the header include and the free-trial text; the subclass reads it when binding and
   * again when that text is clicked.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * Called only by the subclass, with views already looked up from the inflated layout;
   * _localFieldCount is how many observable fields the base class tracks for change callbacks.
   */
  protected LibPremiumPriridexActivityLimitedOfferPremiumBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Guideline guidelineFooter, Guideline guidelineHeader,
      Guideline guidelineLeft, Guideline guidelineRight, AppCompatImageView imageViewClose,
      AppCompatImageView imageViewLogo, LibPremiumPriridexLayoutDetailsBinding layoutDetails,
      LibPremiumPriridexLayoutLimittedHeaderBinding layoutHeader, TextView textViewAutomaticallyRenews,
      TextView textViewPrivacyPolicy, TextView textViewTermsOfUse, TextView textViewTryFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.layoutDetails = layoutDetails;
    // Registering the include ties it to this binding as its parent binding.
    setContainedBinding(this.layoutDetails);
    this.layoutHeader = layoutHeader;
    setContainedBinding(this.layoutHeader);
    this.textViewAutomaticallyRenews = textViewAutomaticallyRenews;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
  }

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  /**
   * The subclass stores the value and, for most details, also marks it dirty and schedules a
   * rebind.
   */
  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  @Nullable
  public PremiumDetailBinding getDetail6() {
    return mDetail6;
  }

  public abstract void setDetail6(@Nullable PremiumDetailBinding detail6);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; root and attachToRoot are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding; component supplies binding
    // adapters and may be null.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere and gets no parent layout params.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, null, false, component);
  }

  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view) {
    // Attaches a binding to an existing view inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from lib_premium_priridex_activity_limited_offer_premium.
    return (LibPremiumPriridexActivityLimitedOfferPremiumBinding)bind(component, view, R.layout.lib_premium_priridex_activity_limited_offer_premium);
  }
}
