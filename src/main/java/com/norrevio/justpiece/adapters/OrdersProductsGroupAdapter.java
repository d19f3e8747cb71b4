/*
 * Shows an order's items grouped by shipping. Each CartData.Shipping row shows its shipping time
 * label and a nested RecyclerView filled by a new OrderItemsAdapter over that group's product
 * prices.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ItemProductGroupBinding;

import java.util.List;

public class OrdersProductsGroupAdapter extends RecyclerView.Adapter<OrdersProductsGroupAdapter.ViewHolder> {

    private Activity activity;
    private List<CartData.Shipping> products;
    /**
     * Points to the adapter made by the most recent bind; each row's RecyclerView keeps its own
     * adapter.
     */
    private OrderItemsAdapter orderItemsAdapter;


    public OrdersProductsGroupAdapter(Activity activity, List<CartData.Shipping> products) {
        this.activity = activity;
        this.products = products;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductGroupBinding binding = ItemProductGroupBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartData.Shipping shipping = products.get(position);

        // The label is the shipping_time string, a space, then the name of the shipping time.
        holder.binding.tvShippingTime.setText(String.format("%s %s",
                activity.getString(R.string.shipping_time),
                shipping.getShippingTime().getName()));

        // A new adapter is built on every bind, so a recycled row shows the items of the group it
        // now displays and not those of the previous group.
        orderItemsAdapter = new OrderItemsAdapter(activity, shipping.getProductPrices());
        holder.binding.rvItems.setAdapter(orderItemsAdapter);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductGroupBinding binding;

        ViewHolder(ItemProductGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
