/*
 * Shows discounted products as cards with an image, title, price in the session currency, an
 * optional old price and discount label, a rating, stock state and a guarantee badge. The order of
 * the price text depends on SessionManager's country code: for "eg" the amount comes before the
 * currency, for any other code it comes after. Tapping the card opens the product details screen
 * with the Product as the "product" extra. The add-to-cart button passes the product to the
 * listener set through setOnItemClickListener when the user is logged in, and opens the login
 * screen when not.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.databinding.ItemHorizontalOnSaleProductBinding;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.productdetails.ProductDetailsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;
import java.util.Locale;

public class OnSaleHorizontalProductsAdapter extends RecyclerView.Adapter<OnSaleHorizontalProductsAdapter.ViewHolder> {

    private Activity activity;
    private List<Product> products;
    /**
     * This adapter's add-to-cart listener; each screen sets its own. It uses
     * OnSaleProductsAdapter's listener type, not this class's own SingleClickListener.
     */
    private OnSaleProductsAdapter.SingleClickListener sClickListener;


    public OnSaleHorizontalProductsAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHorizontalOnSaleProductBinding binding = ItemHorizontalOnSaleProductBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = products.get(position);

        // Glide shows the product placeholder if the main image cannot be loaded.
        Glide.with(activity)
                .load(product.getMainImage())
                .apply(new RequestOptions().error(R.drawable.ic_product_placeholder))
                .into(holder.binding.ivProductImage);

        holder.binding.tvTitle.setText(product.getTitle());
        // Example: with a formatted sale price of "120" and a currency string "C", an "eg" session
        // shows "120 C" and any other session shows "C 120". The country code is lowercased first,
        // so "EG" also matches.
        String priceFormat = Utils.getPriceFormat(product.getPrice().getSalePrice());
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg"))
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", priceFormat,
                    SessionManager.getInstance(activity).getCurrency()));
        else
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s",
                    SessionManager.getInstance(activity).getCurrency(), priceFormat));


        // A discount of exactly 0.0 hides the offer label, the old price and oldPriceView. Both
        // branches set visibility, because a recycled holder keeps whatever state the previous
        // product left on it.
        if (product.getPrice().getDiscountPercentage() == 0.0) {
            holder.binding.tvOffer.setVisibility(View.GONE);
            holder.binding.tvOldPrice.setVisibility(View.GONE);
            holder.binding.oldPriceView.setVisibility(View.GONE);
        } else {
            if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg"))
                holder.binding.tvOldPrice.setText(String.format(Locale.getDefault(), "%s %s",
                        Utils.getPriceFormat(product.getPrice().getOriginalPrice()),
                        SessionManager.getInstance(activity).getCurrency()));
            else
                holder.binding.tvOldPrice.setText(String.format(Locale.getDefault(), "%s %s",
                        SessionManager.getInstance(activity).getCurrency(),
                        Utils.getPriceFormat(product.getPrice().getOriginalPrice())));
            holder.binding.tvOffer.setVisibility(View.VISIBLE);
            holder.binding.tvOldPrice.setVisibility(View.VISIBLE);
            holder.binding.oldPriceView.setVisibility(View.VISIBLE);
        }

        // The label is written even when it is hidden. If getPriceFormat renders 20 as "20", the
        // label reads "20% " followed by the R.string.off text.
        holder.binding.tvOffer.setText(String.format("%s%% %s",
                Utils.getPriceFormat(product.getPrice().getDiscountPercentage()),
                activity.getString(R.string.off)));
        holder.binding.ratingBar.setRating(product.getAvgRate());

        // With zero stock the add button is made INVISIBLE rather than GONE, so it keeps its space
        // in the layout. It is also disabled so it cannot be clicked.
        if (product.getPrice().getStock() == 0) {
            holder.binding.tvOutStock.setVisibility(View.VISIBLE);
            holder.binding.btnAddCart.setVisibility(View.INVISIBLE);
            holder.binding.btnAddCart.setEnabled(false);
        } else {
            holder.binding.tvOutStock.setVisibility(View.GONE);
            holder.binding.btnAddCart.setVisibility(View.VISIBLE);
            holder.binding.btnAddCart.setEnabled(true);
        }

        if (product.getGuaranteed())
            holder.binding.ivGuaranteed.setVisibility(View.VISIBLE);
        else
            holder.binding.ivGuaranteed.setVisibility(View.GONE);

        // Each bind replaces the click listeners, so a recycled holder always acts on the product
        // it now shows.
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity,
                ProductDetailsActivity.class).putExtra("product", product)));

        holder.binding.btnAddCart.setOnClickListener(view -> {
            // The login check is done here, so the listener only receives products from logged-in
            // sessions.
            if (SessionManager.getInstance(activity).isLoggedIn())
                sClickListener.onItemClickListener(product);
            else
                activity.startActivity(new Intent(activity, LoginActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Takes OnSaleProductsAdapter's listener type, so one implementation can serve both adapters.
     */
    public void setOnItemClickListener(OnSaleProductsAdapter.SingleClickListener sClickListener) {
        this.sClickListener = sClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemHorizontalOnSaleProductBinding binding;

        ViewHolder(ItemHorizontalOnSaleProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SingleClickListener {
        void onItemClickListener(Product product);
    }
}
