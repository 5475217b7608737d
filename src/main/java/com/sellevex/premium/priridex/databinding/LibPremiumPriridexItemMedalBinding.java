/*
 * Data-binding class for the medal item layout. It holds final references to four guidelines, the
 * icon image and one view of that layout, plus a bindable option value. The static inflate
 * overloads build the layout from R.layout.lib_premium_priridex_item_medal, and bind wraps a view
 * that has already been inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Storing the option is left
 * to the abstract setOption.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.priridex.R;

public abstract class LibPremiumPriridexItemMedalBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewMedaIcon;

  @NonNull
  public final View libPremiumPriridexView;

  @Bindable
  protected PremiumOptionBinding mOption;

  protected LibPremiumPriridexItemMedalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, ImageView imageViewMedaIcon,
      View libPremiumPriridexView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
    // already looked up, and this class only keeps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageViewMedaIcon = imageViewMedaIcon;
    this.libPremiumPriridexView = libPremiumPriridexView;
  }

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumPriridexItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.lib_premium_priridex_item_medal fixes the layout, so the returned binding always
    // has this class's view fields.
    return ViewDataBinding.<LibPremiumPriridexItemMedalBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout has no parent, and LayoutInflater
    // ignores the layout parameters of its top element.
    return ViewDataBinding.<LibPremiumPriridexItemMedalBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_item_medal, null, false, component);
  }

  public static LibPremiumPriridexItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexItemMedalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding type to build for the view, and
    // the cast narrows the result to this class.
    return (LibPremiumPriridexItemMedalBinding)bind(component, view, R.layout.lib_premium_priridex_item_medal);
  }
}
