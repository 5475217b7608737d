/*
 * Implements the limited-offer screen binding: it finds the 13 indexed views of the layout,
 * records which inputs changed as bits in mDirtyFlags, and applies them in executeBindings. The
 * setters for detail1 to detail5 and for option store the value, set a bit and request a rebind. A
 * change inside the observed option.detailedPrice arrives through onFieldChange and sets its own
 * bit. executeBindings snapshots and clears the bits, forwards the details to the details include
 * and option to the header include, shows the free-trial text only when the regular price is
 * non-empty, then runs both includes' bindings.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutLimittedHeaderBinding;
import com.zenvafen.premium.BR;

/**
 * Implements OnClickListener.Listener so that mCallback1 can call _internalCallbackOnClick on this
 * instance.
 */
public class LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl extends LibPremiumPriridexActivityLimitedOfferPremiumBinding implements com.sellevex.premium.priridex.generated.callback.OnClickListener.Listener {
    /**
     * Thirteen slots match the size of the bindings array; only the root at index 0 includes other
     * layouts, with the header at index 2 and the details at index 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps view ids to binding-array indices 4 to 12 for the views that are found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of pending changes, guarded by synchronized(this), with bit meanings listed in the
     * flag mapping at the end. It starts with every bit set and is reset to 0x400 by the
     * invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_layout_limitted_header", "lib_premium_priridex_layout_details"},
            new int[] {2, 3},
            new int[] {com.zenvafen.premium.R.layout.lib_premium_priridex_layout_limitted_header,
                com.zenvafen.premium.R.layout.lib_premium_priridex_layout_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.premium.R.id.guidelineHeader, 4);
        sViewsWithIds.put(com.zenvafen.premium.R.id.guidelineFooter, 5);
        sViewsWithIds.put(com.zenvafen.premium.R.id.guidelineLeft, 6);
        sViewsWithIds.put(com.zenvafen.premium.R.id.guidelineRight, 7);
        sViewsWithIds.put(com.zenvafen.premium.R.id.imageViewClose, 8);
        sViewsWithIds.put(com.zenvafen.premium.R.id.imageViewLogo, 9);
        sViewsWithIds.put(com.zenvafen.premium.R.id.textViewTermsOfUse, 10);
        sViewsWithIds.put(com.zenvafen.premium.R.id.textViewPrivacyPolicy, 11);
        sViewsWithIds.put(com.zenvafen.premium.R.id.textViewAutomaticallyRenews, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array with the root, the views found by id and the
        // include bindings, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: slot 2 is option.detailedPrice, and onFieldChange treats slots
        // 0 and 1 as the includes. Arguments follow the base constructor's order, so
        // guidelineFooter takes index 5 and guidelineHeader index 4.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (LibPremiumPriridexLayoutDetailsBinding) bindings[3]
            , (LibPremiumPriridexLayoutLimittedHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Index 1 has no entry in sViewsWithIds, so it was found by tag rather than id; that tag
        // and the root's tag are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.sellevex.premium.priridex.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every value and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, and every mask tested in executeBindings includes it (for
                // example 0x424 & 0x400 is nonzero), so a full invalidation runs every block.
                mDirtyFlags = 0x400L;
        }
        // The includes keep their own dirty bits, so they are invalidated separately.
        layoutHeader.invalidateAll();
        layoutDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock, and the includes are asked separately; a
            // pending change in any of the three counts.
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
        // Dispatches by BR id to the typed setter; an unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail6 == variableId) {
            setDetail6((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            // Bit 0x8 triggers the executeBindings block tested with 0x408, which pushes detail3
            // into the details include.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are notified first; the rebind is only scheduled here and runs
        // later.
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x20 is in both 0x424 and 0x420, so a new option updates the header and also
            // recomputes the free-trial visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setDetail6(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail6) {
        // Only stores the value; no bit is set, no notification is sent and no rebind is
        // requested.
        this.mDetail6 = Detail6;
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so their lifecycle-aware bindings follow the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 2 holds
        // option.detailedPrice. Returning true reports that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((LibPremiumPriridexLayoutLimittedHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDetails((LibPremiumPriridexLayoutDetailsBinding) object, fieldId);
            case 2 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(LibPremiumPriridexLayoutLimittedHeaderBinding LayoutHeader, int fieldId) {
        // Only a change reported as BR._all sets the bit; a change reported for a single field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetails(LibPremiumPriridexLayoutDetailsBinding LayoutDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        // Bit 0x4 is part of mask 0x424, so a new price object set into the field recomputes the
        // free-trial visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionDetailedPriceRegular = null;
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        int optionDetailedPriceRegularLength = 0;
        int TryFreeTrialvisibleIfOne = 0;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        boolean optionDetailedPriceRegularLengthInt0 = false;
        com.sellevex.premium.visual.Price optionDetailedPriceObject = null;

        // 0x424 combines option.detailedPrice (0x4), option (0x20) and full invalidation (0x400).
        if ((dirtyFlags & 0x424L) != 0) {

                // read option.detailedPrice
                optionDetailedPrice = (option != null) ? option.detailedPrice : null;
                // Moves the observer in slot 2 to the current detailedPrice field and drops the
                // one on any previous field; a null field leaves slot 2 unobserved.
                updateRegistration(2, optionDetailedPrice);

                // read option.detailedPrice.get()
                optionDetailedPriceObject = (optionDetailedPrice != null) ? optionDetailedPrice.get() : null;

                // A null option, field or price leaves regular null, which counts as length 0.
                if (optionDetailedPriceObject != null) {
                    // read option.detailedPrice.get().getRegular()
                    optionDetailedPriceRegular = optionDetailedPriceObject.getRegular();
                }

                // read option.detailedPrice.get().getRegular().length()
                optionDetailedPriceRegularLength = (optionDetailedPriceRegular != null) ? optionDetailedPriceRegular.length() : 0;

                // read option.detailedPrice.get().getRegular().length() > 0
                optionDetailedPriceRegularLengthInt0 = (optionDetailedPriceRegularLength) > (0);
                // Records the chosen branch in bit 0x1000 or 0x800 of the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x424L) != 0) {
                    // Example: a regular price of "4.99" has length 4, so the text is VISIBLE; an
                    // empty or null regular price gives GONE.
                    if(optionDetailedPriceRegularLengthInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read option.detailedPrice.get().getRegular().length() > 0 ? View.VISIBLE : View.GONE
                TryFreeTrialvisibleIfOne = ((optionDetailedPriceRegularLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x410L) != 0) {
            // api target 1

            this.layoutDetails.setDetail1(detail1);
        }
        // Each block below runs when its value's bit or 0x400 is set: setDetail2 sets 0x100, and
        // 0x500 & 0x100 is nonzero, so detail2 is forwarded to the details include.
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            this.layoutDetails.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // api target 1

            this.layoutDetails.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // api target 1

            this.layoutDetails.setDetail4(detail4);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            this.layoutDetails.setDetail5(detail5);
        }
        // Option goes to the header include, while its price drives only the visibility of the
        // text here.
        if ((dirtyFlags & 0x420L) != 0) {
            // api target 1

            this.layoutHeader.setOption(option);
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.textViewTryFreeTrial.setOnClickListener(mCallback1);
        }
        // Applies the visibility computed above whenever option, its price field, or everything is
        // dirty.
        if ((dirtyFlags & 0x424L) != 0) {
            // api target 1

            this.textViewTryFreeTrial.setVisibility(TryFreeTrialvisibleIfOne);
        }
        // Runs the includes' pending bindings now, after the new values have been pushed into
        // them.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutDetails);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option != null
        boolean optionJavaLangObjectNull = false;
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;

        // Reads mOption once; when it is null the click does nothing.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {

            option.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutDetails
        flag 2 (0x4L): option.detailedPrice
        flag 3 (0x8L): detail3
        flag 4 (0x10L): detail1
        flag 5 (0x20L): option
        flag 6 (0x40L): detail6
        flag 7 (0x80L): detail4
        flag 8 (0x100L): detail2
        flag 9 (0x200L): detail5
        flag 10 (0x400L): null
        flag 11 (0x800L): option.detailedPrice.get().getRegular().length() > 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): option.detailedPrice.get().getRegular().length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
