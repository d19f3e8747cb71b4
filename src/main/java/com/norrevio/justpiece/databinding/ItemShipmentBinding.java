/*
 * Wraps an inflated shipment section so callers get typed fields for two cards, two lists, three
 * text views and a plain view. The inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order, throws naming the first one it cannot find, and
 * otherwise passes all references to the private constructor. The root must be a ConstraintLayout.
 * bind only collects the references and configures nothing, so list adapters and text are left to
 * the caller.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemShipmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvNotes;

    @NonNull
    public final CardView cvShipment;

    /**
     * Captured as found; bind attaches no adapter or layout manager, for this list or for
     * rvProducts.
     */
    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvChooseLbl;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvShipmentTitle;

    /**
     * Typed as plain View, so bind accepts any widget class under the view id.
     */
    @NonNull
    public final View view;

    private ItemShipmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvNotes,
            @NonNull CardView cvShipment, @NonNull RecyclerView rvOptions,
            @NonNull RecyclerView rvProducts, @NonNull TextView tvChooseLbl,
            @NonNull TextView tvNotes, @NonNull TextView tvShipmentTitle, @NonNull View view) {
        this.rootView = rootView;
        this.cvNotes = cvNotes;
        this.cvShipment = cvShipment;
        this.rvOptions = rvOptions;
        this.rvProducts = rvProducts;
        this.tvChooseLbl = tvChooseLbl;
        this.tvNotes = tvNotes;
        this.tvShipmentTitle = tvShipmentTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the shipment layout. Passing the parent still lets
        // layout params be derived from it.
        View root = inflater.inflate(R.layout.item_shipment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipmentBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error path can report it.
        int id;
        // Every missing child breaks out here to the shared throw, so an instance is built only
        // when all eight lookups succeed.
        missingId: {
            id = R.id.cvNotes;
            CardView cvNotes = rootView.findViewById(id);
            if (cvNotes == null) {
                break missingId;
            }

            id = R.id.cvShipment;
            CardView cvShipment = rootView.findViewById(id);
            if (cvShipment == null) {
                break missingId;
            }

            id = R.id.rvOptions;
            RecyclerView rvOptions = rootView.findViewById(id);
            if (rvOptions == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            RecyclerView rvProducts = rootView.findViewById(id);
            if (rvProducts == null) {
                break missingId;
            }

            // The ids from here on are snake_case while their fields are camelCase, so renaming
            // one side means updating this lookup too.
            id = R.id.tv_choose_lbl;
            TextView tvChooseLbl = rootView.findViewById(id);
            if (tvChooseLbl == null) {
                break missingId;
            }

            id = R.id.tv_notes;
            TextView tvNotes = rootView.findViewById(id);
            if (tvNotes == null) {
                break missingId;
            }

            id = R.id.tv_shipment_title;
            TextView tvShipmentTitle = rootView.findViewById(id);
            if (tvShipmentTitle == null) {
                break missingId;
            }

            // findViewById searches only this root's subtree, so the same view id used in other
            // layouts cannot be picked up here.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemShipmentBinding((ConstraintLayout) rootView, cvNotes, cvShipment,
                    rvOptions, rvProducts, tvChooseLbl, tvNotes, tvShipmentTitle, view);
        }
        // Uses the resource name of the failed id in the message, for example one ending in
        // id/tv_notes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
