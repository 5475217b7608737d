/*
 * Shows a go-premium button and a continue text, and passes each tap to the host through
 * OnClickedFragmentThankYouListener. The listener is the context given to onAttach and is dropped
 * in onDestroyView, and taps with no listener do nothing. All navigation, including closing this
 * screen, is left to the host.
 */
package com.zenvafen.translateeasy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Thanks the user after the first launch and offers premium; the host activity must implement
 * OnClickedFragmentThankYouListener, or onAttach throws ClassCastException.
 */
public class FragmentThankYou extends Fragment
{
    /**
     * Both views must exist in fragment_thank_you with matching types, since bind runs right after
     * inflation.
     */
    @BindView(R.id.go_premium_button)
    Button goPremiumButton;
    @BindView(R.id.continue_text_view)
    TextView continueTextView;

    private OnClickedFragmentThankYouListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_thank_you, container, false);
        ButterKnife.bind(this, view);

        goPremiumButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The null check drops a tap that arrives after onDestroyView has cleared the
                // listener.
                if (listener != null)
                    listener.onClickedGoPremium();
            }
        });

        continueTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                    listener.onClosedFragmentThankYou();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The listener is always the attached context itself, with no separate setter.
        listener = (OnClickedFragmentThankYouListener) context;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        listener = null;
    }

    /**
     * Reports which of the two choices was tapped; the host decides what each one does.
     */
    public interface OnClickedFragmentThankYouListener
    {
        void onClickedGoPremium();

        void onClosedFragmentThankYou();
    }
}
