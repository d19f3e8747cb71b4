/*
 * Wraps an inflated cart row for a shipment so callers get typed fields for a product image and
 * four text views, with the root layout exposed again as cvOnSale. The inflate overloads create
 * the layout and hand its root to bind. bind casts the root first, then looks up the five children
 * by id, throws naming the first one it cannot find, and otherwise builds the instance. Because
 * cvOnSale needs no lookup, it is never reported missing.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemShipmentCartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, so changes through this field affect the whole row.
     */
    @NonNull
    public final ConstraintLayout cvOnSale;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    private ItemShipmentCartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cvOnSale, @NonNull ImageView ivProductImage,
            @NonNull TextView textView10, @NonNull TextView tvCount, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvOnSale = cvOnSale;
        this.ivProductImage = ivProductImage;
        this.textView10 = textView10;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShipmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipmentCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the row itself, as bind requires.
        View root = inflater.inflate(R.layout.item_shipment_cart, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShipmentCartBinding bind(@NonNull View rootView) {
        // id is left unassigned here. Java's definite-assignment rule is still met because the
        // first lookup assigns it before any break can reach the error path.
        int id;
        // The cast inside runs before any lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before a missing child could be reported.
        missingId: {
            // The root layout itself doubles as the on-sale container
            ConstraintLayout cvOnSale = (ConstraintLayout) rootView;

            id = R.id.ivProductImage;
            ImageView ivProductImage = rootView.findViewById(id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = rootView.findViewById(id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and cvOnSale are passed as the same reference here.
            return new ItemShipmentCartBinding((ConstraintLayout) rootView, cvOnSale, ivProductImage,
                    textView10, tvCount, tvPrice, tvTitle);
        }
        // Reports the failed lookup by its resource name, for example one ending in id/tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
