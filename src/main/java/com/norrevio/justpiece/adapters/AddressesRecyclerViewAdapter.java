/*
 * Displays a list of addresses, one row each, showing the zone name, the full address and the
 * phone number, with a radio button that is visible only when isCart is true. The chosen address
 * is tracked by id in a static field, so every instance of the adapter shares it. Tapping a row's
 * click area sets that id and passes the matching Address to the static listener. The delete icon
 * reports only the id, and removeAddress then drops that entry. The edit label opens
 * AddAddressActivity with the address attached.
 */
package com.norrevio.justpiece.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.databinding.ItemAddressBinding;
import com.norrevio.justpiece.ui.myaccount.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressesRecyclerViewAdapter extends RecyclerView.Adapter<AddressesRecyclerViewAdapter.DataObjectHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, so the adapter shows and
     * removes entries in that same list object.
     */
    public List<Address> addresses = new ArrayList<>();
    private static SingleClickListener sClickListener;
    /**
     * Holds an address id, not a row position; -1 means no address is selected.
     */
    private static int sSelected = -1;
    /**
     * Decides only whether the radio buttons can be seen; selecting an address still works when
     * they are hidden.
     */
    private boolean isCart;

    public AddressesRecyclerViewAdapter(List<Address> addresses, boolean isCart) {
        this.addresses = addresses;
        this.isCart = isCart;
    }

    /**
     * Only redraws the rows; set the id first, through a tap or setsSelected, so the new radio
     * state appears.
     */
    public void selectedItem() {
        notifyDataSetChanged();
    }

    /**
     * The field is static, so the listener set last on any instance receives the taps from every
     * instance.
     */
    public void setOnItemClickListener(SingleClickListener clickListener) {
        sClickListener = clickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddressBinding binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataObjectHolder(binding);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.tvCity.setText(addresses.get(position).getZone().getName());
        holder.tvAddress.setText(addresses.get(position).getFullAddress());
        holder.tvPhone.setText(addresses.get(position).getMobile());
        if (isCart) {
            holder.radioButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so text lines up the same way in cart and
            // non-cart lists.
            holder.radioButton.setVisibility(View.INVISIBLE);

        }
        // The divider is hidden only under the last row: with 3 addresses, position 2 gets GONE
        // and positions 0 and 1 get VISIBLE.
        if (position == addresses.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // The checked state is set from the id on every bind, both ways, so a recycled row never
        // keeps another address's check.
        if (sSelected == addresses.get(position).getId()) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sClickListener.onDeleteItemClickListener(addresses.get(position).getId());
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putExtra with an Address object requires Address to be Serializable or
                // Parcelable.
                holder.tvEdit.getContext().startActivity(new Intent(holder.tvEdit.getContext(), AddAddressActivity.class).putExtra("address", addresses.get(position)));
            }
        });
    }

    /**
     * Although it is written through this, the field is static, so the new id affects every
     * instance.
     */
    public void setsSelected(int sSelected) {
        this.sSelected = sSelected;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCity;
        TextView tvAddress;
        TextView tvPhone;
        View view;
        TextView tvEdit;
        RadioButton radioButton;
        ImageView ivDelete;
        View viewClicked;

        public DataObjectHolder(ItemAddressBinding binding) {
            super(binding.getRoot());
            tvCity = binding.tvCity;
            tvAddress = binding.tvAddress;
            tvPhone = binding.tvPhone;
            radioButton = binding.rbAddress;
            ivDelete = binding.ivDelete;
            view = binding.view6;
            tvEdit = binding.tvEdit;
            viewClicked = binding.viewClick;
            // Only the viewClick area triggers selection; the delete and edit controls have their
            // own listeners.
            viewClicked.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Saves the id first, then getItem looks it up again by that id before the listener
            // gets the object.
            sSelected = addresses.get(getAdapterPosition()).getId();
            sClickListener.onItemClickListener(getItem(sSelected), v);
        }

        /**
         * Linear scan that returns the first address with this id, or null when none has it.
         */
        public Address getItem(int id) {
            for (Address obj : addresses) {
                if (obj.getId() == id) {
                    return obj;
                }
            }
            return null;
        }
    }

    public interface SingleClickListener {
        void onItemClickListener(Address address, View view);

        void onDeleteItemClickListener(int id);
    }

    /**
     * Checks every entry and redraws the whole list after each removal, because positions after
     * the removed row shift.
     */
    public void removeAddress(int id) {
        for (int a = 0; a < addresses.size(); a++) {
            if (addresses.get(a).getId() == id) {
                addresses.remove(a);
                notifyDataSetChanged();
            }
        }
    }

}
