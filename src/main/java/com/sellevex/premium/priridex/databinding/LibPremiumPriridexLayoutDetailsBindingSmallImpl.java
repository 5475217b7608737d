/*
 * Binds up to four detail rows, each an icon and a text view inside a ConstraintLayout, from
 * PremiumDetailBinding values held in mDetail1 to mDetail5. Setters store a detail, set its dirty
 * bit and request a rebind. Each description ObservableInt is registered during executeBindings,
 * and its changes come back through onFieldChange, which sets that description's own bit.
 * executeBindings takes and clears the bits under the object lock, reads only what the set bits
 * call for, then writes icons, visibility and text. The long mDirtyFlags, whose bit layout is
 * listed at the end of the class, is the only state shared by setters, listeners and binding
 * passes.
 */
package com.sellevex.premium.priridex.databinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.priridex.BR;
public class LibPremiumPriridexLayoutDetailsBindingSmallImpl extends LibPremiumPriridexLayoutDetailsBinding  {
    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every bound view must be found through its binding tag; none is located by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibPremiumPriridexLayoutDetailsBindingSmallImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are read back by the private constructor: slot 0 is the root, 1 to 4 the
        // text views and 5 to 8 the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexLayoutDetailsBindingSmallImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 4 reserves observable slots 0 to 3, used for the four descriptions in
        // executeBindings. Positions this layout does not fill get null. Each cast index must
        // match the slot numbering that mapBindings produced.
        super(bindingComponent, root, 4
            , null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , null
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[1]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[3]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[4]
            , null
            , null
            , null
            , null
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.imageViewDetail1.setTag(null);
        this.textViewDetail1.setTag(null);
        this.imageViewDetail2.setTag(null);
        this.textViewDetail2.setTag(null);
        this.imageViewDetail3.setTag(null);
        this.textViewDetail3.setTag(null);
        this.imageViewDetail4.setTag(null);
        this.textViewDetail4.setTag(null);
        // The field initializer sets every flag bit, but invalidateAll then overwrites that with
        // the single bit 0x100. That bit is enough for the first pass, because every mask in
        // executeBindings includes it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every test mask (0x111, 0x110, 0x122, 0x120 and so on)
                // includes it, so this one bit re-reads and rewrites all four rows.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as soon as any bit is set, including a bit set by a description listener whose
            // pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id and casts to PremiumDetailBinding; null passes through the
        // cast. An id that matches none of the five returns false, so the caller can tell that the
        // variable does not belong to this binding.
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        // The reference is stored before the lock is taken. Bit 0x10 makes the next pass re-read
        // detail1's description, icon and visible flag and re-register its description listener.
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        // Same pattern as setDetail1 with bit 0x20, which triggers both of row 2's blocks.
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        // Bit 0x40 covers row 3.
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        // Bit 0x80 covers row 4.
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 to 3 for the
        // descriptions of details 1 to 4. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail1Description((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDetail2Description((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDetail3Description((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDetail4Description((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail1Description(androidx.databinding.ObservableInt Detail1Description, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty. Any other field id
        // returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 enters the 0x111 block but fails the inner 0x110 test, so only the
                    // text of row 1 is rewritten; its icon and visibility stay as they were.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail2Description(androidx.databinding.ObservableInt Detail2Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Description(androidx.databinding.ObservableInt Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Description(androidx.databinding.ObservableInt Detail4Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter or listener that fires during
        // this pass sets fresh bits for the next pass, and those bits are not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each row reads its mDetail field once, so the whole pass sees one object per row. When a
        // detail is null its locals keep their defaults: description 0, icon 0 and visible false,
        // which becomes GONE.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        androidx.databinding.ObservableInt detail1Description = null;
        int detail1DescriptionGet = 0;
        int detail1Icon = 0;
        boolean detail1Visible = false;
        int detail1VisibleViewVISIBLEViewGONE = 0;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        androidx.databinding.ObservableInt detail2Description = null;
        int detail2DescriptionGet = 0;
        int detail2Icon = 0;
        boolean detail2Visible = false;
        int detail2VisibleViewVISIBLEViewGONE = 0;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        androidx.databinding.ObservableInt detail3Description = null;
        int detail3DescriptionGet = 0;
        int detail3Icon = 0;
        boolean detail3Visible = false;
        int detail3VisibleViewVISIBLEViewGONE = 0;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        androidx.databinding.ObservableInt detail4Description = null;
        int detail4DescriptionGet = 0;
        int detail4Icon = 0;
        boolean detail4Visible = false;
        int detail4VisibleViewVISIBLEViewGONE = 0;

        // 0x111 is flag 0 (description), flag 4 (detail1) and flag 8 (all). After only setDetail1,
        // mDirtyFlags is 0x10: both this test and the inner 0x110 test pass, so text, icon and
        // visibility are all recomputed.
        if ((dirtyFlags & 0x111L) != 0) {

                if (detail1 != null) {
                    // read detail1.description
                    detail1Description = detail1.getDescription();
                }
                // Runs on every entry, even when detail1 is null. This points slot 0 at the
                // current description, so replacing detail1 moves the listener to the new
                // ObservableInt.
                updateRegistration(0, detail1Description);

                if (detail1Description != null) {
                    // read detail1.description.get()
                    detail1DescriptionGet = detail1Description.get();
                }
            // This mask leaves out 0x1, so icon and visibility are read only when detail1 itself
            // was replaced or everything was invalidated.
            if ((dirtyFlags & 0x110L) != 0) {

                    if (detail1 != null) {
                        // read detail1.icon
                        detail1Icon = detail1.getIcon();
                        // read detail1.visible
                        detail1Visible = detail1.getVisible();
                    }

                    // read detail1.visible ? View.VISIBLE : View.GONE
                    detail1VisibleViewVISIBLEViewGONE = ((detail1Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Row 2 uses 0x122 (0x2, 0x20, 0x100). With mDirtyFlags at 0x20 after setDetail2, the
        // tests for rows 1, 3 and 4 (0x111, 0x144, 0x188) all give 0 and are skipped.
        if ((dirtyFlags & 0x122L) != 0) {

                if (detail2 != null) {
                    // read detail2.description
                    detail2Description = detail2.getDescription();
                }
                // Slot 1 belongs to row 2's description, which matches case 1 in onFieldChange.
                updateRegistration(1, detail2Description);

                if (detail2Description != null) {
                    // read detail2.description.get()
                    detail2DescriptionGet = detail2Description.get();
                }
            if ((dirtyFlags & 0x120L) != 0) {

                    if (detail2 != null) {
                        // read detail2.icon
                        detail2Icon = detail2.getIcon();
                        // read detail2.visible
                        detail2Visible = detail2.getVisible();
                    }

                    // read detail2.visible ? View.VISIBLE : View.GONE
                    detail2VisibleViewVISIBLEViewGONE = ((detail2Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Row 3 uses 0x144 for its description and 0x140 for icon and visibility, with slot 2.
        if ((dirtyFlags & 0x144L) != 0) {

                if (detail3 != null) {
                    // read detail3.description
                    detail3Description = detail3.getDescription();
                }
                updateRegistration(2, detail3Description);

                if (detail3Description != null) {
                    // read detail3.description.get()
                    detail3DescriptionGet = detail3Description.get();
                }
            if ((dirtyFlags & 0x140L) != 0) {

                    if (detail3 != null) {
                        // read detail3.icon
                        detail3Icon = detail3.getIcon();
                        // read detail3.visible
                        detail3Visible = detail3.getVisible();
                    }

                    // read detail3.visible ? View.VISIBLE : View.GONE
                    detail3VisibleViewVISIBLEViewGONE = ((detail3Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Row 4 uses 0x188 for its description and 0x180 for icon and visibility, with slot 3.
        if ((dirtyFlags & 0x188L) != 0) {

                if (detail4 != null) {
                    // read detail4.description
                    detail4Description = detail4.getDescription();
                }
                updateRegistration(3, detail4Description);

                if (detail4Description != null) {
                    // read detail4.description.get()
                    detail4DescriptionGet = detail4Description.get();
                }
            if ((dirtyFlags & 0x180L) != 0) {

                    if (detail4 != null) {
                        // read detail4.icon
                        detail4Icon = detail4.getIcon();
                        // read detail4.visible
                        detail4Visible = detail4.getVisible();
                    }

                    // read detail4.visible ? View.VISIBLE : View.GONE
                    detail4VisibleViewVISIBLEViewGONE = ((detail4Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail1, detail1Icon);
            // The image and text of a row always share one visibility. A null detail therefore
            // hides both, and icon 0 is still handed to setSrcCompat.
            this.imageViewDetail1.setVisibility(detail1VisibleViewVISIBLEViewGONE);
            this.textViewDetail1.setVisibility(detail1VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            // no resource for an absent detail
            if (detail1DescriptionGet != 0) {
                // The int goes to TextView.setText(int), so it is treated as a string resource id.
                // When it is 0 the call is skipped and the view keeps its earlier text.
                this.textViewDetail1.setText(detail1DescriptionGet);
            }
        }
        // Rows 2 to 4 repeat row 1's writes, each gated by its own pair of masks from the reading
        // phase above.
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail2, detail2Icon);
            this.imageViewDetail2.setVisibility(detail2VisibleViewVISIBLEViewGONE);
            this.textViewDetail2.setVisibility(detail2VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // api target 1

            // no resource for an absent detail
            if (detail2DescriptionGet != 0) {
                this.textViewDetail2.setText(detail2DescriptionGet);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail3, detail3Icon);
            this.imageViewDetail3.setVisibility(detail3VisibleViewVISIBLEViewGONE);
            this.textViewDetail3.setVisibility(detail3VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 1

            // no resource for an absent detail
            if (detail3DescriptionGet != 0) {
                this.textViewDetail3.setText(detail3DescriptionGet);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail4, detail4Icon);
            this.imageViewDetail4.setVisibility(detail4VisibleViewVISIBLEViewGONE);
            this.textViewDetail4.setVisibility(detail4VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            // no resource for an absent detail
            if (detail4DescriptionGet != 0) {
                this.textViewDetail4.setText(detail4DescriptionGet);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail1.description
        flag 1 (0x2L): detail2.description
        flag 2 (0x4L): detail3.description
        flag 3 (0x8L): detail4.description
        flag 4 (0x10L): detail1
        flag 5 (0x20L): detail2
        flag 6 (0x40L): detail3
        flag 7 (0x80L): detail4
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
