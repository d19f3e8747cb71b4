/*
 * Shows categories as rows with their title. Tapping a row opens SubCategoriesActivity when the
 * category has children and ProductsActivity otherwise. Both screens receive the category under
 * the "category" extra. The activity passed to the constructor builds and starts these intents.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.databinding.ItemHorizontalCategoryBinding;
import com.norrevio.justpiece.ui.categories.SubCategoriesActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    /**
     * Used as the context for the new intents and to start them, so it must still be alive when a
     * row is tapped.
     */
    private Activity activity;
    private List<Category> categories;

    public CategoriesAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHorizontalCategoryBinding binding = ItemHorizontalCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.binding.tvCategoryTitle.setText(category.getTitle());

        // Only the clCategory layout takes taps; the listener is set again on each bind, so a
        // recycled row opens the category now bound to it.
        holder.binding.clCategory.setOnClickListener(view -> {
            if (category.isHasChildren()) {
                // Passing the Category as an extra requires it to be Serializable or Parcelable.
                activity.startActivity(new Intent(activity, SubCategoriesActivity.class).putExtra("category", category));
            } else {
                activity.startActivity(new Intent(activity, ProductsActivity.class).putExtra("category", category));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holds the row binding so onBindViewHolder can set the title and the click handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemHorizontalCategoryBinding binding;

        ViewHolder(ItemHorizontalCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
