package com.zenvafen.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.dialogs.R;
import com.zenvafen.dialogs21.vm.VMBaseDialog;

/**
 * Binding for the priridex_dialogs_custom_offwiz_21 layout; the concrete subclass supplies setVm and
 * the rebind logic.
 */
public abstract class PriridexDialogsCustomOffwiz21Binding extends ViewDataBinding {

  /**
   * Must match R.id.lytAdView; the subclass fills it from slot 1 of the mapped views.
   */
  public final RelativeLayout lytAdView;

  /**
   * Root view of the layout; the subclass fills it from slot 0 of the mapped views.
   */
  public final ConstraintLayout mainLayout;

  /**
   * Bindable so generated code can notify observers by the BR id for vm.
   */
  @Bindable
  protected VMBaseDialog mVm;

  /**
   * Field order here must match the order the subclass passes mapped views.
   */
  protected PriridexDialogsCustomOffwiz21Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout lytAdView, ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAdView = lytAdView;
    this.mainLayout = mainLayout;
  }

  public abstract void setVm(VMBaseDialog vm);

  public VMBaseDialog getVm() {
    return mVm;
  }

  @NonNull
  public static PriridexDialogsCustomOffwiz21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not used by the project.
   * This method is deprecated.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static PriridexDialogsCustomOffwiz21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; attachToRoot true adds the view to root immediately.
    return ViewDataBinding.<PriridexDialogsCustomOffwiz21Binding>inflateInternal(inflater, R.layout.priridex_dialogs_custom_offwiz_21, root, attachToRoot, component);
  }

  @NonNull
  public static PriridexDialogsCustomOffwiz21Binding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches, since no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not used by the project.
   * This method is deprecated.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static PriridexDialogsCustomOffwiz21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so layout params of the root element are not resolved against a container.
    return ViewDataBinding.<PriridexDialogsCustomOffwiz21Binding>inflateInternal(inflater, R.layout.priridex_dialogs_custom_offwiz_21, null, false, component);
  }

  public static PriridexDialogsCustomOffwiz21Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not used by the project.
   * This method is deprecated.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static PriridexDialogsCustomOffwiz21Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a ClassCastException or error if the view was not inflated from this layout.
    return (PriridexDialogsCustomOffwiz21Binding)bind(component, view, R.layout.priridex_dialogs_custom_offwiz_21);
  }
}
