/*
 * Binds three subscription options (week, month, year) to three text views in a bottom sheet. Each
 * option supplies an observable price, an observable period and an observable enabled flag, plus
 * an onClick handler. Setters and observable changes only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots those bits and, for each view, recomputes and applies
 * only the attributes whose inputs changed: the price text, visibility (VISIBLE or GONE) and the
 * click listener. Listener slots 0–8 in onFieldChange follow the updateRegistration calls in
 * executeBindings, and each slot maps to one low dirty bit.
 */
package com.sellevex.premium.priridex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.BR;
import com.sellevex.premium.visual.BindingAdaptersKt;
import com.sellevex.premium.visual.Period;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;

public class LibPremiumPriridexBottomSheetConversationPanelBindingImpl extends LibPremiumPriridexBottomSheetConversationPanelBinding  {

    /**
     * Both tables are null because the layout has no included sub-layouts and no views that are
     * found only by id, so mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Cached adapters, created on first need and reused on each rebind by swapping the option they
     * forward to, so a rebind allocates no new listener.
     */
    private OnClickListenerImpl mOptionMonthOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOptionYearOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mOptionWeekOnClickAndroidViewViewOnClickListener;

    public LibPremiumPriridexBottomSheetConversationPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 4 tagged views of the layout into an array that the private constructor
        // hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexBottomSheetConversationPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable listener slots, matching cases 0–8 in onFieldChange.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.bottomSheet.setTag(null);
        this.textViewMonth.setTag(null);
        this.textViewWeek.setTag(null);
        this.textViewYear.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views reflect the initial, still null, options.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is in every mask tested in executeBindings, so this one bit makes
                // every view attribute recompute. It also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observable change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionMonth == variableId) {
            setOptionMonth((PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionMonth(@Nullable PremiumOptionBinding OptionMonth) {
        // The field is stored before the dirty bit is set, so a rebind that sees bit 0x200 also
        // sees the new option. Bit 0x200 is part of the month masks 0x1241, 0x1204 and 0x1200, so
        // price, visibility and click listener all refresh.
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable PremiumOptionBinding OptionYear) {
        // Bit 0x400 feeds the year masks 0x1482, 0x1500 and 0x1400.
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable PremiumOptionBinding OptionWeek) {
        // Bit 0x800 feeds the week masks 0x1818, 0x1820 and 0x1800.
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionMonthDetailedPeriod((ObservableField<Period>) object, fieldId);
            case 1 :
                return onChangeOptionYearDetailedPrice((ObservableField<Price>) object, fieldId);
            case 2 :
                return onChangeOptionMonthEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOptionWeekDetailedPrice((ObservableField<Price>) object, fieldId);
            case 4 :
                return onChangeOptionWeekDetailedPeriod((ObservableField<Period>) object, fieldId);
            case 5 :
                return onChangeOptionWeekEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeOptionMonthDetailedPrice((ObservableField<Price>) object, fieldId);
            case 7 :
                return onChangeOptionYearDetailedPeriod((ObservableField<Period>) object, fieldId);
            case 8 :
                return onChangeOptionYearEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionMonthDetailedPeriod(ObservableField<Period> OptionMonthDetailedPeriod, int fieldId) {
        // Only a whole-object change (BR._all) marks dirty, which is what ObservableField.set and
        // ObservableBoolean.set report. Any other field id is ignored and returns false. The same
        // rule holds for each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionYearDetailedPrice(ObservableField<Price> OptionYearDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionMonthEnabled(ObservableBoolean OptionMonthEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionWeekDetailedPrice(ObservableField<Price> OptionWeekDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionWeekDetailedPeriod(ObservableField<Period> OptionWeekDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionWeekEnabled(ObservableBoolean OptionWeekEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionMonthDetailedPrice(ObservableField<Price> OptionMonthDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionYearDetailedPeriod(ObservableField<Period> OptionYearDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionYearEnabled(ObservableBoolean OptionYearEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes arriving while the views
            // are being updated then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the option fields once, so the whole pass uses one consistent set of options even
        // if a setter runs concurrently.
        PremiumOptionBinding optionMonth = mOptionMonth;
        PremiumOptionBinding optionYear = mOptionYear;
        PremiumOptionBinding optionWeek = mOptionWeek;
        ObservableField<Period> optionMonthDetailedPeriod = null;
        ObservableField<Price> optionMonthDetailedPrice = null;
        ObservableBoolean optionMonthEnabled = null;
        Period optionMonthDetailedPeriodGet = null;
        Price optionMonthDetailedPriceGet = null;
        boolean optionMonthEnabledGet = false;
        // Zero equals View.VISIBLE, but this default is applied only when its block also runs and
        // overwrites it.
        int optionMonthEnabledViewVISIBLEViewGONE = 0;
        View.OnClickListener optionMonthOnClickAndroidViewViewOnClickListener = null;
        ObservableField<Period> optionYearDetailedPeriod = null;
        ObservableField<Price> optionYearDetailedPrice = null;
        ObservableBoolean optionYearEnabled = null;
        Period optionYearDetailedPeriodGet = null;
        Price optionYearDetailedPriceGet = null;
        boolean optionYearEnabledGet = false;
        int optionYearEnabledViewVISIBLEViewGONE = 0;
        View.OnClickListener optionYearOnClickAndroidViewViewOnClickListener = null;
        ObservableField<Period> optionWeekDetailedPeriod = null;
        ObservableField<Price> optionWeekDetailedPrice = null;
        ObservableBoolean optionWeekEnabled = null;
        Period optionWeekDetailedPeriodGet = null;
        Price optionWeekDetailedPriceGet = null;
        boolean optionWeekEnabledGet = false;
        int optionWeekEnabledViewVISIBLEViewGONE = 0;
        View.OnClickListener optionWeekOnClickAndroidViewViewOnClickListener = null;

        // 0x1fff covers bits 0–12, every input bit. Bits above 12 are only added to the local copy
        // during this pass.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1241 is 0x1000 (full rebind), 0x200 (optionMonth replaced), 0x40 (month price
            // changed) and 0x1 (month period changed).
            if ((dirtyFlags & 0x1241L) != 0) {

                    if (optionMonth != null) {
                        // read optionMonth.detailedPeriod
                        optionMonthDetailedPeriod = optionMonth.detailedPeriod;
                        // read optionMonth.detailedPrice
                        optionMonthDetailedPrice = optionMonth.detailedPrice;
                    }
                    // Moves slots 0 and 6 onto the current observables, or clears them when the
                    // option is null. A replaced option's observables then stop triggering rebinds
                    // of this view.
                    updateRegistration(0, optionMonthDetailedPeriod);
                    updateRegistration(6, optionMonthDetailedPrice);


                    // A null option or null observable leaves period and price null, and
                    // setButtonPrice receives those nulls.
                    if (optionMonthDetailedPeriod != null) {
                        // read optionMonth.detailedPeriod.get()
                        optionMonthDetailedPeriodGet = optionMonthDetailedPeriod.get();
                    }
                    if (optionMonthDetailedPrice != null) {
                        // read optionMonth.detailedPrice.get()
                        optionMonthDetailedPriceGet = optionMonthDetailedPrice.get();
                    }
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                // setValue returns null for a null option. A cleared option therefore leaves the
                // view with no click listener rather than one that forwards to nothing.
                if (optionMonth != null) {
                    // read (OptionMonth)::onClick
                    optionMonthOnClickAndroidViewViewOnClickListener = (((mOptionMonthOnClickAndroidViewViewOnClickListener == null) ? (mOptionMonthOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionMonthOnClickAndroidViewViewOnClickListener).setValue(optionMonth));
                }
            }
            // 0x1204 is full rebind, option replaced, or month enabled changed (0x4). With a null
            // option, enabled reads false and the view becomes GONE.
            if ((dirtyFlags & 0x1204L) != 0) {

                    if (optionMonth != null) {
                        // read optionMonth.enabled
                        optionMonthEnabled = optionMonth.enabled;
                    }
                    updateRegistration(2, optionMonthEnabled);


                    if (optionMonthEnabled != null) {
                        // read optionMonth.enabled.get()
                        optionMonthEnabledGet = optionMonthEnabled.get();
                    }
                    // Records which branch of the visibility choice was taken in bits 17–18 of the
                    // local copy only. mDirtyFlags is not affected.
                    if((dirtyFlags & 0x1204L) != 0) {
                        if(optionMonthEnabledGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read optionMonth.enabled.get() ? View.VISIBLE : View.GONE
                    optionMonthEnabledViewVISIBLEViewGONE = (optionMonthEnabledGet) ? View.VISIBLE : View.GONE;
            }
            // 0x1482 is full rebind, optionYear replaced (0x400), year period (0x80) or year price
            // (0x2).
            if ((dirtyFlags & 0x1482L) != 0) {

                    if (optionYear != null) {
                        // read optionYear.detailedPrice
                        optionYearDetailedPrice = optionYear.detailedPrice;
                        // read optionYear.detailedPeriod
                        optionYearDetailedPeriod = optionYear.detailedPeriod;
                    }
                    // The slot order here, price in 1 and period in 7, is the reverse of the month
                    // block. onFieldChange must keep the same numbering.
                    updateRegistration(1, optionYearDetailedPrice);
                    updateRegistration(7, optionYearDetailedPeriod);


                    if (optionYearDetailedPrice != null) {
                        // read optionYear.detailedPrice.get()
                        optionYearDetailedPriceGet = optionYearDetailedPrice.get();
                    }
                    if (optionYearDetailedPeriod != null) {
                        // read optionYear.detailedPeriod.get()
                        optionYearDetailedPeriodGet = optionYearDetailedPeriod.get();
                    }
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                if (optionYear != null) {
                    // read (OptionYear)::onClick
                    optionYearOnClickAndroidViewViewOnClickListener = (((mOptionYearOnClickAndroidViewViewOnClickListener == null) ? (mOptionYearOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOptionYearOnClickAndroidViewViewOnClickListener).setValue(optionYear));
                }
            }
            // 0x1500 is full rebind, year replaced or year enabled (0x100). Bits 13–14 record the
            // branch taken.
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (optionYear != null) {
                        // read optionYear.enabled
                        optionYearEnabled = optionYear.enabled;
                    }
                    updateRegistration(8, optionYearEnabled);


                    if (optionYearEnabled != null) {
                        // read optionYear.enabled.get()
                        optionYearEnabledGet = optionYearEnabled.get();
                    }
                    if((dirtyFlags & 0x1500L) != 0) {
                        if(optionYearEnabledGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read optionYear.enabled.get() ? View.VISIBLE : View.GONE
                    optionYearEnabledViewVISIBLEViewGONE = (optionYearEnabledGet) ? View.VISIBLE : View.GONE;
            }
            // 0x1818 is full rebind, optionWeek replaced (0x800), week period (0x10) or week price
            // (0x8).
            if ((dirtyFlags & 0x1818L) != 0) {

                    if (optionWeek != null) {
                        // read optionWeek.detailedPrice
                        optionWeekDetailedPrice = optionWeek.detailedPrice;
                        // read optionWeek.detailedPeriod
                        optionWeekDetailedPeriod = optionWeek.detailedPeriod;
                    }
                    updateRegistration(3, optionWeekDetailedPrice);
                    updateRegistration(4, optionWeekDetailedPeriod);


                    if (optionWeekDetailedPrice != null) {
                        // read optionWeek.detailedPrice.get()
                        optionWeekDetailedPriceGet = optionWeekDetailedPrice.get();
                    }
                    if (optionWeekDetailedPeriod != null) {
                        // read optionWeek.detailedPeriod.get()
                        optionWeekDetailedPeriodGet = optionWeekDetailedPeriod.get();
                    }
            }
            // 0x1820 is full rebind, week replaced or week enabled (0x20). Bits 15–16 record the
            // branch taken.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (optionWeek != null) {
                        // read optionWeek.enabled
                        optionWeekEnabled = optionWeek.enabled;
                    }
                    updateRegistration(5, optionWeekEnabled);


                    if (optionWeekEnabled != null) {
                        // read optionWeek.enabled.get()
                        optionWeekEnabledGet = optionWeekEnabled.get();
                    }
                    if((dirtyFlags & 0x1820L) != 0) {
                        if(optionWeekEnabledGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read optionWeek.enabled.get() ? View.VISIBLE : View.GONE
                    optionWeekEnabledViewVISIBLEViewGONE = (optionWeekEnabledGet) ? View.VISIBLE : View.GONE;
            }
            // Only a full rebind or a new week option changes the listener. Observable changes
            // never replace it.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (optionWeek != null) {
                    // read (OptionWeek)::onClick
                    optionWeekOnClickAndroidViewViewOnClickListener = (((mOptionWeekOnClickAndroidViewViewOnClickListener == null) ? (mOptionWeekOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOptionWeekOnClickAndroidViewViewOnClickListener).setValue(optionWeek));
                }
            }
        }
        // The view writes test the same masks as the blocks that computed their values, so an
        // attribute is set only with a freshly computed value.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.textViewMonth.setOnClickListener(optionMonthOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            this.textViewMonth.setVisibility(optionMonthEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1241L) != 0) {
            // Text is formatted from period and price together, so a change to either one redraws
            // the label.
            BindingAdaptersKt.setButtonPrice(this.textViewMonth, optionMonthDetailedPeriodGet, optionMonthDetailedPriceGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.textViewWeek.setOnClickListener(optionWeekOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.textViewWeek.setVisibility(optionWeekEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1818L) != 0) {
            BindingAdaptersKt.setButtonPrice(this.textViewWeek, optionWeekDetailedPeriodGet, optionWeekDetailedPriceGet);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.textViewYear.setOnClickListener(optionYearOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            this.textViewYear.setVisibility(optionYearEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1482L) != 0) {
            BindingAdaptersKt.setButtonPrice(this.textViewYear, optionYearDetailedPeriodGet, optionYearDetailedPriceGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The option that clicks are forwarded to, replaced on each rebind through setValue.
         */
        private PremiumOptionBinding value;
        public OnClickListenerImpl setValue(PremiumOptionBinding value) {
            this.value = value;
            // Returning null for a null option lets the caller clear the view's listener in the
            // same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click, with the clicked view, to the option's own handler.
            value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PremiumOptionBinding value;
        /**
         * Same forwarding as OnClickListenerImpl, but used only for the year view.
         */
        public OnClickListenerImpl1 setValue(PremiumOptionBinding value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private PremiumOptionBinding value;
        /**
         * Same forwarding as OnClickListenerImpl, but used only for the week view.
         */
        public OnClickListenerImpl2 setValue(PremiumOptionBinding value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionMonth.detailedPeriod
        flag 1 (0x2L): optionYear.detailedPrice
        flag 2 (0x4L): optionMonth.enabled
        flag 3 (0x8L): optionWeek.detailedPrice
        flag 4 (0x10L): optionWeek.detailedPeriod
        flag 5 (0x20L): optionWeek.enabled
        flag 6 (0x40L): optionMonth.detailedPrice
        flag 7 (0x80L): optionYear.detailedPeriod
        flag 8 (0x100L): optionYear.enabled
        flag 9 (0x200L): optionMonth
        flag 10 (0x400L): optionYear
        flag 11 (0x800L): optionWeek
        flag 12 (0x1000L): null
        flag 13 (0x2000L): optionYear.enabled.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): optionYear.enabled.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): optionWeek.enabled.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): optionWeek.enabled.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): optionMonth.enabled.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): optionMonth.enabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
