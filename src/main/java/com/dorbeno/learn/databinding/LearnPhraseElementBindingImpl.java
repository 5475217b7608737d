/*
 * Keeps a bitmask of pending changes and rewrites the phrase text when a rebind runs. setPhrase
 * and property callbacks from the observed PhraseElement set bits in mDirtyFlags under the
 * object's lock, and requestRebind schedules executeBindings. executeBindings snapshots and clears
 * the mask, then picks toLanguage when showTarget is true and fromLanguage otherwise, and writes
 * that into txtPhrase. The static id table places the other views into slots of the array built by
 * mapBindings, and only txtPhrase ever receives data.
 */
package com.dorbeno.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbeno.learn.BR;
import com.dorbeno.learn.R;

public class LearnPhraseElementBindingImpl extends LearnPhraseElementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (root CardView) and 1 (txtPhrase) are not listed here; these ids fill slots 2 to
        // 7 of the 8-slot array built in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_details, 2);
        sViewsWithIds.put(R.id.phrase_premium, 3);
        sViewsWithIds.put(R.id.lyt_target_controls, 4);
        sViewsWithIds.put(R.id.img_speech_text, 5);
        sViewsWithIds.put(R.id.img_share_phrase, 6);
        sViewsWithIds.put(R.id.img_switch_favourite, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LearnPhraseElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count matching bindings indices 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LearnPhraseElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the phrase, observed in slot 0 through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPhrase.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes the text even with no phrase: 0x10
        // passes the 0x1f test, the null phrase leaves showTarget false, bit 0x20 is set,
        // fromLanguage stays null, and txtPhrase gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x10 lies inside the 0x1f mask, so every
                // derived value is recomputed anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.phrase, so the caller learns the variable does
        // not belong to this layout.
        if (BR.phrase == variableId) {
            setPhrase((com.dorbeno.learn.views.binding.PhraseElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhrase(@Nullable com.dorbeno.learn.views.binding.PhraseElement Phrase) {
        // Registers the new phrase in slot 0 so its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Phrase);
        this.mPhrase = Phrase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phrase);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhrase((com.dorbeno.learn.views.binding.PhraseElement) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit and returns true so a rebind follows. Ids not listed
     * return false and cause no rebind.
     */
    private boolean onChangePhrase(com.dorbeno.learn.views.binding.PhraseElement Phrase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showTarget) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.toLanguage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.fromLanguage) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the rest of this
            // method set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean phraseShowTarget = false;
        com.dorbeno.learn.views.binding.PhraseElement phrase = mPhrase;
        java.lang.String phraseToLanguage = null;
        java.lang.String phraseFromLanguage = null;
        java.lang.String phraseShowTargetFromLanguageToLanguage = null;

        // Any of bits 0 to 4 means showTarget must be re-read. Bit 0x40 or 0x20 then records the
        // branch, so only the needed getter runs; with showTarget true, only getToLanguage is
        // called and phraseFromLanguage stays null.
        if ((dirtyFlags & 0x1fL) != 0) {



                // A null phrase leaves showTarget false and both language strings null, so the
                // text is cleared.
                if (phrase != null) {
                    // read phrase.showTarget
                    phraseShowTarget = phrase.isShowTarget();
                }
            if((dirtyFlags & 0x1fL) != 0) {
                if(phraseShowTarget) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (phrase != null) {
                    // read phrase.fromLanguage
                    phraseFromLanguage = phrase.getFromLanguage();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (phrase != null) {
                    // read phrase.toLanguage
                    phraseToLanguage = phrase.getToLanguage();
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {

            // With showTarget true, a toLanguage of "hola" becomes the text; otherwise
            // fromLanguage is shown.
            phraseShowTargetFromLanguageToLanguage = phraseShowTarget ? phraseToLanguage : phraseFromLanguage;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhrase, phraseShowTargetFromLanguageToLanguage);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phrase
        flag 1 (0x2L): phrase.showTarget
        flag 2 (0x4L): phrase.toLanguage
        flag 3 (0x8L): phrase.fromLanguage
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): phrase.showTarget is false
        flag 6 (0x40L): phrase.showTarget is true
    flag mapping end*/
}
