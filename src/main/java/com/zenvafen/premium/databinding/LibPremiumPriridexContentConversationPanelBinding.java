/*
 * Holds the views and variables of the conversation panel layout: one final field per view plus
 * the included details binding, nine bindable variables with getters, and abstract setters left to
 * a subclass. The subclass constructor passes the views here in a fixed order. The static inflate
 * and bind methods go through ViewDataBinding and DataBindingUtil to produce the binding for this
 * layout.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * The view fields are public and final and set once in the constructor, so callers reach any view
 * directly without looking it up.
 */
public abstract class LibPremiumPriridexContentConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBottomButtons;

  @NonNull
  public final Guideline guidelineBottom;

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
   * Binding of the included details layout; the panel's five detail variables are forwarded to it.
   */
  @NonNull
  public final LibPremiumPriridexLayoutDetailsBinding layoutDetails;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewFreeTrial;

  @NonNull
  public final TextView textViewOtherPlans;

  @NonNull
  public final TextView textViewPremium;

  @NonNull
  public final TextView textViewUpgrade;

  @NonNull
  public final View viewUpgradePremium;

  /**
   * These bindable fields are written by the subclass setters and read by the getters below, and
   * they stay null until set.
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
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected LibPremiumPriridexContentConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottomButtons, Guideline guidelineBottom,
      Guideline guidelineFooter, Guideline guidelineHeader, Guideline guidelineLeft,
      Guideline guidelineRight, AppCompatImageView imageViewClose, AppCompatImageView imageViewLogo,
      LibPremiumPriridexLayoutDetailsBinding layoutDetails, ProgressBar progressBarLoading,
      TextView textViewFreeTrial, TextView textViewOtherPlans, TextView textViewPremium,
      TextView textViewUpgrade, View viewUpgradePremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottomButtons = barrierBottomButtons;
    this.guidelineBottom = guidelineBottom;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.layoutDetails = layoutDetails;
    // setContainedBinding links the included binding to this one as its container, right after the
    // field is assigned.
    setContainedBinding(this.layoutDetails);
    this.progressBarLoading = progressBarLoading;
    this.textViewFreeTrial = textViewFreeTrial;
    this.textViewOtherPlans = textViewOtherPlans;
    this.textViewPremium = textViewPremium;
    this.textViewUpgrade = textViewUpgrade;
    this.viewUpgradePremium = viewUpgradePremium;
  }

  /**
   * The setters are abstract because storing the value alone is not enough: the subclass must also
   * mark its dirty bit and schedule a rebind.
   */
  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  /**
   * Each getter returns the last value set, which may be null.
   */
  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true, the inflated view is
   * added to root.
   */
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the panel layout through ViewDataBinding.inflateInternal with the component given
    // by the caller.
    return ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent view and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, null, false, component);
  }

  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type, so the view must come from the panel layout.
    return (LibPremiumPriridexContentConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_content_conversation_panel);
  }
}
