/*
 * Binds a premium panel layout to nine variables. Five detail objects are passed straight to an
 * included details binding, and four option objects drive the visibility, click handling and
 * message text of the panel's own views through their observable fields. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind, and onFieldChange sets further bits
 * when an observed field inside an option reports a change. executeBindings later takes and clears
 * those bits under the lock, reads only the parts whose bits are set, re-registers observers on
 * the observables it reads, updates the views and finally runs the included binding. During a
 * pass, bits 17 to 26 are set on the local copy to record which branch a condition took.
 */
package com.sellevex.premium.priridex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellevex.premium.priridex.BR;

public class LibPremiumPriridexContentConversationPanelBindingImpl extends LibPremiumPriridexContentConversationPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the bindings array that mapBindings fills. The include entry says
        // the root view at index 0 holds one included details layout, which is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_layout_details"},
            new int[] {5},
            new int[] {com.sellevex.premium.priridex.R.layout.lib_premium_priridex_layout_details});
        // Views that have ids but no bound expressions get slots 6 to 15, so the constructor can
        // hand them to the base class; slots 1 to 4 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineHeader, 6);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineFooter, 7);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineLeft, 8);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineRight, 9);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.imageViewClose, 10);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.imageViewLogo, 11);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.viewUpgradePremium, 12);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.textViewPremium, 13);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.guidelineBottom, 14);
        sViewsWithIds.put(com.sellevex.premium.priridex.R.id.barrierBottomButtons, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBindingImpl.OnClickListenerImpl mOptionOnClickListenerProvider;

    /**
     * Walks the inflated hierarchy once through mapBindings to collect the 16 entries, then hands
     * the resulting array to the private constructor.
     */
    public LibPremiumPriridexContentConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexContentConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching ids 0 to 6 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the bound views are cleared once the views are held in fields;
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        this.textViewFreeTrial.setTag(null);
        this.textViewOtherPlans.setTag(null);
        this.textViewUpgrade.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is filled before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 16 is set, but every mask tested in executeBindings includes 0x10000,
                // so this one bit forces a full pass.
                mDirtyFlags = 0x10000L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        layoutDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any local bit is set, or the included details binding still has
            // bindings of its own; the lock guards only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a BR id to the matching typed setter and returns false for ids this layout
        // does not declare. A value of the wrong type makes the cast throw ClassCastException,
        // while null is accepted.
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * listeners of the BR property, then request a rebind. No observer is registered here;
     * executeBindings does that when it reads the object. Example: setDetail3 sets 0x80, which
     * matches the 0x10080 test that forwards the value to layoutDetails.setDetail3.
     */
    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of three masks in executeBindings, so replacing option refreshes the click
     * listener, the upgrade message, and the loading and free trial visibility.
     */
    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 falls in mask 0x14a52, so replacing the week option recomputes the whole week,
     * month and year chain behind textViewOtherPlans.
     */
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    /**
     * Passing the owner on lets the included binding observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The slot
        // decides how the object is cast and which dirty bit is set, and an unknown slot returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 1 :
                return onChangeOptionMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLayoutDetails((com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding) object, fieldId);
            case 3 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOptionWeekEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 6 :
                return onChangeOptionYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        // Only a notification carrying BR._all marks the field dirty; any other property id is
        // ignored and returns false. The handlers below follow the same rule, each with its own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionMonthEnabled(androidx.databinding.ObservableBoolean OptionMonthEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no mask tested in executeBindings; setting it makes hasPendingBindings
     * report true until the next pass clears it.
     */
    private boolean onChangeLayoutDetails(com.sellevex.premium.priridex.databinding.LibPremiumPriridexLayoutDetailsBinding LayoutDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionWeekEnabled(androidx.databinding.ObservableBoolean OptionWeekEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionYearEnabled(androidx.databinding.ObservableBoolean OptionYearEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works on one consistent set of
        // values.
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        boolean optionMonthEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxOptionMonthEnabled = false;
        boolean optionYearEnabled = false;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        boolean optionWeekEnabled = false;
        com.sellevex.premium.visual.Price optionDetailedPrice = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        boolean optionEnabled = false;
        com.sellevex.premium.visual.Period optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOptionWeekEnabled = false;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice1 = null;
        androidx.databinding.ObservableBoolean optionWeekEnabled1 = null;
        com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBindingImpl.OnClickListenerImpl optionOnClickListener = null;
        int optionVISIBLEOptionEnabledViewVISIBLEViewGONE = 0;
        int opVISIBLEOptionEnabledViewBGONEVVISIBLE = 0;
        androidx.databinding.ObservableBoolean optionMonthEnabled1 = null;
        int optionVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxOptionWeekEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean optionYearEnabled1 = null;
        androidx.databinding.ObservableBoolean optionEnabled1 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;

        // Mask 0x10429 covers option itself, its enabled, detailedPrice and detailedPeriod fields,
        // and invalidate all; every value derived from option is computed inside this block.
        if ((dirtyFlags & 0x10429L) != 0) {

                if ((dirtyFlags & 0x10400L) != 0) {
                    // One listener instance is created lazily and reused. setValue returns null
                    // when option is null, so the free trial text then gets a null click listener.
                    if (option != null) {
                        // read option.onClick
                        optionOnClickListener = (((mOptionOnClickListenerProvider == null) ? (mOptionOnClickListenerProvider = new com.sellevex.premium.priridex.databinding.LibPremiumPriridexContentConversationPanelBindingImpl.OnClickListenerImpl()) : mOptionOnClickListenerProvider).setValue(option));
                    }
                }
                if ((dirtyFlags & 0x10421L) != 0) {

                        if (option != null) {
                            // read option.detailedPeriod
                            optionDetailedPeriod1 = option.detailedPeriod;
                            // read option.detailedPrice
                            optionDetailedPrice1 = option.detailedPrice;
                        }
                        // Registration runs even when the arguments are null, so slots 0 and 5
                        // always follow the fields of the current option.
                        updateRegistration(0, optionDetailedPeriod1);
                        updateRegistration(5, optionDetailedPrice1);

                        // A null option or null field leaves period and price null, and both are
                        // still passed to setPremiumPanelMessage below.
                        if (optionDetailedPeriod1 != null) {
                            // read option.detailedPeriod.get()
                            optionDetailedPeriod = optionDetailedPeriod1.get();
                        }
                        if (optionDetailedPrice1 != null) {
                            // read option.detailedPrice.get()
                            optionDetailedPrice = optionDetailedPrice1.get();
                        }
                }
                if ((dirtyFlags & 0x10408L) != 0) {

                        if (option != null) {
                            // read option.enabled
                            optionEnabled1 = option.enabled;
                        }
                        updateRegistration(3, optionEnabled1);

                        if (optionEnabled1 != null) {
                            // read option.enabled.get()
                            optionEnabled = optionEnabled1.get();
                        }
                        // The progress bar and the free trial text are mutually exclusive: enabled
                        // true gives GONE and VISIBLE, while false or a null option gives VISIBLE
                        // and GONE. The bits set here only record the branch, and no later test in
                        // this pass reads them.
                        if(optionEnabled) {
                                dirtyFlags |= 0x1000000L | 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L | 0x2000000L;
                        }

                        // read optionEnabled ? View.GONE : View.VISIBLE
                        opVISIBLEOptionEnabledViewBGONEVVISIBLE = ((optionEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read optionEnabled ? View.VISIBLE : View.GONE
                        optionVISIBLEOptionEnabledViewVISIBLEViewGONE = ((optionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Mask 0x14a52 covers the week, month and year options, their enabled fields and
        // invalidate all. textViewOtherPlans is VISIBLE when any of the three is enabled, and the
        // check runs lazily from week to year.
        if ((dirtyFlags & 0x14a52L) != 0) {

                if (optionWeek != null) {
                    // read optionWeek.enabled
                    optionWeekEnabled1 = optionWeek.enabled;
                }


                // Slot 4 is re-registered on each such pass, so its observer follows the current
                // week option.
                updateRegistration(4, optionWeekEnabled1);


                if (optionWeekEnabled1 != null) {

                        // read optionWeek.enabled.get()
                        optionWeekEnabled = optionWeekEnabled1.get();
                }
                if ((dirtyFlags & 0x14a52L) != 0) {
                    // Bit 0x100000 or 0x80000 records the week result; 0x80000 is what lets the
                    // month check below run.
                    if(optionWeekEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(optionWeekEnabled)
        androidxDatabindingViewDataBindingSafeUnboxOptionWeekEnabled = androidx.databinding.ViewDataBinding.safeUnbox(optionWeekEnabled);
        // The month option is read and observed only when week is false, because with week true it
        // cannot change the result. Example: week false and month true give a combined true and
        // set 0x400000, so year is skipped.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (optionMonth != null) {
                    // read optionMonth.enabled
                    optionMonthEnabled1 = optionMonth.enabled;
                }


                updateRegistration(1, optionMonthEnabled1);


                if (optionMonthEnabled1 != null) {

                        // read optionMonth.enabled.get()
                        optionMonthEnabled = optionMonthEnabled1.get();
                }
        }
        // From here on, optionMonthEnabled holds week OR month rather than the month value alone.
        if ((dirtyFlags & 0x14a52L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(optionWeekEnabled) ? true : androidx.databinding.ViewDataBinding.safeUnbox(optionMonthEnabled)
                optionMonthEnabled = androidxDatabindingViewDataBindingSafeUnboxOptionWeekEnabled ? true : optionMonthEnabled;
                if ((dirtyFlags & 0x14a52L) != 0) {
                    if(optionMonthEnabled) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
        }
        // Year is read and observed in slot 6 only when both week and month are false, which is
        // bit 0x200000.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (optionYear != null) {
                    // read optionYear.enabled
                    optionYearEnabled1 = optionYear.enabled;
                }


                updateRegistration(6, optionYearEnabled1);


                if (optionYearEnabled1 != null) {

                        // read optionYear.enabled.get()
                        optionYearEnabled = optionYearEnabled1.get();
                }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(optionMonthEnabled)
        androidxDatabindingViewDataBindingSafeUnboxOptionMonthEnabled = androidx.databinding.ViewDataBinding.safeUnbox(optionMonthEnabled);
        // optionYearEnabled now holds week OR month OR year. Example: false, false, true gives
        // true, so textViewOtherPlans is VISIBLE; all three false gives GONE.
        if ((dirtyFlags & 0x14a52L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(optionMonthEnabled) ? true : androidx.databinding.ViewDataBinding.safeUnbox(optionYearEnabled)
                optionYearEnabled = androidxDatabindingViewDataBindingSafeUnboxOptionMonthEnabled ? true : optionYearEnabled;
                if ((dirtyFlags & 0x14a52L) != 0) {
                    if(optionYearEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read optionYearEnabled ? View.VISIBLE : View.GONE
                optionVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxOptionWeekEnabledViewVISIBLEViewGONE = ((optionYearEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each detail goes to the included binding only when its own bit or invalidate all is set;
        // each such setter marks the included binding dirty in turn.
        if ((dirtyFlags & 0x10100L) != 0) {
            this.layoutDetails.setDetail1(detail1);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.layoutDetails.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            this.layoutDetails.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.layoutDetails.setDetail4(detail4);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.layoutDetails.setDetail5(detail5);
        }
        // Runs when option, option.enabled or invalidate all is dirty, and applies the two
        // visibilities computed in the first block.
        if ((dirtyFlags & 0x10408L) != 0) {
            this.progressBarLoading.setVisibility(opVISIBLEOptionEnabledViewBGONEVVISIBLE);
            this.textViewFreeTrial.setVisibility(optionVISIBLEOptionEnabledViewVISIBLEViewGONE);
        }
        // Runs whenever option changes, so removing option also removes the click handler.
        if ((dirtyFlags & 0x10400L) != 0) {
            this.textViewFreeTrial.setOnClickListener(optionOnClickListener);
        }
        if ((dirtyFlags & 0x14a52L) != 0) {
            this.textViewOtherPlans.setVisibility(optionVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxOptionWeekEnabledViewVISIBLEViewGONE);
        }
        // The upgrade message comes from a binding adapter fed with the period and price read
        // above. It reruns when option, either field, or invalidate all is dirty.
        if ((dirtyFlags & 0x10421L) != 0) {
            com.priridex.premium.view.PriridexBindingAdaptersKt.setPremiumPanelMessage(this.textViewUpgrade, optionDetailedPeriod, optionDetailedPrice);
        }
        // The included binding runs last, after the detail setters above have marked it dirty, so
        // it sees the new values in this same pass.
        executeBindingsOn(layoutDetails);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sellevex.premium.visual.PremiumOptionBinding value;
        /**
         * Stores the option and returns this listener, or null for a null option, so the caller
         * can pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.sellevex.premium.visual.PremiumOptionBinding value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the stored option's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.detailedPeriod
        flag 1 (0x2L): optionMonth.enabled
        flag 2 (0x4L): layoutDetails
        flag 3 (0x8L): option.enabled
        flag 4 (0x10L): optionWeek.enabled
        flag 5 (0x20L): option.detailedPrice
        flag 6 (0x40L): optionYear.enabled
        flag 7 (0x80L): detail3
        flag 8 (0x100L): detail1
        flag 9 (0x200L): optionMonth
        flag 10 (0x400L): option
        flag 11 (0x800L): optionYear
        flag 12 (0x1000L): detail4
        flag 13 (0x2000L): detail2
        flag 14 (0x4000L): optionWeek
        flag 15 (0x8000L): detail5
        flag 16 (0x10000L): invalidate all
        flag 17 (0x20000L): week, month and year all disabled
        flag 18 (0x40000L): week, month or year enabled
        flag 19 (0x80000L): optionWeekEnabled false
        flag 20 (0x100000L): optionWeekEnabled true
        flag 21 (0x200000L): week and month both disabled
        flag 22 (0x400000L): week or month enabled
        flag 23 (0x800000L): optionEnabled false
        flag 24 (0x1000000L): optionEnabled true
        flag 25 (0x2000000L): optionEnabled false
        flag 26 (0x4000000L): optionEnabled true
    */
}
