/*
 * Shows featured product cards, each with image, title, and sale price with its currency. Tapping
 * a card opens ProductDetailsActivity with the product under the "product" extra. The activity
 * passed to the constructor acts as both the Glide context and the context that starts the details
 * screen.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.databinding.ItemFeaturedProductBinding;
import com.norrevio.justpiece.ui.productdetails.ProductDetailsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;
import java.util.Locale;

public class FeatureProductsAdapter extends RecyclerView.Adapter<FeatureProductsAdapter.ViewHolder> {
    private Activity activity;
    /**
     * The adapter reads this list and does not change it; getItemCount follows its size directly.
     */
    private List<Product> products;

    public FeatureProductsAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeaturedProductBinding binding = ItemFeaturedProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = products.get(position);
        // centerInside scales the image down to fit inside the view without cropping; if loading
        // fails, the product placeholder is shown instead.
        Glide.with(activity).load(product.getMainImage()).apply(new RequestOptions().error(R.drawable.ic_product_placeholder).centerInside()).into(holder.binding.civProductImage);
        holder.binding.tvTitle.setText(product.getTitle());
        // getPrice must return a non-null price object; the sale price is formatted by Utils
        // before the currency is added.
        String price = Utils.getPriceFormat(product.getPrice().getSalePrice());

        // For country code "eg" the amount is followed by the currency; for any other code the
        // currency comes first. The code is lower-cased before the comparison.
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg")) {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", price, SessionManager.getInstance(activity).getCurrency()));

        } else {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", SessionManager.getInstance(activity).getCurrency(), price));

        }

        // The whole card is clickable, and a tap starts the details screen with that card's
        // product.
        holder.itemView.setOnClickListener(view -> {
            // Passing the Product as an extra requires it to be Serializable or Parcelable.
            activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("product", product));
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holds the card binding so onBindViewHolder can fill the image, title and price views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemFeaturedProductBinding binding;

        ViewHolder(ItemFeaturedProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
