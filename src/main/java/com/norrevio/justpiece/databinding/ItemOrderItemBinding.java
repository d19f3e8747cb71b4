/*
 * Wraps an inflated order-item row so callers get typed fields for a delete checkbox, a product
 * image, seven text views, and the row's root layout exposed a second time as cvOnSale. The
 * inflate overloads create the layout and pass its root to bind. bind resolves each child by id in
 * a fixed order, stops at the first one it cannot find, and then builds the instance through the
 * private constructor. cvOnSale is not looked up, so it can never be the view reported missing.
 * The root must be a ConstraintLayout.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemOrderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbDelete;

    /**
     * Holds the same object as rootView, so any change made through this field, such as background
     * or visibility, applies to the whole row.
     */
    @NonNull
    public final ConstraintLayout cvOnSale;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPricePerUnit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every looked-up child has been checked for
     * null.
     */
    private ItemOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
            @NonNull ConstraintLayout cvOnSale, @NonNull ImageView ivProductImage,
            @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView tvCount, @NonNull TextView tvPrice, @NonNull TextView tvPricePerUnit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbDelete = cbDelete;
        this.cvOnSale = cvOnSale;
        this.ivProductImage = ivProductImage;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvPricePerUnit = tvPricePerUnit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view separately below, so root is always the row
        // itself and not the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.item_order_item, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderItemBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress so the error path can name the missing view.
        int id;
        // A failed lookup breaks to the error path after this block, and the return inside is
        // reached only when all eight lookups succeed.
        missingId: {
            id = R.id.cbDelete;
            CheckBox cbDelete = rootView.findViewById(id);
            if (cbDelete == null) {
                break missingId;
            }

            // The root layout itself doubles as the on-sale container
            ConstraintLayout cvOnSale = (ConstraintLayout) rootView;

            // The root has already been cast to ConstraintLayout just above. If it is another
            // type, that cast throws ClassCastException after the cbDelete check and before this
            // or any later lookup runs.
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

            id = R.id.textView11;
            TextView textView11 = rootView.findViewById(id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = rootView.findViewById(id);
            if (textView12 == null) {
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

            id = R.id.tvPricePerUnit;
            TextView tvPricePerUnit = rootView.findViewById(id);
            if (tvPricePerUnit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and cvOnSale are passed as the same reference here.
            return new ItemOrderItemBinding((ConstraintLayout) rootView, cbDelete, cvOnSale,
                    ivProductImage, textView10, textView11, textView12, tvCount, tvPrice,
                    tvPricePerUnit, tvTitle);
        }
        // Turns the numeric id of the failed lookup into its resource name for the exception
        // message. For example, a missing tvPricePerUnit is reported by a name ending in
        // id/tvPricePerUnit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
