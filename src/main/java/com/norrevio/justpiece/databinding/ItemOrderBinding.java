/*
 * Wraps an inflated order row layout so callers read typed fields for its barrier, its show-order
 * button and eight text views instead of searching the view tree. Both inflate overloads create
 * the layout and pass its root to bind, and bind can also be called directly on an existing view.
 * bind looks up each child by id in a fixed order, throws at the first one it cannot find, and
 * otherwise hands every reference to the private constructor. The root must be a ConstraintLayout,
 * and an instance keeps no state beyond these final references.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemOrderBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, which returns it as a ConstraintLayout rather than a
     * plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier b1;

    @NonNull
    public final Button btnShowOrder;

    @NonNull
    public final TextView tvItems;

    @NonNull
    public final TextView tvItemsLbl;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvPaymentMethodLbl;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTotalPriceLbl;

    /**
     * Private, so every instance comes from bind, which has already checked each reference for
     * null.
     */
    private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier b1,
            @NonNull Button btnShowOrder, @NonNull TextView tvItems, @NonNull TextView tvItemsLbl,
            @NonNull TextView tvOrderNum, @NonNull TextView tvPaymentMethod,
            @NonNull TextView tvPaymentMethodLbl, @NonNull TextView tvStatus,
            @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceLbl) {
        this.rootView = rootView;
        this.b1 = b1;
        this.btnShowOrder = btnShowOrder;
        this.tvItems = tvItems;
        this.tvItemsLbl = tvItemsLbl;
        this.tvOrderNum = tvOrderNum;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPaymentMethodLbl = tvPaymentMethodLbl;
        this.tvStatus = tvStatus;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceLbl = tvTotalPriceLbl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, and the
        // root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here with attachToRoot false so the inflater can still derive
        // layout params from it. With true, the inflater would return the parent instead of the
        // layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error path below can still
        // name the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path, so the
        // return inside runs only when all ten children were found. findViewById searches the root
        // and its descendants, and if an id is duplicated it returns the first match.
        missingId: {
            id = R.id.b1;
            Barrier b1 = rootView.findViewById(id);
            if (b1 == null) {
                break missingId;
            }

            id = R.id.btnShowOrder;
            Button btnShowOrder = rootView.findViewById(id);
            if (btnShowOrder == null) {
                break missingId;
            }

            id = R.id.tvItems;
            TextView tvItems = rootView.findViewById(id);
            if (tvItems == null) {
                break missingId;
            }

            id = R.id.tvItemsLbl;
            TextView tvItemsLbl = rootView.findViewById(id);
            if (tvItemsLbl == null) {
                break missingId;
            }

            id = R.id.tvOrderNum;
            TextView tvOrderNum = rootView.findViewById(id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = rootView.findViewById(id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tvPaymentMethodLbl;
            TextView tvPaymentMethodLbl = rootView.findViewById(id);
            if (tvPaymentMethodLbl == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tvTotalPriceLbl;
            TextView tvTotalPriceLbl = rootView.findViewById(id);
            if (tvTotalPriceLbl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even
            // when every child was found.
            return new ItemOrderBinding((ConstraintLayout) rootView, b1, btnShowOrder, tvItems,
                    tvItemsLbl, tvOrderNum, tvPaymentMethod, tvPaymentMethodLbl, tvStatus,
                    tvTotalPrice, tvTotalPriceLbl);
        }
        // getResourceName turns the numeric id into its resource name. For example, a missing
        // tvStatus is reported with a name ending in id/tvStatus, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
