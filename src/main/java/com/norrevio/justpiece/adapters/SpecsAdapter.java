/*
 * Shows a list of Spec name/value pairs in a RecyclerView, one row per spec. RecyclerView calls
 * onCreateViewHolder to inflate a row binding, then onBindViewHolder, which passes the spec at
 * that position to ViewHolder.bind to fill the label and value text.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.data.models.Spec;
import com.norrevio.justpiece.databinding.ItemSpecsBinding;

import java.util.List;

public class SpecsAdapter extends RecyclerView.Adapter<SpecsAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Held by reference, so getItemCount and binding always read the caller's current list.
     */
    private List<Spec> specs;


    public SpecsAdapter( Activity activity, List<Spec> specs) {
        this.activity = activity;
        this.specs = specs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemSpecsBinding binding = ItemSpecsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(specs.get(position));
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSpecsBinding binding;

        ViewHolder(ItemSpecsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Spec spec) {
            // The label gets a trailing colon, so a spec named "Color" shows as "Color :".
            binding.tvCodeLbl.setText(String.format("%s :", spec.getName()));
            binding.tvCode.setText(spec.getValue());
        }
    }
}
