/*
 * Shows the line items of one order. For each CartItem it loads the nested product's image and
 * title, the line total, the unit price and the quantity. Both prices arrive as strings and are
 * parsed to double before formatting. Their text puts the currency after the amount when the
 * session country code is "eg", and before it otherwise. The adapter has no click handling.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.databinding.ItemOrderItemBinding;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;
import java.util.Locale;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ViewHolder> {

    private Activity activity;
    private List<CartItem> products;


    public OrderItemsAdapter(Activity activity, List<CartItem> products) {
        this.activity = activity;
        this.products = products;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderItemBinding binding = ItemOrderItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartItem product = products.get(position);

        Glide.with(activity)
                .load(product.getProduct().getMainImage())
                .apply(new RequestOptions().error(R.drawable.ic_product_placeholder))
                .into(holder.binding.ivProductImage);

        holder.binding.tvTitle.setText(product.getProduct().getTitle());
        // Double.parseDouble throws NumberFormatException for a non-numeric string and
        // NullPointerException for null, so the total and the unit price must be numeric strings.
        String priceFormat = Utils.getPriceFormat(Double.parseDouble(product.getTotalPrice()));
        // Both price texts follow the same order rule: with an amount "50" and a currency "C", an
        // "eg" session shows "50 C" and any other session shows "C 50".
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg")) {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", priceFormat,
                    SessionManager.getInstance(activity).getCurrency()));
            holder.binding.tvPricePerUnit.setText(String.format(Locale.getDefault(), "%s %s",
                    Utils.getPriceFormat(Double.parseDouble(product.getUnitPrice())),
                    SessionManager.getInstance(activity).getCurrency()));
        } else {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s",
                    SessionManager.getInstance(activity).getCurrency(), priceFormat));

            holder.binding.tvPricePerUnit.setText(String.format(Locale.getDefault(), "%s %s",
                    SessionManager.getInstance(activity).getCurrency(),
                    Utils.getPriceFormat(Double.parseDouble(product.getUnitPrice()))));
        }
        // Formatted with the default locale, so the digits follow that locale's digit set.
        holder.binding.tvCount.setText(String.format(Locale.getDefault(), "%d", product.getQty()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderItemBinding binding;

        ViewHolder(ItemOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
