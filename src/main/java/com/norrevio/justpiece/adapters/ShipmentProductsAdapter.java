/*
 * Lists the cart items of one shipment, each with its product image loaded by Glide, its title,
 * its sale price with currency, and its quantity. The order of price and currency depends on the
 * session country code, which is read through SessionManager on every bind. The click and check
 * listener setters store into static fields, so the values stored last through any instance are
 * shared by all instances.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.databinding.ItemShipmentCartBinding;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;
import java.util.Locale;

public class ShipmentProductsAdapter extends RecyclerView.Adapter<ShipmentProductsAdapter.ViewHolder> {
    private List<CartItem> products;

    private Activity activity;
    /**
     * Static, so the last listener registered through any instance is the one stored for every
     * instance.
     */
    private static SingleClickListener sClickListener;
    private static SingleCheckListener sSingleCheckListener;


    public ShipmentProductsAdapter(Activity activity, List<CartItem> products) {
        this.activity = activity;
        this.products = products;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShipmentCartBinding binding = ItemShipmentCartBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartItem product = products.get(position);
        // If the image fails to load, Glide shows ic_product_placeholder in its place.
        Glide.with(activity)
                .load(product.getProduct().getMainImage())
                .apply(new RequestOptions().error(R.drawable.ic_product_placeholder))
                .into(holder.binding.ivProductImage);
        holder.binding.tvTitle.setText(product.getProduct().getTitle());
        // Only the sale price is shown, and Utils.getPriceFormat turns it into the text placed
        // next to the currency.
        String price = Utils.getPriceFormat(product.getProduct().getPrice().getSalePrice());
        // A country code of "eg", compared case-insensitively so "EG" also matches, puts the
        // amount first, as in "150 currency". Any other code puts the currency first, as in
        // "currency 150".
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg")) {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", price, SessionManager.getInstance(activity).getCurrency()));
        } else {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", SessionManager.getInstance(activity).getCurrency(), price));

        }

        // Concatenating with an empty string turns the quantity into text, so setText gets a
        // CharSequence and not a number that it could read as a resource id.
        holder.binding.tvCount.setText("" + product.getQty());


    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemShipmentCartBinding binding;

        ViewHolder(ItemShipmentCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(SingleClickListener clickListener) {
        ShipmentProductsAdapter.sClickListener = clickListener;
    }

    public void setOnItemCheckListener(SingleCheckListener singleCheckListener) {
        ShipmentProductsAdapter.sSingleCheckListener = singleCheckListener;
    }

    public interface SingleClickListener {
        void onItemClickListener(Product item, int position);
    }

    public interface SingleCheckListener {
        void onItemCheckListener(CartItem item, boolean value);
    }

}
