/*
 * Lists phrases in a RecyclerView where an expanded row shows play, share and favourite controls,
 * and forwards row and control taps to a Listener. The expanded row is tracked by position in
 * indexPreviousExpanded: expandElement collapses the previous row before expanding another,
 * removeElement shifts the index, and updatePhraseList resets it to -1. When a premium helper is
 * present, each bind reads the phrase's category from the database to decide whether the row is
 * locked. A locked row's tap opens the premium panel instead of reaching the listener.
 * playingSentence switches the expanded row's button between play and stop.
 */
package com.dorbeno.learn.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.dorbeno.learn.R;
import com.dorbeno.learn.activities.MainActivity;
import com.dorbeno.learn.databinding.LearnPhraseElementBinding;
import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.dorbeno.learn.views.binding.PhraseElement;

import java.util.ArrayList;
import java.util.List;

public class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.MyViewHolder> implements MainActivity.PlayingInterface {
    private final ArrayList<PhraseElement> phrases;
    private Listener listener;
    private Context context;
    private Activity activity;

    private Category category;

    private PremiumHelper premiumHelper;
    private final ConversationPanelLauncher mConversationPanelLauncher;

    /**
     * List position of the expanded row, or -1 when none; it is an index, not a phrase id.
     */
    private int indexPreviousExpanded;
    /**
     * Set by playingSentence and read only for the expanded row.
     */
    private boolean isPlaying;
    private DatabaseHelper databaseHelper;

    private static final String FAVOURITE_RESOURCE_NAME = "ic_start_checked";

    /**
     * With the premium helper and database helper set here, each row is checked against its
     * category's premium flag.
     */
    public PhraseAdapter(Context context, Activity activity, PremiumHelper premiumHelper,ConversationPanelLauncher mConversationPanelLauncher) {
        this.context = context;
        this.activity = activity;
        this.databaseHelper = new DatabaseHelper(context);
        this.premiumHelper = premiumHelper;
        this.phrases = new ArrayList<>();
        this.indexPreviousExpanded = -1;
        this.mConversationPanelLauncher = mConversationPanelLauncher;
    }

