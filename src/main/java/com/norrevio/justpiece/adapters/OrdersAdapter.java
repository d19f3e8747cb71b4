/*
 * Lists past orders from CartData. Each row shows the order number, item count, grand total in the
 * session currency, payment method with payment state, and order state. Its button opens the order
 * details screen with the CartData as the "cart" extra. Currency placement follows the session
 * country code, as in the other adapters.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ItemOrderBinding;
import com.norrevio.justpiece.ui.myaccount.OrderDetailsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;
import java.util.Locale;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    private Activity activity;
    private List<CartData> cartData;

    public OrdersAdapter(Activity activity, List<CartData> cartData) {
        this.activity = activity;
        this.cartData = cartData;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderBinding binding = ItemOrderBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartData data = cartData.get(position);

        // Formats with a Locale built from the session language, giving the order_no string, then
        // " : #", then the order id.
        holder.binding.tvOrderNum.setText(String.format(new Locale(SessionManager.getInstance(activity).getLanguage()),
                "%s : #%s", activity.getString(R.string.order_no), data.getId()));
        // Appending "" turns the count into text; if the count is an int, passing it to setText
        // directly would be read as a string resource id.
        holder.binding.tvItems.setText(data.getNoOfItems() + "");
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg"))
            holder.binding.tvTotalPrice.setText(Utils.getPriceFormat(data.getGrandTotal()) + " " +
                    SessionManager.getInstance(activity).getCurrency());
        else
            holder.binding.tvTotalPrice.setText(SessionManager.getInstance(activity).getCurrency() + " " +
                    Utils.getPriceFormat(data.getGrandTotal()));


        // Html.fromHtml shows the payment state in grey (#878787) after a " | " separator, while
        // the payment method name keeps the default text colour.
        holder.binding.tvPaymentMethod.setText(Html.fromHtml(String.format("%s | <font " +
                        "color=\"#878787\">%s</font>",
                data.getPaymentMethod().getName(), data.getPaymentState().getName())));

        holder.binding.tvStatus.setText(data.getState().getName());
        holder.binding.btnShowOrder.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, OrderDetailsActivity
                    .class).putExtra("cart", data));
        });

    }

    @Override
    public int getItemCount() {
        return cartData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderBinding binding;

        ViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
