/*
 * Shows the two premium plans with their prices and a close button, and passes each tap to the
 * hosting activity through OnClickedGoPremiumListener. create packs the prices, savings text and
 * premium flag into the arguments, so they survive recreation, and onCreateView reads them back to
 * fill the views. The host must implement the listener, which is captured in onAttach and dropped
 * in onDestroyView.
 */
package com.zenvafen.translateeasy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FragmentGoPremium extends Fragment
{
    public static final String TAG = "FRAGMENT_GO_PREMIUM";
    public static final String ONE_MONTH_PRICE_KEY = "ONE_MONTH_PRICE";
    public static final String ONE_YEAR_PRICE_KEY = "ONE_YEAR_PRICE";
    public static final String SAVE_KEY = "SAVE";
    public static final String HAS_PREMIUM_KEY = "HAS_PREMIUM";
    @BindView(R.id.premium_one_month_layout)
    RelativeLayout premiumOneMonthCardView;
    @BindView(R.id.premium_one_year_layout)
    RelativeLayout premiumOneYearCardView;
    @BindView(R.id.premium_one_month_text_view) TextView premiumOneMonthTextView;
    @BindView(R.id.premium_one_month_price_text_view) TextView premiumOneMonthPriceTextView;
    @BindView(R.id.start_free_trial_text_view) TextView startFreeTrialTextView;
    @BindView(R.id.premium_one_year_price_text_view) TextView premiumOneYearPriceTextView;
    @BindView(R.id.save_text_view) TextView saveTextView;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;

    /**
     * Use this instead of the constructor so the values travel in the arguments Bundle; the
     * strings are shown as given, with no formatting.
     */
    public static FragmentGoPremium create(String oneMonthPrice, String oneYearPrice, String savePercentage, boolean hasPremium)
    {
        Bundle bundle = new Bundle();
        bundle.putString(ONE_MONTH_PRICE_KEY, oneMonthPrice);
        bundle.putString(ONE_YEAR_PRICE_KEY, oneYearPrice);
        bundle.putString(SAVE_KEY, savePercentage);
        bundle.putBoolean(HAS_PREMIUM_KEY, hasPremium);

        FragmentGoPremium fragment = new FragmentGoPremium();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_go_premium, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this runs, so it
        // must come before any field is used below.
        ButterKnife.bind(this, view);

        // Consume all touches so they don't reach the views underneath
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });

        Bundle bundle = getArguments();
        // With no arguments the views keep their layout defaults and only the click listeners are
        // set.
        if (bundle != null)
        {
            String oneMonthPrice = bundle.getString(ONE_MONTH_PRICE_KEY);
            String oneYearPrice = bundle.getString(ONE_YEAR_PRICE_KEY);
            String save = bundle.getString(SAVE_KEY);
            // The HAS_PREMIUM value drives the free-trial look: when true the one-month card turns
            // green, its label and price are hidden and the free-trial text shows; when false the
            // card is white and the price shows.
            boolean hasFreeTrial = bundle.getBoolean(HAS_PREMIUM_KEY);
            premiumOneMonthCardView.setBackgroundColor(ContextCompat.getColor(getContext(), hasFreeTrial ? R.color.green : R.color.white));
            premiumOneMonthTextView.setVisibility(hasFreeTrial ? View.GONE : View.VISIBLE);
            premiumOneMonthPriceTextView.setVisibility(hasFreeTrial ? View.GONE : View.VISIBLE);
            startFreeTrialTextView.setVisibility(hasFreeTrial ? View.VISIBLE : View.GONE);

            // A missing key gives a null string, which leaves that text view empty.
            saveTextView.setText(save);
            premiumOneMonthPriceTextView.setText(oneMonthPrice);
            premiumOneYearPriceTextView.setText(oneYearPrice);
        }

        premiumOneMonthCardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The null check covers taps that arrive after onDestroyView has cleared the
                // listener.
                if (listener != null)
                    listener.onClickedPremiumOneMonth();
            }
        });

        premiumOneYearCardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                    listener.onClickedPremiumOneYear();
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                    listener.onClosedGoPremium();
            }
        });

        return view;
    }

    private OnClickedGoPremiumListener listener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity does not implement
        // OnClickedGoPremiumListener.
        listener = (OnClickedGoPremiumListener) context;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Dropping the reference stops the fragment from calling into the activity once its view
        // is gone.
        listener = null;
    }

    public interface OnClickedGoPremiumListener
    {
        void onClickedPremiumOneMonth();

        void onClickedPremiumOneYear();

        void onClosedGoPremium();
    }
}