    /**
     * With no premium helper, onBindViewHolder skips the premium check, and every row tap goes to
     * the listener.
     */
    public PhraseAdapter(Context context){
        this.context = context;
        this.databaseHelper = null;
        this.premiumHelper = null;
        this.phrases = new ArrayList<>();
        this.indexPreviousExpanded = -1;
        this.mConversationPanelLauncher = null;
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * The expanded index is reset because old positions no longer point at the same phrases.
     */
    public void updatePhraseList(List<PhraseElement> phraseElements){
        phrases.clear();
        phrases.addAll(phraseElements);
        this.indexPreviousExpanded = -1;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds one row found by phrase id; an id not in the list is ignored.
     */
    public void updateSingleElement(long id){
        int index = getIndexOf(id);
        if (index >= 0){
            this.notifyItemChanged(index);
        }
    }

    /**
     * Linear search that returns the first position whose id matches, or -1. With duplicate ids
     * only the first is found. Example: ids [7, 3, 9] with id 9 gives 2, and with id 4 gives -1.
     */
    private int getIndexOf(long id){
        int index = 0;
        while (true){
            if (index >= phrases.size()){
                index = -1;
                break;
            }
            if (phrases.get(index).getId() == id){
                break;
            }
            index++;
        }

        return index;
    }

    /**
     * Clears the expanded index if the removed row was the expanded one, and shifts it if the
     * removed row lay above it.
     */
    public void removeElement(long id){
        int index = getIndexOf(id);
        if (index >= 0){
            if (index == indexPreviousExpanded){
                this.indexPreviousExpanded = -1;
            } else if (index < indexPreviousExpanded){
                // Example: expanded row at 4, removing the row at 1 makes the index 3, so it still
                // names the same phrase.
                this.indexPreviousExpanded--;
            }
            // The entry leaves the list before notifyItemRemoved, so the RecyclerView sees the new
            // size when it asks for the count.
            phrases.remove(index);
            this.notifyItemRemoved(index);
        }
    }

    public void expandElement(long id){
        int index = getIndexOf(id);
        if (index >= 0){
            // Collapses and rebinds the previously expanded row first. Expanding the row that is
            // already expanded sets its flag false and then true again.
            if (indexPreviousExpanded >= 0) {
                phrases.get(indexPreviousExpanded).setShowTarget(false);
                this.notifyItemChanged(indexPreviousExpanded);
            }
            phrases.get(index).setShowTarget(true);
            this.notifyItemChanged(index);
            this.indexPreviousExpanded = index;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LearnPhraseElementBinding binding = LearnPhraseElementBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PhraseElement element = phrases.get(position);
        holder.setPhrase(element);

        if(premiumHelper!=null) {
            // Queries the database on every bind and stores the result in the category field,
            // which each bind overwrites.
            category = databaseHelper.getCategoryById(phrases.get(position).getIdCategory());
            // Without a known category the phrase is shown as premium
            if (category != null && (!category.isPremium() || premiumHelper.isUserPremium())) {
                holder.getBinding().phrasePremium.setVisibility(View.INVISIBLE);
            } else {
                holder.getBinding().phrasePremium.setVisibility(View.VISIBLE);
            }
        }

        // Reads back the visibility set just above. A row shown as premium, when a panel launcher
        // exists, opens the premium panel with an UNDEFINED reason instead of reporting the tap.
        if(premiumHelper != null && holder.getBinding().phrasePremium.getVisibility() == View.VISIBLE && mConversationPanelLauncher != null) {

            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder().panelPremiumReason(PremiumPanelReason.UNDEFINED).build(context));
                }
            });
        }else {
            // The handler is reassigned on every bind, so a recycled holder does not keep a
            // premium handler or an old phrase.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyPhraseSelected(element);
                }
            });
        }

        // Only the expanded row shows the stop icon while playing; its tap passes null to
        // onSpeechText, while the play icon passes the phrase.
        if (indexPreviousExpanded == position && isPlaying){
            holder.getBinding().imgSpeechText.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_stop));
            holder.getBinding().imgSpeechText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifySpeechToText(null);
                }
            });
        }else {
            holder.getBinding().imgSpeechText.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
            holder.getBinding().imgSpeechText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifySpeechToText(element);
                }
            });
        }
        holder.getBinding().imgSharePhrase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySharePhrase(element);
            }
        });
        holder.getBinding().imgSwitchFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySwitchFavourite(element);
            }
        });
    }

    private void notifyPhraseSelected(PhraseElement phrase){
        if (listener != null){
            listener.onPhraseClick(phrase);
        }
    }

    private void notifySpeechToText(PhraseElement phrase){
        if (listener != null){
            listener.onSpeechText(phrase);
        }
    }

    private void notifySharePhrase(PhraseElement phrase){
        if (listener != null){
            listener.onSharePhrase(phrase);
        }
    }

    private void notifySwitchFavourite(PhraseElement phrase){
        if (listener != null){
            listener.onSwitchFavourite(phrase);
        }
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    /**
     * Rebinds only the expanded row so its play or stop icon follows the new state.
     */
    @Override
    public void playingSentence(boolean isPlaying) {
        this.isPlaying = isPlaying;
        notifyItemChanged(indexPreviousExpanded);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private final LearnPhraseElementBinding binding;

        public MyViewHolder(LearnPhraseElementBinding binding){
            super(binding.getRoot());

            this.binding = binding;
        }

        public LearnPhraseElementBinding getBinding() {
            return binding;
        }

        /**
         * Bold text marks a favourite. The target controls are shown only when showTarget is set,
         * and the favourite icon is updated only in that branch.
         */
        public void setPhrase(PhraseElement phrase){
            binding.setPhrase(phrase);
            binding.txtPhrase.setTypeface(binding.txtPhrase.getTypeface(), (phrase.isFavourite() ? Typeface.BOLD : Typeface.NORMAL));

            if (phrase.isShowTarget()){
                binding.lytTargetControls.setVisibility(View.VISIBLE);
                int imgResource = R.drawable.ic_favorite_border;
                if (phrase.isFavourite()){
                    imgResource = R.drawable.ic_favorite_full;
                }
                binding.imgSwitchFavourite.setImageResource(imgResource);
            }else {
                binding.lytTargetControls.setVisibility(View.GONE);
            }
        }

    }

    /**
     * onSpeechText receives the phrase from the play icon and null from the stop icon.
     */
    public interface Listener{
        void onPhraseClick(PhraseElement phrase);

        void onSpeechText(PhraseElement phrase);

        void onSwitchFavourite(PhraseElement phrase);

        void onSharePhrase(PhraseElement phrase);
    }
}
