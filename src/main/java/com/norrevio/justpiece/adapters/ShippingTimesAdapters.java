/*
 * Shows one shipment's delivery options as radio rows with a name and a price, and records a
 * tapped option as the session's shipping choice. A tap stores the option id in sSelected and
 * redraws. It then merges a ShipmentMethod of shipment id and option id into the SessionManager's
 * ShipmentMethods through Utils.addShippingData, and finally notifies the listener. The selection,
 * the listener and the shipment fields are all static, so every instance shares them, and a
 * selected id checks the matching option in whichever list holds it.
 */
package com.norrevio.justpiece.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Shipment;
import com.norrevio.justpiece.data.models.ShipmentMethod;
import com.norrevio.justpiece.data.models.ShipmentMethods;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

public class ShippingTimesAdapters extends RecyclerView.Adapter<ShippingTimesAdapters.DataObjectHolder> {

    private List<Shipment.ShipmentTime> mData;
    private static SingleClickListener sClickListener;
    /**
     * A value of -1 means nothing is selected, and onBindViewHolder compares this value with each
     * ShipmentTime id.
     */
    private static int sSelected = -1;
    /**
     * Static, so each constructor call overwrites the value seen by all instances.
     */
    private static Shipment shipment;

    public void selectedItem() {
        notifyDataSetChanged();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView mTextView;
        TextView tvPrice;
        RadioButton mRadioButton;
        View view;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tvTitle);
            mRadioButton = itemView.findViewById(R.id.radioButton);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            view = itemView.findViewById(R.id.view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                setsSelected(mData.get(getAdapterPosition()).getId());
                selectedItem();
                // The tapped option is looked up again by id through getItem, which scans only
                // this adapter's mData. Its shipment id and id form the new ShipmentMethod, which
                // is merged with the methods already stored in the session.
                SessionManager.getInstance(itemView.getContext()).setShipmentMethods(new ShipmentMethods(
                        Utils.addShippingData(SessionManager.getInstance(itemView.getContext()).getShipmentMethods().getShipmentMethods(),
                                new ShipmentMethod(getItem(sSelected).getShipmentId(), getItem(sSelected).getId()))));
                sClickListener.onItemClickListener();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }

        /**
         * A linear search by option id that returns null when no option in this list has that id.
         */
        public Shipment.ShipmentTime getItem(int id) {
            for (Shipment.ShipmentTime option : mData) {
                if (option.getId() == id) {
                    return option;
                }
            }
            return null;
        }
    }

    public void setsSelected(int id) {
        sSelected = id;
    }

    /**
     * Resets the shared selection to -1, which unchecks the options in every list as each one
     * redraws.
     */
    public void removeSelection() {
        ShippingTimesAdapters.sSelected = -1;
        notifyDataSetChanged();
    }

    public ShippingTimesAdapters(List<Shipment.ShipmentTime> dataset, Shipment shipment) {
        mData = dataset;
        ShippingTimesAdapters.shipment = shipment;
    }


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delivery_option, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        // Not recycled, so each position keeps its own holder.
        holder.setIsRecyclable(false);
        holder.mTextView.setText(mData.get(position).getName());
        Double deliveryPrice = mData.get(position).getPrice();
        // A price of zero shows the free-shipping string resource in place of an amount.
        if (deliveryPrice == 0 || deliveryPrice == 0) {
            holder.tvPrice.setText(R.string.free_shipping);
        } else {
            // A currency of "egp" in any case puts the amount first, as in "30 EGP", and any other
            // currency puts the currency first.
            if (SessionManager.getInstance(holder.itemView.getContext()).getCurrency().toLowerCase().equals("egp")) {
                holder.tvPrice.setText(String.format("%s %s", Utils.getPriceFormat(deliveryPrice), SessionManager.getInstance(holder.itemView.getContext()).getCurrency()));
            } else {
                holder.tvPrice.setText(String.format("%s %s", SessionManager.getInstance(holder.itemView.getContext()).getCurrency(), Utils.getPriceFormat(deliveryPrice)));

            }
        }
        // The option is checked only when its id equals the shared selected id.
        holder.mRadioButton.setChecked(sSelected == mData.get(position).getId());

    }

    public void setOnItemClickListener(SingleClickListener clickListener) {
        ShippingTimesAdapters.sClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface SingleClickListener {
        void onItemClickListener();
    }
}
