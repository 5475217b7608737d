/*
 * Abstract binding for the conversation panel activity layout: it exposes the two included child
 * bindings and the vm variable, while the concrete subclass supplies setVm and the rebind logic.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.R;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelVM;

public abstract class LibPremiumPriridexActivityConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final LibPremiumPriridexBottomSheetConversationPanelBinding layoutBottomSheet;

  @NonNull
  public final LibPremiumPriridexContentConversationPanelBinding layoutConversationPanelContent;

  /**
   * Written by the subclass's setVm; getVm returns it unchanged, and it is null until a view model
   * is set.
   */
  @Bindable
  protected ConversationPanelVM mVm;

  /**
   * _localFieldCount is the number of observed child objects; the subclass passes 2, one for each
   * included binding.
   */
  protected LibPremiumPriridexActivityConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LibPremiumPriridexBottomSheetConversationPanelBinding layoutBottomSheet,
      LibPremiumPriridexContentConversationPanelBinding layoutConversationPanelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutConversationPanelContent = layoutConversationPanelContent;
  }

  public abstract void setVm(@Nullable ConversationPanelVM vm);

  @Nullable
  public ConversationPanelVM getVm() {
    return mVm;
  }

  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LibPremiumPriridexActivityConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_conversation_panel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the root is inflated without a container and is not attached
    // anywhere.
    return ViewDataBinding.<LibPremiumPriridexActivityConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_conversation_panel, null, false, bindingComponent);
  }

  public static LibPremiumPriridexActivityConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static LibPremiumPriridexActivityConversationPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout with its tag intact; the cast holds because
    // DataBinderMapperImpl returns the conversation panel binding for this resource id.
    return (LibPremiumPriridexActivityConversationPanelBinding)bind(bindingComponent, view, R.layout.lib_premium_priridex_activity_conversation_panel);
  }
}
