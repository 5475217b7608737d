/*
 * A typed binding for the premium22_panel_core_activity_from_fragment layout that exposes its
 * relativeLayoutContent container. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. When no component is passed, they
 * use DataBindingUtil.getDefaultComponent. The object actually returned is the Impl subclass,
 * built by the module's mapper.
 */
package com.sellevex.premium22.panels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium22.panels.R;

public abstract class Premium22PanelCoreActivityFromFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once at construction, with the view the Impl found by its id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContent;

  protected Premium22PanelCoreActivityFromFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutContent = relativeLayoutContent;
  }

  @NonNull
  public static Premium22PanelCoreActivityFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Premium22PanelCoreActivityFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attachToRoot arguments pass straight to the inflater, so a parent's layout
    // params apply when root is given.
    return ViewDataBinding.<Premium22PanelCoreActivityFromFragmentBinding>inflateInternal(inflater, R.layout.premium22_panel_core_activity_from_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Premium22PanelCoreActivityFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Premium22PanelCoreActivityFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<Premium22PanelCoreActivityFromFragmentBinding>inflateInternal(inflater, R.layout.premium22_panel_core_activity_from_fragment, null, false, component);
  }

  public static Premium22PanelCoreActivityFromFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Premium22PanelCoreActivityFromFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding, and a view whose tag names
    // another variant already fails inside the mapper.
    return (Premium22PanelCoreActivityFromFragmentBinding)bind(component, view, R.layout.premium22_panel_core_activity_from_fragment);
  }
}
