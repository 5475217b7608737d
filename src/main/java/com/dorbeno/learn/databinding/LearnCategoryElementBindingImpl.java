/*
 * Binds a CategoryElement to a category card. Its imageResource feeds the image view through
 * ImageViewBindingAdapters, and its categoryName feeds the text view. Four dirty bits track
 * changes: bit 0 for the image observable, bit 1 for the name observable, bit 2 for a new
 * category, and bit 3 for a full invalidate. setCategory and the change callbacks only set bits
 * and request a rebind. executeBindings then re-registers observers on the current category's
 * fields and updates only the views whose inputs changed.
 */
package com.dorbeno.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbeno.learn.BR;
import com.dorbeno.learn.R;

public class LearnCategoryElementBindingImpl extends LearnCategoryElementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the premium icon is found by id, in slot 3. Slots 0 to 2 hold the card, image and
        // text views that the constructor reads.
        sViewsWithIds.put(R.id.category_premium_icon, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LearnCategoryElementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the card root, the image, the text and the premium icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LearnCategoryElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for imageResource and 1 for categoryName,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks, 0xd and 0xe, so a full invalidate refreshes both the
                // image and the text.
                mDirtyFlags = 0x8L;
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

    /**
     * Only the category variable id is accepted. Any other id returns false, so the caller knows
     * nothing was stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((com.dorbeno.learn.views.binding.CategoryElement) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x4, which both masks include. A new category therefore refreshes the image and the
     * name and moves the observer registrations to its fields.
     */
    public void setCategory(@Nullable com.dorbeno.learn.views.binding.CategoryElement Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers follow the updateRegistration calls in executeBindings.
                return onChangeCategoryImageResource((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCategoryCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryImageResource(androidx.databinding.ObservableInt CategoryImageResource, int fieldId) {
        // Only a change reported with the _all id marks the image dirty. Other field ids return
        // false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryCategoryName(androidx.databinding.ObservableField<java.lang.String> CategoryCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
        @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int categoryImageResource = 0;
        androidx.databinding.ObservableField<java.lang.String> categoryCategoryName = null;
        java.lang.String categoryCategoryNameGet = null;
        com.dorbeno.learn.views.binding.CategoryElement category = mCategory;
        androidx.databinding.ObservableInt categoryImageResource1 = null;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the image changed, the category was replaced, or everything
            // was invalidated. Example: setCategory alone gives 0x4, and 0x4 & 0xd is nonzero, so
            // the image is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (category != null) {
                        // read category.imageResource
                        categoryImageResource1 = category.imageResource;
                    }
                    // Moves slot 0's observer to the current category's imageResource. With a null
                    // category the slot is unregistered and the image gets 0.
                    updateRegistration(0, categoryImageResource1);


                    if (categoryImageResource1 != null) {
                        // read category.imageResource.get()
                        categoryImageResource = categoryImageResource1.get();
                    }
            }
            // 0xe is bits 1, 2 and 3, the name counterpart. An image-only change (0x1) skips this
            // branch and leaves the text untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (category != null) {
                        // read category.categoryName
                        categoryCategoryName = category.categoryName;
                    }
                    updateRegistration(1, categoryCategoryName);


                    if (categoryCategoryName != null) {
                        // read category.categoryName.get()
                        categoryCategoryNameGet = categoryCategoryName.get();
                    }
            }
        }
        // The views are written with the same masks as above, so each one is set only when its
        // value was just recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.dorbeno.learn.views.bindingAdapters.ImageViewBindingAdapters.setImageResource(this.mboundView1, categoryImageResource);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryCategoryNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category.imageResource
        flag 1 (0x2L): category.categoryName
        flag 2 (0x4L): category
        flag 3 (0x8L): null
    flag mapping end*/
}
