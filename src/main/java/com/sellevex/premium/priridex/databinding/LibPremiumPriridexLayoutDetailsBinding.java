/*
 * Data-binding class for the details layout, which holds up to five detail rows of an icon and a
 * SizeAwareTextView, separator views and a left guideline. Five bindable PremiumDetailBinding
 * values, one for each row, each have an abstract setter and a getter that returns the stored
 * field. The inflate overloads build R.layout.lib_premium_priridex_layout_details, and bind wraps
 * a view that has already been inflated. The nullable view fields (guidelineLeft, the fifth row's
 * views and all four separators) may be null, so callers must check them before use, while rows
 * one to four are marked non-null.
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

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.SizeAwareTextView;
import com.sellevex.premium.priridex.R;

public abstract class LibPremiumPriridexLayoutDetailsBinding extends ViewDataBinding {

  @Nullable
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView imageViewDetail1;

  @NonNull
  public final ImageView imageViewDetail2;

  @NonNull
  public final ImageView imageViewDetail3;

  @NonNull
  public final ImageView imageViewDetail4;

  @Nullable
  public final ImageView imageViewDetail5;

  @NonNull
  public final SizeAwareTextView textViewDetail1;

  @NonNull
  public final SizeAwareTextView textViewDetail2;

  @NonNull
  public final SizeAwareTextView textViewDetail3;

  @NonNull
  public final SizeAwareTextView textViewDetail4;

  @Nullable
  public final SizeAwareTextView textViewDetail5;

  @Nullable
  public final View viewSeparator1;

  @Nullable
  public final View viewSeparator2;

  @Nullable
  public final View viewSeparator3;

  @Nullable
  public final View viewSeparator4;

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

  protected LibPremiumPriridexLayoutDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, ImageView imageViewDetail1,
      ImageView imageViewDetail2, ImageView imageViewDetail3, ImageView imageViewDetail4,
      ImageView imageViewDetail5, SizeAwareTextView textViewDetail1,
      SizeAwareTextView textViewDetail2, SizeAwareTextView textViewDetail3,
      SizeAwareTextView textViewDetail4, SizeAwareTextView textViewDetail5, View viewSeparator1,
      View viewSeparator2, View viewSeparator3, View viewSeparator4) {
    // Assigns the views in the order of the parameters; the nullable ones may arrive as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.imageViewDetail1 = imageViewDetail1;
    this.imageViewDetail2 = imageViewDetail2;
    this.imageViewDetail3 = imageViewDetail3;
    this.imageViewDetail4 = imageViewDetail4;
    this.imageViewDetail5 = imageViewDetail5;
    this.textViewDetail1 = textViewDetail1;
    this.textViewDetail2 = textViewDetail2;
    this.textViewDetail3 = textViewDetail3;
    this.textViewDetail4 = textViewDetail4;
    this.textViewDetail5 = textViewDetail5;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
    this.viewSeparator4 = viewSeparator4;
  }

  /**
   * Each of the five setters is abstract, so a subclass decides how storing a detail affects
   * pending bindings.
   */
  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  @NonNull
  public static LibPremiumPriridexLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; if attachToRoot is true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes sure the created binding exposes this class's view fields.
    return ViewDataBinding.<LibPremiumPriridexLayoutDetailsBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_layout_details, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater ignores the layout parameters of the top element.
    return ViewDataBinding.<LibPremiumPriridexLayoutDetailsBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_layout_details, null, false, component);
  }

  public static LibPremiumPriridexLayoutDetailsBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to come from the details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexLayoutDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type that the data binding library builds, and the cast
    // narrows it to this class.
    return (LibPremiumPriridexLayoutDetailsBinding)bind(component, view, R.layout.lib_premium_priridex_layout_details);
  }
}
