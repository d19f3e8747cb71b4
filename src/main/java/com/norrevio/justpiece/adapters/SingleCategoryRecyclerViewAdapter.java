/*
 * A query passed to getFilter's Filter narrows the shown categories to those whose title contains
 * it. publishResults then swaps the shown list, reports it through IFilter and redraws. A row tap
 * records the category id in static sSelected and passes the matching Category and the tapped view
 * to the static listener. The tap does not redraw, so selectedItem must be called to move the
 * checked radio button. setIFilter must be called before any filter result is published, because
 * publishResults calls iFilter directly.
 */
package com.norrevio.justpiece.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable single-choice category list. mData holds everything, and filteredCategories is what
 * the rows show.
 */
public class SingleCategoryRecyclerViewAdapter extends RecyclerView.Adapter<SingleCategoryRecyclerViewAdapter.DataObjectHolder> implements Filterable {

    private List<Category> mData;
    /**
     * Static, so the last listener set through any instance is used by all of them.
     */
    private static SingleClickListener sClickListener;
    /**
     * Static and shared across instances, and -1 means none, since onBindViewHolder compares this
     * value with category ids.
     */
    private static int sSelected = -1;
    public List<Category> filteredCategories = new ArrayList<>();
    private IFilter iFilter;

    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView mTextView;
        RadioButton mRadioButton;
        View view;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tvTitle);
            mRadioButton = itemView.findViewById(R.id.radioButton);
            view = itemView.findViewById(R.id.view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // The id is read from the filtered list because adapter positions index the shown
                // rows and not mData. For example, after filtering down to two rows, position 1 is
                // the second match.
                sSelected = filteredCategories.get(getAdapterPosition()).getId();
                sClickListener.onItemClickListener(getItem(sSelected), view);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }

        /**
         * Searches only the filtered list, so it returns null for an id whose category is
         * currently filtered out.
         */
        public Category getItem(int id) {
            for (Category category : filteredCategories) {
                if (category.getId() == id) {
                    return category;
                }
            }
            return null;
        }
    }


    public SingleCategoryRecyclerViewAdapter(List<Category> dataset) {
        mData = dataset;
        // Both fields refer to the same list object until the first published filter result
        // replaces filteredCategories.
        filteredCategories = dataset;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread, so the shown list is only replaced in publishResults.
                List<Category> results;
                if (charString.isEmpty()) {

                    // An empty query returns mData itself, so clearing the query shows the full
                    // list again.
                    results = mData;
                } else {
                    List<Category> filteredList = new ArrayList<>();
                    for (Category row : mData) {

                        // case-insensitive match on the category title
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredCategories = (ArrayList<Category>) filterResults.values;
                iFilter.onFilterResult(filteredCategories);
                // refresh the list with filtered data
                notifyDataSetChanged();

            }
        };
    }

    public void setIFilter(SingleCategoryRecyclerViewAdapter.IFilter iFilter) {
        this.iFilter = iFilter;
    }

    /**
     * Only redraws, so call it after setsSelected or a tap to make the radio buttons reflect
     * sSelected.
     */
    public void selectedItem() {
        notifyDataSetChanged();
    }

    public void setsSelected(int id) {
        SingleCategoryRecyclerViewAdapter.sSelected = id;
    }

    public void removeSelection() {
        SingleCategoryRecyclerViewAdapter.sSelected = -1;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_category, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.mTextView.setText(filteredCategories.get(position).getTitle());

        // Both branches set the checked state because a holder may be rebound to a different
        // category.
        if (sSelected == filteredCategories.get(position).getId()) {
            holder.mRadioButton.setChecked(true);
        } else {
            holder.mRadioButton.setChecked(false);
        }
    }

    public void setOnItemClickListener(SingleCategoryRecyclerViewAdapter.SingleClickListener clickListener) {
        SingleCategoryRecyclerViewAdapter.sClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return filteredCategories.size();
    }


    public interface SingleClickListener {
        void onItemClickListener(Category item, View view);
    }

    public interface IFilter {
        void onFilterResult(List<Category> categories);
    }

}
