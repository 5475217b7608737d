/*
 * Declares the abstract binding for a bottom sheet layout, holding its sheet container, three text
 * views and three independent bindable option fields. Each field has an abstract setter for
 * subclasses and a getter returning the last stored value. The static inflate and bind overloads
 * end in the data binding library with this layout's resource id, using DataBindingUtil's default
 * component when none is given.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.R;
import com.sellevex.premium.visual.PremiumOptionBinding;

public abstract class LibPremiumPriridexBottomSheetConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewWeek;

  @NonNull
  public final TextView textViewYear;

  /**
   * The three option fields are set separately, and each stays null until its own setter runs.
   */
  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * The views are passed in already resolved. _localFieldCount sets how many observable slots the
   * base class tracks.
   */
  protected LibPremiumPriridexBottomSheetConversationPanelBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout bottomSheet, TextView textViewMonth,
      TextView textViewWeek, TextView textViewYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.textViewMonth = textViewMonth;
    this.textViewWeek = textViewWeek;
    this.textViewYear = textViewYear;
  }

  /**
   * Implementations must store the value in mOptionWeek, or getOptionWeek keeps returning the old
   * one.
   */
  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  /**
   * Implementations must store the value in mOptionMonth for getOptionMonth to match.
   */
  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  /**
   * Implementations must store the value in mOptionYear for getOptionYear to match.
   */
  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent passed, the returned root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent and returns the binding for its
    // root.
    return ViewDataBinding.<LibPremiumPriridexBottomSheetConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the root to a container.
    return ViewDataBinding.<LibPremiumPriridexBottomSheetConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, null, false, component);
  }

  public static LibPremiumPriridexBottomSheetConversationPanelBinding bind(@NonNull View view) {
    // Expects the root view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library lookup is untyped, so the result is cast to this binding type.
    return (LibPremiumPriridexBottomSheetConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel);
  }
}
