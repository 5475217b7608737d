/*
 * Shows a list of categories in a RecyclerView and reports taps to one listener.
 * updateCategoryList replaces the backing list and redraws every row. onBindViewHolder fills each
 * row from the category's name and image, shows the premium icon when needed, and wires a click
 * handler that forwards the category.
 */
package com.dorbeno.learn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevex.premium.PremiumHelper;
import com.dorbeno.learn.databinding.LearnCategoryElementBinding;
import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.views.binding.CategoryElement;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {
    /**
     * Owned list: updateCategoryList copies the caller's elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final ArrayList<Category> categories;
    private Listener listener;
    private PremiumHelper premiumHelper;

    public CategoriesAdapter(PremiumHelper premiumHelper) {
        this.categories = new ArrayList<>();
        this.premiumHelper = premiumHelper;
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row; an empty list leaves zero rows.
     */
    public void updateCategoryList(List<Category> categories){
        this.categories.clear();
        this.categories.addAll(categories);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LearnCategoryElementBinding binding = LearnCategoryElementBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.setCategory(category);

        // The icon is visible only for a premium category seen by a non-premium user. INVISIBLE,
        // unlike GONE, keeps the icon's space in the row.
        if(categories.get(position).isPremium() && !premiumHelper.isUserPremium()) {
            holder.binding.categoryPremiumIcon.setVisibility(View.VISIBLE);
        }else{
            holder.binding.categoryPremiumIcon.setVisibility(View.INVISIBLE);
        }


        // The handler is replaced on each bind, so a recycled holder reports the category now at
        // its position.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCategorySelected(category);
            }
        });
    }

    /**
     * Taps made before setListener, or with a null listener, are dropped.
     */
    private void notifyCategorySelected(Category category){
        if (listener != null){
            listener.onCategorySelected(category);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private final LearnCategoryElementBinding binding;

        MyViewHolder(LearnCategoryElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LearnCategoryElementBinding getBinding() {
            return binding;
        }

        /**
         * Builds a new CategoryElement on each bind and hands it to the binding, which writes the
         * name and image into the views.
         */
        public void setCategory(Category category) {
            CategoryElement categoryElement = new CategoryElement();
            categoryElement.categoryName.set(category.getName());
            categoryElement.imageResource.set(getDrawableId(category.getImage()));
            this.binding.setCategory(categoryElement);
        }

        /**
         * Looks up a drawable by name at run time; getIdentifier returns 0 when no drawable of
         * that name exists in the package.
         */
        private int getDrawableId(String resource) {
            Context context = binding.getRoot().getContext();
            return context.getResources().getIdentifier(resource, "drawable", context.getPackageName());
        }
    }

    public interface Listener{
        public void onCategorySelected(Category category);
    }
}
