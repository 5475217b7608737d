/*
 * Declares the binding for a category card. It exposes the premium icon view and a CategoryElement
 * variable whose name and image fill the card. setCategory is left to the concrete class, which
 * stores the value and schedules a rebind. The static inflate and bind methods create or attach a
 * binding for the learn_category_element layout, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.dorbeno.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbeno.learn.R;
import com.dorbeno.learn.views.binding.CategoryElement;

public abstract class LearnCategoryElementBinding extends ViewDataBinding {

  // Views with ids
  @NonNull
  public final ImageView categoryPremiumIcon;
  // Variables
  @Bindable
  protected CategoryElement mCategory;
  // Variable Getters
  public CategoryElement getCategory() {
    // Returns the last value given to setCategory, or null before the first call.
    return mCategory;
  }

  // Methods - Setters
  public abstract void setCategory(@Nullable CategoryElement category);

  /**
   * _localFieldCount is how many observable fields the concrete class may register; the concrete
   * class passes 2.
   */
  protected LearnCategoryElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryPremiumIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPremiumIcon = categoryPremiumIcon;
  }

  /**
   * CategoriesAdapter calls this with attachToRoot false because the RecyclerView attaches the row
   * itself.
   */
  @NonNull
  public static LearnCategoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCategoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnCategoryElementBinding>inflateInternal(inflater, R.layout.learn_category_element, root, attachToRoot, component);
  }

  @NonNull
  public static LearnCategoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCategoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearnCategoryElementBinding>inflateInternal(inflater, R.layout.learn_category_element, null, false, component);
  }

  /**
   * Binds a view already inflated from learn_category_element, passing that layout id so the
   * matching binding is built.
   */
  public static LearnCategoryElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnCategoryElementBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearnCategoryElementBinding)bind(component, view, R.layout.learn_category_element);
  }
}
