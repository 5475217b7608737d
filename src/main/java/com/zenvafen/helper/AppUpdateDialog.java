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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.dialogs.DialogStyle;

import javax.annotation.Nonnull;

/**
 * Shows a dialog that either announces a new version or says the app is up to date, in one of
 * three layouts picked by DialogStyle. create packs the icon, style and two flags into arguments,
 * onCreate reads them back, and onCreateView fills the texts and wires the buttons. A tap on the
 * positive button reports to the host only when an update is offered, and a forced update hides
 * the negative button and makes the dialog non-cancelable.
 */
public class AppUpdateDialog extends DialogFragment {

    public  static final String TAG = "AppUpdateDialog";
    private static final String ICON_RES_ID = "ICON_RES_ID";
    private static final String DIALOG_STYLE = "DIALOG_STYLE";
    private static final String SHOW_UPDATE = "SHOW_UPDATE";
    private static final String FORCE_UPDATE = "FORCE_UPDATE";

    private int iconResId;
    private DialogStyle style;
    private boolean showUpdate = false;
    private boolean forceUpdate  = false;

    private AppUpdateDialogListener listener;

    @BindView(R2.id.linearLayoutNegative)
    LinearLayout linearLayoutNegative;
    @BindView(R2.id.linearLayoutNegativeBackground)
    LinearLayout linearLayoutNegativeBackground;
    @BindView(R2.id.linearLayoutPositive)
    LinearLayout linearLayoutPositive;
    @BindView(R2.id.imageViewClose)
    View imageViewClose;
    @BindView(R2.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R2.id.textViewMessage)
    TextView textViewMessage;
    @BindView(R2.id.textViewPositive)
    TextView textViewPositive;
    @BindView(R2.id.textViewTitle)
    TextView textViewTitle;

    public interface AppUpdateDialogListener{
        void onPositiveAppUpdateDialog(boolean forceUpdate);
    }

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated by the system.
     */
    public static AppUpdateDialog create(
            int iconResId,
            DialogStyle style,
            boolean showUpdate,
            boolean forceUpdate
    ){
        Bundle bundle = new Bundle();
        bundle.putInt(ICON_RES_ID, iconResId);
        bundle.putInt(DIALOG_STYLE, style.getValue());
        bundle.putBoolean(SHOW_UPDATE, showUpdate);
        bundle.putBoolean(FORCE_UPDATE, forceUpdate);

        AppUpdateDialog dialogFragment = new AppUpdateDialog();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public AppUpdateDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the fields keep their defaults: style stays null and both flags
            // stay false.
            iconResId = bundle.getInt(ICON_RES_ID, -1);
            style = DialogStyle.getDialogStyle(bundle.getInt(DIALOG_STYLE));
            showUpdate = bundle.getBoolean(SHOW_UPDATE, false);
            forceUpdate = bundle.getBoolean(FORCE_UPDATE, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Non-cancelable means back presses and outside taps do not close the dialog.
        if (forceUpdate) {
            setCancelable(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement AppUpdateDialogListener, or this cast throws
        // ClassCastException.
        this.listener = (AppUpdateDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so clicks after detaching do not reach the old host; the positive handler checks
        // for null.
        this.listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = 0;

        // UNDEFINED shares the PRIRIDEX layout.
        switch (this.style) {
            case OFFIWIZ:
                layout = R.layout.dialog_new_version_offiwiz;
                break;
            case UNDEFINED:
            case PRIRIDEX:
                layout = R.layout.dialog_new_version_priridex;
                break;
            case TRANSLATE_VOICE:
                layout = R.layout.dialog_new_version_translate_voice;
                break;
        }

        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);

        String title;
        String message;
        String positive;
        int visibility;

        // Example: showUpdate and forceUpdate both true give the force_update message with the
        // negative button hidden; showUpdate false gives the up-to-date title, a Close label and a
        // hidden negative button.
        if (showUpdate) {
            // INVISIBLE hides the button but keeps its space in the layout.
            visibility = (forceUpdate) ? View.INVISIBLE : View.VISIBLE;
            title    = getString(R.string.new_update);
            message  = (forceUpdate) ?
                    getString(R.string.force_update, getString(R.string.app_name)) :
                    getString(R.string.we_have_updated, getString(R.string.app_name));
            positive = getString(R.string.update_now);
        } else {
            visibility = View.INVISIBLE;
            title = getString(R.string.up_to_date, getString(R.string.app_name));
            message  = getString(R.string.please_enjoy, getString(R.string.app_name));
            positive = getString(R.string.close);
        }

        // The close view and the icon are null-checked here, unlike the texts and button
        // containers used below.
        if (this.imageViewClose != null) {
            this.imageViewClose.setOnClickListener(v -> dismiss());
        }

        this.textViewTitle.setText(title);
        this.textViewMessage.setText(message);
        this.linearLayoutNegativeBackground.setVisibility(visibility);
        this.textViewPositive.setText(positive);

        if (this.imageViewIcon != null) {
            this.imageViewIcon.setImageResource(this.iconResId);
        }

        this.linearLayoutPositive.setOnClickListener(v -> {
            // When no update is offered, the positive button, labelled Close, only dismisses.
            if (this.showUpdate && this.listener != null) {
                this.listener.onPositiveAppUpdateDialog(this.forceUpdate);
            }

            dismiss();
        });

        // The negative button just dismisses, without telling the listener.
        this.linearLayoutNegative.setOnClickListener(v -> dismiss());

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title and a transparent window background, so only the inflated
        // layout's own background shows.
        final Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove default background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return  dialog;
    }
}
