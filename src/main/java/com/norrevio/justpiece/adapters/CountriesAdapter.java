/*
 * Lists countries, each with a radio button. The selected country code is kept in a static field
 * shared by all instances. The constructor sets that code from the saved country code, or from the
 * device default when the saved code is empty, in upper case. Each time the selected row is bound,
 * the listener gets that country with isCallToAction false. A tap gets true, so the listener must
 * be set before the list first draws.
 */
package com.norrevio.justpiece.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Country;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.DataObjectHolder> {
    private List<Country> mData;
    private static SingleClickListener sClickListener;
    /**
     * "EG" is only the starting value; the constructor always replaces it. Checks compare it to
     * getCountryCode exactly, so codes in the data must be upper case to match.
     */
    private static String sSelected = "EG";

    public CountriesAdapter(List<Country> objects) {
        mData = objects;

        // An empty saved code means the user has not chosen a country yet, so the device's default
        // country is used.
        if (SessionManager.getInstance(App.getInstance()).getCountryCode().equals("")) {
            sSelected = Utils.getDefaultCountry(App.getInstance()).toUpperCase();
        } else {
            sSelected = SessionManager.getInstance(App.getInstance()).getCountryCode().toUpperCase();
        }

    }

    public void selectedItem() {
        notifyDataSetChanged();
    }

    public void setsSelected(String sSelected) {
        this.sSelected = sSelected;
    }

    /**
     * Clears the selection and redraws, so a country whose code is non-empty no longer shows as
     * checked.
     */
    public void removeSelection() {
        sSelected = "";
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(SingleClickListener clickListener) {
        // Writes the static field; the listener set last serves every instance.
        this.sClickListener = clickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_category, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getTitle());
        // The check is set both ways on every bind, so a recycled row does not keep another
        // country's state.
        holder.mRadioButton.setChecked(sSelected.equals(mData.get(position).getCountryCode()));
        if (sSelected.equals(mData.get(position).getCountryCode())) {
            // This fires again each time the selected row is rebound, for example after scrolling
            // or notifyDataSetChanged, so the listener may receive the same country several times.
            sClickListener.onItemClickListener(mData.get(position), false);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTextView;
        RadioButton mRadioButton;
        View view;


        public DataObjectHolder(View itemView) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.tvTitle);
            mRadioButton = itemView.findViewById(R.id.radioButton);
            view = itemView.findViewById(R.id.view);
            // Only the view with id "view" takes taps, not the whole item.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            try {
                sSelected = mData.get(getAdapterPosition()).getCountryCode();
                sClickListener.onItemClickListener(getItem(sSelected), true);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        public Country getItem(String countryCode) {
            for (Country obj : mData) {
                if (obj.getCountryCode() == countryCode) {
                    return obj;
                }
            }
            return null;
        }
    }

    public interface SingleClickListener {
        /**
         * isCallToAction is true for a user tap and false for the report made while binding the
         * selected row.
         */
        void onItemClickListener(Country country, Boolean isCallToAction);
    }
}
