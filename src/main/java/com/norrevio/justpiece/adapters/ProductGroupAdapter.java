/*
 * Clicks inside the nested cart list go through a lambda that reads the static sClickListener only
 * when a click happens. Because that field is static, the listener set last through any
 * ProductGroupAdapter is the one every instance uses. setOnItemClickListener must be called before
 * the first click reaches a row.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.databinding.ItemProductGroupBinding;

import java.util.List;

/**
 * Outer list whose one row embeds a CartAdapter over the whole product list; an empty list has no
 * row.
 */
public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.ViewHolder> {
    private List<CartItem> products;

    private Activity activity;
    /**
     * Static, so one listener is shared by every instance, and each call to setOnItemClickListener
     * replaces it for all of them.
     */
    private static CartAdapter.SingleClickListener sClickListener;
    /**
     * Replaced on every bind, so it only ever refers to the adapter from the most recent bind.
     */
    private CartAdapter cartAdapter;

    public ProductGroupAdapter(Activity activity, List<CartItem> products) {
        this.activity = activity;
        this.products = products;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductGroupBinding binding = ItemProductGroupBinding.inflate(LayoutInflater
                        .from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind builds a fresh CartAdapter over the whole products list, passing false as its
        // third argument.
        cartAdapter = new CartAdapter(activity, products, false);
        cartAdapter.setOnItemClickListener((product, pos) ->
                sClickListener.onItemClickListener(product, pos));
        holder.binding.rvItems.setAdapter(cartAdapter);
    }

    @Override
    public int getItemCount() {
        // The count is 0 or 1 whatever the list size, e.g. 5 products still give a single row
        // holding all 5.
        return products.isEmpty() ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductGroupBinding binding;

        ViewHolder(ItemProductGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(CartAdapter.SingleClickListener clickListener) {
        ProductGroupAdapter.sClickListener = clickListener;
    }


}
