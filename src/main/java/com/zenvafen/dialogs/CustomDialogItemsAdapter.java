/*
 * Shows a list of dialog items as single-choice radio buttons in a RecyclerView and remembers
 * which index is chosen. A click on a row writes that row's position into the shared selectedIndex
 * and redraws the whole list, so only the clicked row ends up checked. Callers then read the
 * choice through getItemSelected or getSelectedIndex.
 */
package com.zenvafen.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CustomDialogItemsAdapter extends RecyclerView.Adapter {

    private ArrayList<CustomDialogItem> items;

    /**
     * Starts at the index passed to the constructor, which is not checked against the list size.
     */
    private int selectedIndex;

    CustomDialogItemsAdapter(ArrayList<CustomDialogItem> items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog, parent, false);
        return new CustomDialogItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomDialogItemViewHolder customDialogItemViewHolder = (CustomDialogItemViewHolder) holder;
        CustomDialogItem item = items.get(position);
        customDialogItemViewHolder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws from ArrayList.get if selectedIndex is outside the list, for example -1, or any index
     * when the list is empty.
     */
    CustomDialogItem getItemSelected() {
        return items.get(selectedIndex);
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    public class CustomDialogItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radioButtonTitle)
        RadioButton radioButtonTitle;

        CustomDialogItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CustomDialogItem item, final int position) {
            radioButtonTitle.setText(item.getTitle());
            // The checked state is worked out from selectedIndex on every bind, so a recycled row
            // never keeps an old check.
            radioButtonTitle.setChecked(position == selectedIndex);

            radioButtonTitle.setOnClickListener(v -> {
                selectedIndex = position;
                // Rebinds every row so the button that was checked before is cleared, which keeps
                // a single button checked.
                notifyDataSetChanged();
            });
        }
    }
}
