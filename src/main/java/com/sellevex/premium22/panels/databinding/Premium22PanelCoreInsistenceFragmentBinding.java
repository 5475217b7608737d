/*
 * A typed binding for premium22_panel_core_insistence_fragment that exposes rootLayout and one vm
 * variable of type InsistencePremiumPanelVM. setVm is left to the Impl class, while getVm returns
 * the stored field, which stays null until it is set. The static inflate and bind methods route to
 * ViewDataBinding with this layout's id. They use DataBindingUtil.getDefaultComponent when no
 * component is given.
 */
package com.sellevex.premium22.panels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium22.panels.R;
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelVM;

public abstract class Premium22PanelCoreInsistenceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The bindable backing field for vm: getVm reads it and the Impl's setVm writes it.
   */
  @Bindable
  protected InsistencePremiumPanelVM mVm;

  protected Premium22PanelCoreInsistenceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Accepts null, and setVariable with BR.vm is routed here.
   */
  public abstract void setVm(@Nullable InsistencePremiumPanelVM vm);

  @Nullable
  public InsistencePremiumPanelVM getVm() {
    return mVm;
  }

  @NonNull
  public static Premium22PanelCoreInsistenceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Premium22PanelCoreInsistenceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root with attachToRoot true adds the inflated view to that parent.
    return ViewDataBinding.<Premium22PanelCoreInsistenceFragmentBinding>inflateInternal(inflater, R.layout.premium22_panel_core_insistence_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Premium22PanelCoreInsistenceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Premium22PanelCoreInsistenceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<Premium22PanelCoreInsistenceFragmentBinding>inflateInternal(inflater, R.layout.premium22_panel_core_insistence_fragment, null, false, component);
  }

  public static Premium22PanelCoreInsistenceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Premium22PanelCoreInsistenceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding, since a wrong tag fails
    // inside the mapper first.
    return (Premium22PanelCoreInsistenceFragmentBinding)bind(component, view, R.layout.premium22_panel_core_insistence_fragment);
  }
}
