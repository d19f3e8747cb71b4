/*
 * Lists categories as clickable cards in a RecyclerView, each showing a title and an image. When a
 * row is bound, it either loads the category's image URL with Glide or shows a local placeholder.
 * A click opens either another subcategory screen or the product list, depending on whether the
 * category has children. The category goes along as the "category" extra.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.databinding.ItemSubcategoryBinding;
import com.norrevio.justpiece.ui.categories.SubCategoriesActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import java.util.List;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Held by reference; getItemCount and every bind read this list as it stands.
     */
    private List<Category> categories;

    public SubCategoriesAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSubcategoryBinding binding = ItemSubcategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category=categories.get(position);
        // An empty image string selects the local placeholder; any other value is treated as
        // something Glide can load.
        if (!category.getImage().equals("")){
            // A recycled holder may still carry the placeholder's scaling.
            holder.binding.ivCategoryLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide.with(activity) ties the request to the activity's lifecycle, and the error
            // option swaps in the placeholder if loading fails.
            Glide.with(activity)
                    .load(category.getImage())
                    .apply(new RequestOptions().error(R.drawable.ic_category_placeholder))
                    .into(holder.binding.ivCategoryLogo);
        }
        else{
            holder.binding.ivCategoryLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_category_placeholder));
            // CENTER_INSIDE keeps the placeholder icon whole instead of cropping it.
            holder.binding.ivCategoryLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        holder.binding.tvTitle.setText(category.getTitle());

        // The listener is replaced on every bind and captures this position's category, so a
        // recycled row opens the category it currently shows.
        holder.binding.cvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories that have children open one more level of SubCategoriesActivity; leaf
                // categories go straight to ProductsActivity.
                if (category.isHasChildren()){
                    activity.startActivity(new Intent(activity,SubCategoriesActivity.class).putExtra("category",category));
                }
                else{
                    activity.startActivity(new Intent(activity, ProductsActivity.class).putExtra("category",category));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSubcategoryBinding binding;

        ViewHolder(ItemSubcategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
