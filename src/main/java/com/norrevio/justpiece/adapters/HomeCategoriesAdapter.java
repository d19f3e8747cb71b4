/*
 * Shows categories as cards in a horizontal row. On each bind it measures the display width, sizes
 * the card, loads the category image with Glide or shows a placeholder, sets the title, and sets
 * up a tap that opens either a subcategory screen or a product list. The Activity given to the
 * constructor is the Context for the window service, Glide, resources and every screen it starts.
 * The list is kept by reference, so the owner must notify the adapter after changing it.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.databinding.ItemCategoryBinding;
import com.norrevio.justpiece.ui.categories.SubCategoriesActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.ViewHolder> {

    private Activity activity;
    private List<Category> categories;

    public HomeCategoriesAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Card width in pixels, worked out again on every bind from the current display width. On
        // a 1080 px phone the first card is 1080 / 2 + 50 = 590 px and every later card is 1080 /
        // 2 - 150 = 390 px, so the first card is wider than the rest.
        int width = 0;
        if (position == 0) {
            // Only position 0 gets the FIT_XY scale and the corner radii: 0 for the first two
            // arguments and 10dp for the last two.
            holder.binding.ivCategoryLogo.setCornerRadius(0.0f, 0.0f, Utils.pxFromDp(10), Utils.pxFromDp(10));
            holder.binding.ivCategoryLogo.setScaleType(ImageView.ScaleType.FIT_XY);

            if (Utils.isTablet(activity))
                width = windowManager.getDefaultDisplay().getWidth() / 3;
            else
                width = windowManager.getDefaultDisplay().getWidth() / 2;
            width = width + 50;
        } else {
            if (Utils.isTablet(activity))
                width = windowManager.getDefaultDisplay().getWidth() / 2;
            else
                width = windowManager.getDefaultDisplay().getWidth() / 2;
            width = width - 150;
        }
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT);
        // Margins are converted from dp so the gaps keep the same physical size at any screen
        // density.
        layoutParams.setMargins(Utils.pxFromDp(13), Utils.pxFromDp(8), Utils.pxFromDp(1), Utils.pxFromDp(3));
        holder.binding.cvCategory.setLayoutParams(layoutParams);
        // An empty image string skips Glide and shows the placeholder at once. A non-empty one
        // that fails to load falls back to the same drawable through the error option.
        if (!category.getImage().equals(""))
            Glide.with(activity)
                    .load(category.getImage())
                    .apply(new RequestOptions().error(R.drawable.ic_category_placeholder))
                    .into(holder.binding.ivCategoryLogo);
        else
            holder.binding.ivCategoryLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_category_placeholder));

        holder.binding.tvTitle.setText(category.getTitle());

        // The Category is captured on this bind, so a tap sends the object the row now shows as
        // the "category" extra. If it has children the subcategory screen opens; otherwise the
        // product list opens.
        holder.binding.clCategory.setOnClickListener(view -> {
            if (category.isHasChildren())
                activity.startActivity(new Intent(activity, SubCategoriesActivity.class)
                        .putExtra("category", category));
            else
                activity.startActivity(new Intent(activity, ProductsActivity.class)
                        .putExtra("category", category));
        });

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCategoryBinding binding;

        ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
