/*
 * Shows the premium plans panel in a data-bound layout, with an other-plans bottom sheet that
 * opens on a tap and closes on back or on a press outside it. inyect pulls the
 * ConversationPanelVMFactory from the application's PremiumPriridexDI component;
 * getViewModelFactory returns that field and getClassVM names the view model type, both as
 * overrides of PremiumPanelActivity. onCreate binds the view model, ties the detail texts to one
 * shared text size, and wires the close and other-plans clicks. The nested Builder checks the
 * required options and fills the launch Intent through
 * PremiumPanelActivity.Companion.prepareIntent.
 */
package com.sellevex.premium.priridex.view.freeAndOtherPlans;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.R;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexActivityConversationPanelBinding;
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI;
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;
import com.sellevex.premium.view.PremiumPanelActivity;
import com.sellevex.premium.visual.SizeAwareTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvafen.dialogs.DialogStyle;

import java.util.LinkedList;

import javax.inject.Inject;

public class ActivityConversationPanel extends PremiumPanelActivity<ConversationPanelVM> {

    private LibPremiumPriridexActivityConversationPanelBinding binding;
    /**
     * Created in onCreate; onBackPressed, dispatchTouchEvent and controlBottomSheet all read it,
     * so they assume onCreate has already run.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Package-visible so ActivityConversationPanel_MembersInjector can assign it; it stays null
     * until inyect has run.
     */
    @Inject
    ConversationPanelVMFactory premiumPriridexPanelFactory;

    @Override
    public void inyect(){
        Application app = getApplication();
        // Only an Application implementing PremiumPriridexDI.Provider can hand out the component;
        // with any other application the panel throws IllegalStateException here.
        if(app instanceof PremiumPriridexDI.Provider){
            PremiumPriridexDI PremiumPriridexDI = ((PremiumPriridexDI.Provider)app).getPremiumPriridexDI();
            PremiumPriridexDI.getPremiumPriridexComponent().inject(this);
        }
        else{
            throw new IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider");
        }
    }

    @Override
    public Class<ConversationPanelVM> getClassVM() {
        return ConversationPanelVM.class;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // Returned as stored, so it is null if requested before inyect.
        return premiumPriridexPanelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lib_premium_priridex_activity_conversation_panel);
        binding.setVm(getViewModel());

        final LinkedList<SizeAwareTextView> detailsTextViews = new LinkedList<>();
        detailsTextViews.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail1);
        detailsTextViews.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail2);
        detailsTextViews.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail3);
        detailsTextViews.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail4);

        // The first four detail views are always added; the fifth is null-checked because a
        // data-binding field is null when the loaded layout variant lacks that view.
        if(binding.layoutConversationPanelContent.layoutDetails.textViewDetail5 != null){
            detailsTextViews.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail5);
        }

        // Keeps all detail texts at the same auto-sized text size
        SizeAwareTextView.OnTextSizeChangedListener onTextSizeChangedListener = (changedTextView, newSize) -> {
            for(SizeAwareTextView textView : detailsTextViews){
                // Each view other than the changed one whose size differs is pinned to the new
                // size. If that resize fires its own listener in turn, views already at the new
                // size are skipped, so the updates stop once all sizes match.
                if(textView != changedTextView && textView.getTextSize() != changedTextView.getTextSize()){
                    // newSize is truncated to whole pixels; for example, 30.7 becomes a preset of
                    // 30 px. A single-entry preset list leaves auto-size only that one size to
                    // choose.
                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView, new int[]{(int)newSize}, TypedValue.COMPLEX_UNIT_PX);
                }
            }
        };

        for(SizeAwareTextView textView : detailsTextViews){
            // One listener instance is shared, so a size change in any detail view reaches the
            // whole list.
            textView.setOnTextSizeChangedListener(onTextSizeChangedListener);
        }

        mBottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet.bottomSheet);

        binding.layoutConversationPanelContent.imageViewClose.setOnClickListener(v -> {
            exitPanel();
        });

        binding.layoutConversationPanelContent.textViewOtherPlans.setOnClickListener(v -> {
            controlBottomSheet();
        });
    }

    @Override
    public void onBackPressed() {
        // Only a fully expanded sheet is hidden by back; in any other state, such as collapsed or
        // hidden, back leaves the panel through exitPanel.
        if(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        else{
            exitPanel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        if( event.getAction() == MotionEvent.ACTION_DOWN ){
            if( mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ){
                Rect bottomSheetBounds = new Rect();
                binding.layoutBottomSheet.bottomSheet.getGlobalVisibleRect(bottomSheetBounds);
                // Raw press coordinates are compared with the sheet's visible bounds; a press
                // anywhere outside them hides the expanded sheet.
                if( !bottomSheetBounds.contains((int)event.getRawX(), (int)event.getRawY())){
                    mBottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
                }
            }
        }

        // Always dispatched, so the press that hides the sheet still reaches the view under it.
        return super.dispatchTouchEvent(event);
    }

    private void controlBottomSheet() {
        // Any state other than expanded, including collapsed or settling, counts as closed, so a
        // tap expands the sheet.
        if( mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED ) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
        }
    }

    /**
     * Collects launch options for ActivityConversationPanel; the int options stay 0 and
     * dialogStyle stays null unless set, and they are passed on as they are.
     */
    public static class Builder extends PremiumPanelBuilder {

        private String mAppPrefix;
        private DialogStyle mDialogStyle;
        private int mDialogTheme;
        private int mAppIcon;
        private int mAppName;
        private PremiumPanelReason mPremiumPanelReason;

        public Builder(AppCompatActivity activity) {
            super(activity);
        }

        public Builder(Fragment fragment) {
            super(fragment);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder appPrefix(String prefix){
            mAppPrefix = prefix;
            return this;
        }

        public Builder dialogStyle(DialogStyle dialogStyle){
            mDialogStyle = dialogStyle;
            return this;
        }

        public Builder dialogTheme(int theme){
            mDialogTheme = theme;
            return this;
        }

        public Builder appIcon(int appIcon){
            mAppIcon = appIcon;
            return this;
        }

        public Builder appName(int appName){
            mAppName = appName;
            return this;
        }

        public Builder premiumPanelReason(PremiumPanelReason premiumPanelReason){
            mPremiumPanelReason = premiumPanelReason;
            return this;
        }

        @Override
        protected Intent prepareIntent(Context context) {
            Intent i = new Intent(context, ActivityConversationPanel.class);
            // Only the prefix and the panel reason are required; either one missing throws
            // IllegalArgumentException when the intent is prepared.
            if(mAppPrefix == null){
                throw new IllegalArgumentException("Ha olvidado establecer el prefijo de la aplicación antes de construir el panel premium");
            }

            if(mPremiumPanelReason == null){
                throw new IllegalArgumentException("Ha olvidado establecer la razón por la que se abre el panel premium");
            }

            // Every option, whether set or left at its default, goes into the Intent in this one
            // call.
            PremiumPanelActivity.Companion.prepareIntent(i, mDialogStyle, mDialogTheme, mAppIcon, mAppName, mAppPrefix, mPremiumPanelReason);
            return i;
        }
    }
}
