/*
 * Holds the observable state of one purchase option shown in a layout. It starts enabled, with no
 * price, an empty period and no trial, and forwards clicks to an optional Listener along with the
 * option's fixed id.
 */
package com.sellevex.premium.visual;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class PremiumOptionBinding {

    public interface Listener {
        void onOptionClick(String optionId);
    }

    public String getOptionId() {
        return optionId;
    }

    private final String optionId;
    private Listener mListener;

    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final ObservableField<Price> detailedPrice =  new ObservableField<>();
    public final ObservableField<Period> detailedPeriod =  new ObservableField<>(Period.empty());
    public final ObservableBoolean haveTrial =  new ObservableBoolean(false);

    public PremiumOptionBinding(String optionId) {
        this.optionId = optionId;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public Listener getListener() {
        return mListener;
    }

    @Deprecated
    public void onClick(View view) {
        // With no listener set, the click is silently dropped.
        if (mListener != null){
            mListener.onOptionClick(optionId);
        }
    }

    /**
     * Same forwarding as the View overload, for callers that have no view to pass.
     */
    public void onClick() {
        if (mListener != null){
            mListener.onOptionClick(optionId);
        }
    }

}
