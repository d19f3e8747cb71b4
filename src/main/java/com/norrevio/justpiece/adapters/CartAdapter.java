/*
 * Shows cart items with image, title, sale price with currency, and quantity. The plus and minus
 * buttons change the quantity shown in the row and send the product and its new count to the
 * static click listener. In edit mode, each row has a checkbox. The adapter keeps the ticked items
 * in checkedItems and reports every change to the static check listener. Both listeners are
 * static, so the last ones set on any instance serve all instances, and they must be set before
 * the user taps a row.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.databinding.ItemCartBinding;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private Activity activity;
    private List<CartItem> products;
    private boolean isEdit;
    /**
     * Keeps ticks across row recycling; contains and remove rely on CartItem equality.
     */
    private final List<CartItem> checkedItems = new ArrayList<>();
    private static SingleClickListener sClickListener;
    private static SingleCheckListener sSingleCheckListener;

    public CartAdapter(Activity activity, List<CartItem> products, boolean isEdit) {
        this.activity = activity;
        this.products = products;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCartBinding binding = ItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartItem item = products.get(position);
        // GONE hides the checkbox and frees its space outside edit mode.
        if (isEdit) {
            holder.binding.cbDelete.setVisibility(View.VISIBLE);

        } else {
            holder.binding.cbDelete.setVisibility(View.GONE);
        }
        // Glide is bound to the activity's lifecycle; a failed load shows the product placeholder.
        Glide.with(activity).load(item.getProduct().getMainImage()).apply(new RequestOptions().error(R.drawable.ic_product_placeholder)).into(holder.binding.ivProductImage);
        holder.binding.tvTitle.setText(item.getProduct().getTitle());
        String price = Utils.getPriceFormat(item.getProduct().getPrice().getSalePrice());

        // For country code "eg" the amount comes before the currency; for any other code the
        // currency comes first. getCountryCode must not return null.
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg")) {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", price, SessionManager.getInstance(activity).getCurrency()));

        } else {
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", SessionManager.getInstance(activity).getCurrency(), price));

        }

        // Concatenating with "" turns the int quantity into text.
        holder.binding.tvCount.setText("" + item.getQty());


        holder.binding.ivPlus.setOnClickListener(view -> {
            // The count is read back from the displayed text and stops rising at stock: with stock
            // 5, a count of 4 becomes 5 and 5 is reported, while a count of 5 does nothing.
            if (item.getProduct().getPrice().getStock() != Integer.parseInt(holder.binding.tvCount.getText().toString())) {
                // Locale.UK fixes the digit style so the parseInt calls that read this text back
                // can parse it.
                holder.binding.tvCount.setText(String.format(Locale.UK, "%d", Integer.parseInt(holder.binding.tvCount.getText().toString()) + 1));
                sClickListener.onItemClickListener(item.getProduct(), Integer.parseInt(holder.binding.tvCount.getText().toString()));
            }
        });

        holder.binding.ivMince.setOnClickListener(view -> {
            if (!holder.binding.tvCount.getText().equals("1")) {
                // Lowers the shown count by one and reports the new value, which the caller uses
                // as the item's quantity.
                holder.binding.tvCount.setText(String.format(Locale.UK, "%d", Integer.parseInt(holder.binding.tvCount.getText().toString()) - 1));
                sClickListener.onItemClickListener(item.getProduct(), Integer.parseInt(holder.binding.tvCount.getText().toString()));
            }
        });

        // The checkbox reports only in edit mode, passing the whole cart item and its checked
        // state. A reused row shows this item's own state, set before the listener is attached.
        holder.binding.cbDelete.setOnCheckedChangeListener(null);
        holder.binding.cbDelete.setChecked(checkedItems.contains(item));
        // Ticks outside edit mode are ignored, so neither checkedItems nor the listener changes
        // then.
        holder.binding.cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isEdit) {
                if (isChecked) checkedItems.add(item);
                else checkedItems.remove(item);
                sSingleCheckListener.onItemCheckListener(item, isChecked);
            }
        });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holds the whole binding so onBindViewHolder can reach every view in the row directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemCartBinding binding;

        ViewHolder(ItemCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Writes the static field; the listener set last is the one every instance calls.
     */
    public void setOnItemClickListener(SingleClickListener clickListener) {
        this.sClickListener = clickListener;
    }

    public void setOnItemCheckListener(SingleCheckListener checkListener) {
        this.sSingleCheckListener = checkListener;
    }


    /**
     * Receives the product and its new absolute quantity after each plus or minus tap, not the
     * change amount.
     */
    public interface SingleClickListener {
        void onItemClickListener(Product product, int count);
    }

    public interface SingleCheckListener {
        void onItemCheckListener(CartItem cartItem, boolean isChecked);
    }
}
