/*
 * Holds typed references to the views with ids in the learn_categories layout: a banner ad view,
 * the categories RecyclerView, three toolbars, an app bar, a spinner row and two MySpinner views.
 * The static inflate and bind methods create a binding for that layout through ViewDataBinding,
 * using DataBindingUtil's default component unless one is passed. A concrete subclass finds the
 * views and passes them to the constructor. No variable setters are declared here.
 */
package com.dorbeno.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorbeno.learn.R;
import com.dorbeno.learn.spinners.MySpinner;

public abstract class LearnCategoriesBinding extends ViewDataBinding {

  // Views with ids
  @NonNull
  public final AdView bannerLearn;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final MySpinner fromSpinner;
  @NonNull
  public final RecyclerView lstCategories;
  @NonNull
  public final Toolbar mainToolbar;
  @NonNull
  public final Toolbar searchToolBar;
  @NonNull
  public final Toolbar secondaryToolbar;
  @NonNull
  public final LinearLayout spinnerLayout;
  @NonNull
  public final MySpinner toSpinner;
  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * The fields are final, so each one keeps the view passed here for the life of the binding.
   */
  protected LearnCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView bannerLearn, CoordinatorLayout coordinatorLayout, MySpinner fromSpinner,
      RecyclerView lstCategories, Toolbar mainToolbar, Toolbar searchToolBar,
      Toolbar secondaryToolbar, LinearLayout spinnerLayout, MySpinner toSpinner,
      AppBarLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLearn = bannerLearn;
    this.coordinatorLayout = coordinatorLayout;
    this.fromSpinner = fromSpinner;
    this.lstCategories = lstCategories;
    this.mainToolbar = mainToolbar;
    this.searchToolBar = searchToolBar;
    this.secondaryToolbar = secondaryToolbar;
    this.spinnerLayout = spinnerLayout;
    this.toSpinner = toSpinner;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * attachToRoot true adds the inflated layout to root. False uses root only for layout
   * parameters.
   */
  @NonNull
  public static LearnCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnCategoriesBinding>inflateInternal(inflater, R.layout.learn_categories, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LearnCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearnCategoriesBinding>inflateInternal(inflater, R.layout.learn_categories, null, false, component);
  }

  /**
   * Binds a view already inflated from learn_categories. The layout id is passed so the matching
   * binding is built for the view.
   */
  public static LearnCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LearnCategoriesBinding)bind(component, view, R.layout.learn_categories);
  }
}
