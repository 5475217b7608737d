/*
 * Concrete binding for the limited-offer layout. Construction maps 13 view slots, links the two
 * included layouts, creates one click callback and marks everything dirty. setVm and the change
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears those bits, reads the model's five detail entries and its option, and pushes
 * them into the included bindings. It shows the trial button only when the option's regular price
 * string is non-empty, then runs both included bindings. Taps on the trial button reach the
 * current option's onClick.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellevex.premium.priridex.BR;

/**
 * Implementing Listener lets mCallback1 call back into _internalCallbackOnClick with source id 1.
 */
public class LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl extends LibPremiumPriridexActivityLimitedOfferPremiumBinding implements com.sellevex.premium.priridex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 the trial button located by tag, 2 and 3 the included
        // layouts, and 4 to 12 the views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Both includes sit directly inside the root at index 0. The header fills slot 2 and the
        // details layout fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_layout_limited_header", "lib_premium_priridex_layout_details"},
            new int[] {2, 3},
            new int[] {com.sellevex.premium.priridex.R.layout.lib_premium_priridex_layout_limited_header, com.sellevex.premium.priridex.R.layout.lib_premium_priridex_layout_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineHeader, 4);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineFooter, 5);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineLeft, 6);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineRight, 7);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.imageViewClose, 8);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.imageViewLogo, 9);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.textViewTermsOfUse, 10);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.textViewPrivacyPolicy, 11);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.textViewAutomaticallyRenews, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object[13] by slot, using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed fields in onFieldChange. Slot 5 goes to guidelineFooter
        // and slot 4 to guidelineHeader, as mapped above, so argument order differs from slot
        // order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding) bindings[3]
            , (com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimitedHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Links each included binding to this one as its container, before any values are pushed
        // into them.
        setContainedBinding(this.layoutDetails);
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate slots 0 and 1 during mapping.
        this.mboundView0.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        // Stores this binding on the root view so a later bind(view) finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.sellevex.premium.priridex.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10, so the first executeBindings attaches the click listener and runs both
        // view-model branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards other pending bits; that is enough because every mask
                // executeBindings tests (0x1c, 0x18, 0x10) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        layoutHeader.invalidateAll();
        layoutDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has dirty bits itself or if either included binding
        // reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both the 0x18 and 0x1c masks, so a new model re-reads details, option and
            // price visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind is scheduled, not run here; views update on the next executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations: 0 header, 1 details, and 2 the price field registered via
        // updateRegistration(2, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimitedHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDetails((com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding) object, fieldId);
            case 2 :
                return onChangeVmOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimitedHeaderBinding LayoutHeader, int fieldId) {
        // 0x1 appears in none of the masks executeBindings tests, so it only makes
        // hasPendingBindings true. The header binding itself runs unconditionally at the end of
        // each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetails(com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding LayoutDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> VmOptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is only in mask 0x1c, so a price change recomputes button visibility
                    // without re-pushing details or the option.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means changes arriving during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOptionDetailedPriceRegular = null;
        // Reads mVm once, so the whole pass uses a single model even if setVm runs concurrently.
        com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferVM vm = mVm;
        int vmOptionDetailedPriceRegularLength = 0;
        boolean vmOptionDetailedPriceRegularLengthJavaLangStringTrim = false;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails2 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails3 = null;
        com.sellevex.premium.visual.PremiumOptionBinding vmOption = null;
        com.sellevex.premium.visual.Price vmOptionDetailedPriceGet = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails4 = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> vmOptionDetailedPrice = null;
        int vmOptionDetailedPriceRegularLengthJavaLangStringTrimVmOptionDetailedPriceRegularViewGONE = 0;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails5 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails1 = null;

        // 0x1c covers a price change (0x4), a new model (0x8) and invalidate-all (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                // Index 0 goes to vmDetails1, index 1 to vmDetails2, and so on up to index 4. With
                // a null model all five stay null and are pushed as null.
                if (vm != null) {
                    // read vm.getDetails(1)
                    vmDetails2 = vm.getDetails(1);
                    // read vm.getDetails(2)
                    vmDetails3 = vm.getDetails(2);
                    // read vm.getDetails(3)
                    vmDetails4 = vm.getDetails(3);
                    // read vm.getDetails(4)
                    vmDetails5 = vm.getDetails(4);
                    // read vm.getDetails(0)
                    vmDetails1 = vm.getDetails(0);
                }
            }


                // The option is read outside the 0x18 check because the price path also needs it
                // after a price-only change.
                if (vm != null) {
                    // read vm.option
                    vmOption = vm.getOption();
                }


                if (vmOption != null) {
                    // read vm.option.detailedPrice
                    vmOptionDetailedPrice = vmOption.detailedPrice;
                }
            // Re-points observation slot 2 at the current option's price field, so later changes
            // to it call onFieldChange with id 2.
            updateRegistration(2, vmOptionDetailedPrice);


            if (vmOptionDetailedPrice != null) {
                // read vm.option.detailedPrice.get()
                vmOptionDetailedPriceGet = vmOptionDetailedPrice.get();
            }


            if (vmOptionDetailedPriceGet != null) {
                // read vm.option.detailedPrice.get().regular
                vmOptionDetailedPriceRegular = vmOptionDetailedPriceGet.getRegular();
            }


            // read vm.option.detailedPrice.get().regular.length()
            vmOptionDetailedPriceRegularLength = ((vmOptionDetailedPriceRegular) != null) ? vmOptionDetailedPriceRegular.length() : 0;


            // read vm.option.detailedPrice.get().regular.length() > 0
            vmOptionDetailedPriceRegularLengthJavaLangStringTrim = (vmOptionDetailedPriceRegularLength) > (0);
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmOptionDetailedPriceRegularLengthJavaLangStringTrim) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read vm.option.detailedPrice.get().regular.length() > 0 ? View.VISIBLE : View.GONE
            vmOptionDetailedPriceRegularLengthJavaLangStringTrimVmOptionDetailedPriceRegularViewGONE = ((vmOptionDetailedPriceRegularLengthJavaLangStringTrim) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The option reaches the header only when the model changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                this.layoutDetails.setDetail1(vmDetails1);
                this.layoutDetails.setDetail2(vmDetails2);
                this.layoutDetails.setDetail3(vmDetails3);
                this.layoutDetails.setDetail4(vmDetails4);
                this.layoutDetails.setDetail5(vmDetails5);
                this.layoutHeader.setOption(vmOption);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback1 never changes, so attaching it once after invalidateAll is enough.
            this.textViewTryFreeTrial.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.textViewTryFreeTrial.setVisibility(vmOptionDetailedPriceRegularLengthJavaLangStringTrimVmOptionDetailedPriceRegularViewGONE);
        }
        // The included bindings run last, so they see the details and option pushed above in the
        // same pass.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutDetails);
    }
    /**
     * sourceId is not checked because only one callback, id 1, exists. With a null model or option
     * the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.option
        com.sellevex.premium.visual.PremiumOptionBinding vmOption = null;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vmOption = vm.getOption();


            if (vmOption != null) {
                // read vm.option.onClick()
                vmOption.onClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutDetails
        flag 2 (0x4L): vm.option.detailedPrice
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.option.detailedPrice.get().regular.length() > 0 is false
        flag 6 (0x40L): vm.option.detailedPrice.get().regular.length() > 0 is true
    flag mapping end*/
}
