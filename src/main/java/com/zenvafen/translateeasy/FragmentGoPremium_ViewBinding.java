/*
 * Connects FragmentGoPremium's @BindView fields to views for ButterKnife. The constructor looks up
 * each view by id in the inflated layout and assigns it to the matching package-private field, and
 * unbind clears them again. Each instance can be unbound only once, and after that it no longer
 * holds the fragment.
 */
package com.zenvafen.translateeasy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentGoPremium_ViewBinding<T extends FragmentGoPremium> implements Unbinder
{
    protected T target;

    @UiThread
    public FragmentGoPremium_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup needs the id to be present in the layout with the given view type; the
        // quoted text names the field in the error raised when either check fails.
        target.premiumOneMonthCardView = Utils.findRequiredViewAsType(source, R.id.premium_one_month_layout, "field 'premiumOneMonthCardView'", RelativeLayout.class);
        target.premiumOneYearCardView = Utils.findRequiredViewAsType(source, R.id.premium_one_year_layout, "field 'premiumOneYearCardView'", RelativeLayout.class);
        target.premiumOneMonthTextView = Utils.findRequiredViewAsType(source, R.id.premium_one_month_text_view, "field 'premiumOneMonthTextView'", TextView.class);
        target.premiumOneMonthPriceTextView = Utils.findRequiredViewAsType(source, R.id.premium_one_month_price_text_view, "field 'premiumOneMonthPriceTextView'", TextView.class);
        target.startFreeTrialTextView = Utils.findRequiredViewAsType(source, R.id.start_free_trial_text_view, "field 'startFreeTrialTextView'", TextView.class);
        target.premiumOneYearPriceTextView = Utils.findRequiredViewAsType(source, R.id.premium_one_year_price_text_view, "field 'premiumOneYearPriceTextView'", TextView.class);
        target.saveTextView = Utils.findRequiredViewAsType(source, R.id.save_text_view, "field 'saveTextView'", TextView.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the fragment's references to the destroyed view hierarchy.
        target.premiumOneMonthCardView = null;
        target.premiumOneYearCardView = null;
        target.premiumOneMonthTextView = null;
        target.premiumOneMonthPriceTextView = null;
        target.startFreeTrialTextView = null;
        target.premiumOneYearPriceTextView = null;
        target.saveTextView = null;
        target.closeImageView = null;

        // Also drops this binding's link to the fragment, which makes any later unbind call throw.
        this.target = null;
    }
}
