/*
 * Concrete binding for the conversation panel activity: it finds the root CoordinatorLayout and
 * the two included child bindings, then pushes the vm's plan options and detail entries into them.
 * setVm and invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings later
 * takes and clears those bits, reads the vm once when bit 2 or 3 is set, passes the values to the
 * children and then runs the children's own pending bindings. A change reported by a child only
 * sets that child's bit.
 */
package com.sellevex.premium.priridex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.BR;
import com.sellevex.premium.priridex.R;

public class LibPremiumPriridexActivityConversationPanelBindingImpl extends LibPremiumPriridexActivityConversationPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array: slot 0 is the root, and slots 1 and 2 hold the
        // content and bottom sheet layouts included directly under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_content_conversation_panel", "lib_premium_priridex_bottom_sheet_conversation_panel"},
            new int[] {1, 2},
            new int[] {R.layout.lib_premium_priridex_content_conversation_panel,
                R.layout.lib_premium_priridex_bottom_sheet_conversation_panel});
        // No view other than the root and the two includes is kept by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LibPremiumPriridexActivityConversationPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, 0 for the content binding and 1 for the bottom sheet, as in
        // onFieldChange; slot 2, the bottom sheet, is passed first because the superclass
        // constructor takes it first.
        super(bindingComponent, root, 2
            , (com.sellevex.premium.priridex.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding) bindings[2]
            , (com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBinding) bindings[1]
            );
        // Registers each child as contained, so a rebind request from a child goes through this
        // parent.
        setContainedBinding(this.layoutBottomSheet);
        setContainedBinding(this.layoutConversationPanelContent);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag left on the root by inflation; setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run at this point; invalidateAll replaces its
        // value with 0x8, so the first executeBindings reads the vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any other bits; bit 3 alone is enough to pass the 0xc
                // test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their own views are refreshed when
        // executeBindingsOn runs them.
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because executeBindings runs the children as
        // part of this binding.
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (16) is accepted; any other id sets nothing and returns false.
        if (BR.vm == variableId) {
            setVm((com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 marks the vm as changed; notifyPropertyChanged then informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets both children observe lifecycle-aware data with the same
        // owner.
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor's count of 2; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.sellevex.premium.priridex.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only an _all change in the child counts: it sets the child's bit and returns true, which
        // asks for a rebind. These bits lie outside the 0xc mask, so they do not make the vm be
        // read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.sellevex.premium.priridex.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding LayoutBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setVm during the rest of this pass
        // sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = null;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = null;
        com.sellevex.premium.visual.PremiumOptionBinding option = null;
        com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelVM vm = mVm;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = null;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = null;

        // 0xc covers bit 2 (vm set) and bit 3 (full refresh). After construction the flags are
        // 0x8, and 0x8 & 0xc = 8, so the vm is read; a change from a child alone, 0x1, gives 0 and
        // skips the read.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null vm every local stays null, and the children are given null values
                // below.
                if (vm != null) {
                    // read vm.weekOption
                    optionWeek = vm.getWeekOption();
                    // read vm.getDetails(1)
                    detail1 = vm.getDetails(1);
                    // read vm.yearTrialOption
                    option = vm.getYearTrialOption();
                    // read vm.getDetails(2)
                    detail5 = vm.getDetails(2);
                    // read vm.getDetails(4)
                    detail4 = vm.getDetails(4);
                    // read vm.monthOption
                    optionMonth = vm.getMonthOption();
                    // read vm.getDetails(0)
                    detail2 = vm.getDetails(0);
                    // read vm.getDetails(3)
                    detail3 = vm.getDetails(3);
                    // read vm.yearOption
                    optionYear = vm.getYearOption();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutBottomSheet.setOptionMonth(optionMonth);
            this.layoutBottomSheet.setOptionWeek(optionWeek);
            this.layoutBottomSheet.setOptionYear(optionYear);
            // The content's detail1 to detail5 receive getDetails(0) to getDetails(4) in order;
            // the local names do not follow that order, so local detail2 holds getDetails(0) and
            // local detail5 holds getDetails(2).
            this.layoutConversationPanelContent.setDetail1(detail2);
            this.layoutConversationPanelContent.setDetail2(detail1);
            this.layoutConversationPanelContent.setDetail3(detail5);
            this.layoutConversationPanelContent.setDetail4(detail3);
            this.layoutConversationPanelContent.setDetail5(detail4);
            // option carries the vm's yearTrialOption and goes only to the content layout; the
            // bottom sheet receives just the month, week and year options.
            this.layoutConversationPanelContent.setOption(option);
            this.layoutConversationPanelContent.setOptionMonth(optionMonth);
            this.layoutConversationPanelContent.setOptionWeek(optionWeek);
            this.layoutConversationPanelContent.setOptionYear(optionYear);
        }
        // The children run after their setters, so the values set above are bound in this same
        // pass; they run even when the vm was not read again.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationPanelContent
        flag 1 (0x2L): layoutBottomSheet
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
