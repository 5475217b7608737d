/*
 * Shows a non-cancelable dialog asking to connect a dictionary with a named app, with a layout
 * chosen by DialogStyle. create stores the app name and style value in the arguments bundle, and
 * onCreate reads them back. onCreateView then picks the layout by style, binds the views and wires
 * the buttons. The positive button reports to the host through UnlockDictionaryDialogListener
 * before dismissing, while the negative button only dismisses.
 */
package com.zenvafen.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.dialogs.DialogStyle;

public class UnlockDictionaryDialog extends DialogFragment {

    public static final String TAG = "UnlockDictionaryDialog";

    /**
     * Argument-bundle keys, shared by create and onCreate.
     */
    private static final String CONNECTED_WITH_APP_NAME = "CONNECTED_WITH_APP_NAME";
    private static final String DIALOG_STYLE = "DIALOG_STYLE";

    @BindView(R.id.linearLayoutNegative)
    LinearLayout linearLayoutNegative;
    @BindView(R.id.linearLayoutPositive)
    LinearLayout linearLayoutPositive;
    @BindView(R.id.textViewMessage)
    TextView textViewMessage;

    /**
     * Set from the host context in onAttach and cleared in onDetach, so the dialog drops its
     * reference to the activity after detaching.
     */
    private UnlockDictionaryDialogListener listener;

    private String connectedWithAppName;
    private DialogStyle style;

    /**
     * Passes values through arguments so they are restored when the FragmentManager recreates the
     * dialog. The style is stored as its int value and converted back in onCreate.
     */
    public static UnlockDictionaryDialog create(String connectedWithAppName, DialogStyle dialogStyle) {
        Bundle bundle = new Bundle();
        bundle.putString(CONNECTED_WITH_APP_NAME, connectedWithAppName);
        bundle.putInt(DIALOG_STYLE, dialogStyle.getValue());
        UnlockDictionaryDialog unlockDictionaryDialog = new UnlockDictionaryDialog();
        unlockDictionaryDialog.setArguments(bundle);
        return unlockDictionaryDialog;
    }

    /**
     * With no arguments, connectedWithAppName and style stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            connectedWithAppName = bundle.getString(CONNECTED_WITH_APP_NAME);
            style = DialogStyle.getDialogStyle(bundle.getInt(DIALOG_STYLE));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
    }

    /**
     * The host context must implement UnlockDictionaryDialogListener; otherwise this cast throws
     * ClassCastException at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (UnlockDictionaryDialogListener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // UNDEFINED falls back to the PRIRIDEX layout.
        final int layout;
        switch (style) {
            case PRIRIDEX: layout = R.layout.dialog_unlock_dictionary_priridex; break;
            case OFFIWIZ: layout = R.layout.dialog_unlock_dictionary_offiwiz; break;
            case UNDEFINED: layout = R.layout.dialog_unlock_dictionary_priridex; break;
            default: layout = 0; break;
        }

        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);

        // Fills the app name into the connect_dictionary_with string resource.
        textViewMessage.setText(getString(R.string.connect_dictionary_with, connectedWithAppName));

        linearLayoutNegative.setOnClickListener((v)-> dismiss());

        // The null check covers clicks arriving after onDetach has cleared the listener.
        linearLayoutPositive.setOnClickListener((v)-> {
            if(listener != null) {
                listener.onPositiveUnlockDictionaryDialog();
            }
            dismiss();
        });
        return view;
    }

    /**
     * Builds a plain Dialog with no title and a transparent window background, so only the
     * inflated layout is visible. Because the dialog is not cancelable, back presses and outside
     * touches do not close it, and only the two buttons do.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Implemented by the host activity to react when the user accepts.
     */
    public interface UnlockDictionaryDialogListener {
        void onPositiveUnlockDictionaryDialog();
    }
}
