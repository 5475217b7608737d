/*
 * A typed binding for the premium22_panel_core_dialog_from_fragment layout that exposes its
 * relativeLayoutContent container. The static inflate and bind methods all route to
 * ViewDataBinding.inflateInternal or bind with this layout's id. They fall back to
 * DataBindingUtil.getDefaultComponent when no component is supplied. The mapper builds the Impl
 * subclass that is actually returned.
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

public abstract class Premium22PanelCoreDialogFromFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once at construction, with the view the Impl located by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutContent;

  protected Premium22PanelCoreDialogFromFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutContent = relativeLayoutContent;
  }

  @NonNull
  public static Premium22PanelCoreDialogFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Premium22PanelCoreDialogFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater, so a given parent supplies
    // the layout params.
    return ViewDataBinding.<Premium22PanelCoreDialogFromFragmentBinding>inflateInternal(inflater, R.layout.premium22_panel_core_dialog_from_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Premium22PanelCoreDialogFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Premium22PanelCoreDialogFromFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attach, so the root gets no parent layout params.
    return ViewDataBinding.<Premium22PanelCoreDialogFromFragmentBinding>inflateInternal(inflater, R.layout.premium22_panel_core_dialog_from_fragment, null, false, component);
  }

  public static Premium22PanelCoreDialogFromFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Premium22PanelCoreDialogFromFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the mapper returning this layout's binding; a mismatched view tag fails
    // in the mapper before this point.
    return (Premium22PanelCoreDialogFromFragmentBinding)bind(component, view, R.layout.premium22_panel_core_dialog_from_fragment);
  }
}
