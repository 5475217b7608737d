/*
 * A concrete binding for the dialog layout, which declares no variables or expressions. The
 * constructor gathers the root and relativeLayoutContent through mapBindings, clears the root's
 * tag and requests a rebind. executeBindings only resets the dirty flag, and setVariable reports
 * true for every id.
 */
package com.sellevex.premium22.panels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium22.panels.R;

public class Premium22PanelCoreDialogFromFragmentBindingImpl extends Premium22PanelCoreDialogFromFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array receives the view with this id, and slot 0 is the root.
    sViewsWithIds.put(R.id.relativeLayoutContent, 1);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public Premium22PanelCoreDialogFromFragmentBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the array size: the root and one view marked by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private Premium22PanelCoreDialogFromFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tag is dropped once mapped, and setRootTag then links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag bit keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, resetting the flags is all this method does.
    synchronized(this) {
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
        flag 0 (0x1L): null
    flag mapping end*/
}
