/*
 * Stand-in for material-about-library (com.github.daniel-stoneuk:material-about-library), because
 * that library is not served here. Only the members the app calls (settings.FragmentSetting).
 */
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionSwitchItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cards of getMaterialAboutList(Context) in a list (id mal_recyclerview): each card's
 * title, then its items; a tap on an item runs its action.
 */
public abstract class MaterialAboutFragment extends Fragment {

    private MaterialAboutList list = new MaterialAboutList();
    private final ListAdapter adapter = new ListAdapter();

    protected abstract MaterialAboutList getMaterialAboutList(Context activityContext);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In this stub the list is a bare RecyclerView built in code. The library instead inflates
        // its own layout and shows each card in a card view; here a card is only a bold title row
        // followed by its item rows.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.mal_recyclerview);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        setMaterialAboutList(getMaterialAboutList(getActivity()));
        return recyclerView;
    }

    /**
     * Replaces the shown cards.
     */
    protected void setMaterialAboutList(MaterialAboutList materialAboutList) {
        list = materialAboutList;
        adapter.setCards(list.getCards());
    }

    /**
     * A card title (item null) or an item of a card.
     */
    private static final class Row {
        final MaterialAboutCard card;
        final MaterialAboutItem item;

        Row(MaterialAboutCard card, MaterialAboutItem item) {
            this.card = card;
            this.item = item;
        }
    }

    private static final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 0;
        private static final int TYPE_ITEM = 1;

        private final List<Row> rows = new ArrayList<>();

        void setCards(List<MaterialAboutCard> cards) {
            rows.clear();
            for (MaterialAboutCard card : cards) {
                rows.add(new Row(card, null));
                for (MaterialAboutItem item : card.getItems()) {
                    rows.add(new Row(card, item));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).item == null ? TYPE_TITLE : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            if (viewType == TYPE_TITLE) {
                TextView title = new TextView(context);
                title.setTypeface(null, Typeface.BOLD);
                title.setPadding(padding, padding, padding, padding / 2);
                title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(title) { };
            }
            return new ItemHolder(context, padding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.item == null) {
                CharSequence title = row.card.getTitle(holder.itemView.getContext());
                ((TextView) holder.itemView).setText(title);
                holder.itemView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            } else {
                ((ItemHolder) holder).bind(row.item);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static final class ItemHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView text;
        private final TextView subText;
        private final Switch switchView;

        ItemHolder(Context context, int padding) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(padding * 2, padding * 2));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            text = new TextView(context);
            subText = new TextView(context);
            texts.addView(text);
            texts.addView(subText);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            switchView = new Switch(context);
            switchView.setClickable(false);
            switchView.setFocusable(false);
            row.addView(switchView);
        }

        void bind(MaterialAboutItem item) {
            Context context = itemView.getContext();
            text.setText(item.getText(context));
            CharSequence sub = item.getSubText(context);
            subText.setText(sub);
            subText.setVisibility(sub == null ? View.GONE : View.VISIBLE);
            if (item.shouldShowIcon() && item.getIconRes() != 0) {
                icon.setImageResource(item.getIconRes());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            if (item instanceof MaterialAboutActionSwitchItem) {
                MaterialAboutActionSwitchItem switchItem = (MaterialAboutActionSwitchItem) item;
                switchView.setVisibility(View.VISIBLE);
                switchView.setChecked(switchItem.isChecked());
            } else {
                switchView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> {
                if (item instanceof MaterialAboutActionSwitchItem) {
                    MaterialAboutActionSwitchItem switchItem = (MaterialAboutActionSwitchItem) item;
                    switchItem.setChecked(!switchItem.isChecked());
                    switchView.setChecked(switchItem.isChecked());
                }
                if (item.getOnClickAction() != null) {
                    item.getOnClickAction().onClick();
                }
            });
        }
    }
}
