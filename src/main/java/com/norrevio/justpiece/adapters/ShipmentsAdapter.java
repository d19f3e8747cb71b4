/*
 * Renders each shipment as a card with its title, a notes panel listing its errors when it has
 * any, a nested list of shipping-time options and a nested list of its products. Each bind stamps
 * every shipping time with the shipment's id, builds a fresh ShippingTimesAdapters, restores any
 * previously selected time, and forwards that adapter's clicks to the static listener set through
 * setOnItemClickListener. Product rows come from a new ShipmentProductsAdapter built over the
 * shipment's product list.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.data.models.Shipment;
import com.norrevio.justpiece.databinding.ItemShipmentBinding;

import java.util.List;

public class ShipmentsAdapter extends RecyclerView.Adapter<ShipmentsAdapter.ViewHolder> {
    private List<Shipment> shipments;

    private Activity activity;
    private static SingleClickListener sClickListener;

    public ShipmentsAdapter(Activity activity, List<Shipment> shipments) {
        this.activity = activity;
        this.shipments = shipments;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShipmentBinding binding = ItemShipmentBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are not recycled, so each position keeps its own holder, and a notes panel made
        // visible for one shipment is not reused for another.
        holder.setIsRecyclable(false);
        Shipment shipment = shipments.get(position);
        holder.binding.tvShipmentTitle.setText(shipment.getTitle());
        if (shipment.getErrors() != null && shipment.getErrors().size() > 0) {
            String errors = "";
            for (String error :
                    shipment.getErrors()) {
                errors = errors.concat(error + "\n");
            }
            // Every error is followed by a newline, so cutting at the last one removes only the
            // trailing break. For example, errors A and B give "A\nB\n" and then "A\nB".
            errors = errors.substring(0, errors.lastIndexOf("\n"));
            holder.binding.tvNotes.setText(errors);
            holder.binding.cvNotes.setVisibility(View.VISIBLE);
        }
        // Each time carries its owning shipment's id so that a tap in ShippingTimesAdapters can
        // record the pair of shipment id and time id in the session.
        for (int i = 0; i < shipment.getShippingTimes().size(); i++) {
            shipment.getShippingTimes().get(i).setShipmentId(shipment.getId());
        }
        ShippingTimesAdapters shippingTimesAdapters = new ShippingTimesAdapters(shipment.getShippingTimes(), shipment);
        holder.binding.rvOptions.setAdapter(shippingTimesAdapters);
        if (shipment.getSelectedShippingTime() != null) {
            // The selection goes into a static field of ShippingTimesAdapters that every
            // shipping-time list shares, and selectedItem then redraws this list's radio buttons.
            shippingTimesAdapters.setsSelected(shipment.getSelectedShippingTime().getId());
            shippingTimesAdapters.selectedItem();
        }
        // The lambda reads sClickListener at click time, so a listener set after binding still
        // receives the click.
        shippingTimesAdapters.setOnItemClickListener(() -> sClickListener.onItemClickListener());


        ShipmentProductsAdapter productsAdapter = new ShipmentProductsAdapter(activity, shipment.getProducts());
        holder.binding.rvProducts.setAdapter(productsAdapter);
    }

    @Override
    public int getItemCount() {
        return shipments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemShipmentBinding binding;

        ViewHolder(ItemShipmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(SingleClickListener clickListener) {
        ShipmentsAdapter.sClickListener = clickListener;
    }

    public interface SingleClickListener {
        void onItemClickListener();
    }


}
