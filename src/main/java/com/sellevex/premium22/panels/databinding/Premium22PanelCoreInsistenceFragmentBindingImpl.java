/*
 * A concrete binding for the insistence layout, whose root view is itself rootLayout. setVariable
 * routes BR.vm to setVm and rejects every other id. setVm stores the model without marking
 * anything dirty. executeBindings only clears the flags, so no view is updated from the model in
 * this class.
 */
package com.sellevex.premium22.panels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium22.panels.BR;
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelVM;

public class Premium22PanelCoreInsistenceFragmentBindingImpl extends Premium22PanelCoreInsistenceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public Premium22PanelCoreInsistenceFragmentBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot is needed because the root is the only mapped view, which is why sViewsWithIds
    // is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private Premium22PanelCoreInsistenceFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // bindings[0] is the root view, and it is passed up as rootLayout.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 (0x2L) and leaves the vm bit (0x1L) clear, which is still enough for
        // hasPendingBindings to report true.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Example: setVariable(BR.vm, model) stores model and returns true, while
        // setVariable(BR.phrase, x) returns false and leaves mVm unchanged.
        if (BR.vm == variableId) {
            setVm((InsistencePremiumPanelVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable InsistencePremiumPanelVM Vm) {
    // A plain store that requests no rebind.
    this.mVm = Vm;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets every flag, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
