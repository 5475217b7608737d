/*
 * Declares the view fields and bindable variables for the premium content panel and offers static
 * factories that inflate or bind its layout. The constructor receives each view from a subclass
 * that has located them, and stores them in final fields. The bindable option and detail fields
 * are protected so that a subclass's abstract setters can write them and schedule rebinds, while
 * the getters here only read them. The inflate and bind overloads without a component forward to
 * the default component from DataBindingUtil.
 */
package com.sellevex.premium.priridex.databinding;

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

import com.sellevex.premium.priridex.R;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;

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
   * Binding of an included details layout, exposed so its own views and variables can be reached
   * through this one.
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
   * The generic option, held apart from the week, month and year options below, each readable
   * through its getter.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * Five detail entries, each stored only through its abstract setter in a subclass.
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

  /**
   * _localFieldCount tells the base class how many observable listener slots the subclass will
   * register.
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
    this.progressBarLoading = progressBarLoading;
    this.textViewFreeTrial = textViewFreeTrial;
    this.textViewOtherPlans = textViewOtherPlans;
    this.textViewPremium = textViewPremium;
    this.textViewUpgrade = textViewUpgrade;
    this.viewUpgradePremium = viewUpgradePremium;
  }

  /**
   * Abstract so the subclass can set its dirty bits and request a rebind along with storing the
   * value.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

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

  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on R.layout.lib_premium_priridex_content_conversation_panel producing this
    // binding type.
    return (LibPremiumPriridexContentConversationPanelBinding) ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing a null parent means layout params from the layout's root are not applied until the
    // view is added somewhere.
    return (LibPremiumPriridexContentConversationPanelBinding) ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, null, false, bindingComponent);
  }

  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind matches the view against this layout id, and the cast narrows the result to
    // this binding type.
    return (LibPremiumPriridexContentConversationPanelBinding) bind(bindingComponent, view, R.layout.lib_premium_priridex_content_conversation_panel);
  }
}
