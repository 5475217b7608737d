/*
 * Shows a download button and a decline text, and reports each tap to the host through
 * OnClickedFragmentDownloadDictionaryListener. The host is cast in onAttach and forgotten in
 * onDestroyView, and taps are ignored while no listener is set. The fragment itself never closes
 * or navigates; DownloadDictionaryActivity finishes on either call.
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
 * Offers the dictionary app; the host activity must implement
 * OnClickedFragmentDownloadDictionaryListener, or onAttach throws ClassCastException.
 */
public class FragmentDownloadDictionary extends Fragment
{
    /**
     * ButterKnife.bind runs right after inflation, so fragment_download_dictionary must contain
     * both of these ids with matching view types.
     */
    @BindView(R.id.download_dictionary_button)
    Button downloadDictionaryButton;
    @BindView(R.id.no_thank_you_text_view)
    TextView noThankYouTextView;

    private OnClickedFragmentDownloadDictionaryListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_download_dictionary, container, false);
        ButterKnife.bind(this, view);

        downloadDictionaryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The null check drops a tap that arrives after onDestroyView has cleared the
                // listener.
                if (listener != null)
                    listener.onClickedDownloadDictionary();
            }
        });

        noThankYouTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                    listener.onClosedFragmentDownloadDictionary();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The listener is always the context this fragment is attached to, with no separate
        // setter.
        listener = (OnClickedFragmentDownloadDictionaryListener) context;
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
    public interface OnClickedFragmentDownloadDictionaryListener
    {
        void onClickedDownloadDictionary();

        void onClosedFragmentDownloadDictionary();
    }
}
