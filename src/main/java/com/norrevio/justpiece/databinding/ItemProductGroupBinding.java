/*
 * Wraps an inflated product group layout whose LinearLayout root holds a RecyclerView and a
 * shipping-time label. inflate creates the layout and passes its root to bind. bind looks up both
 * children by id, throws naming the first one it cannot find, and otherwise builds the instance.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemProductGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind only stores this reference; it sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvShippingTime;

    private ItemProductGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItems,
            @NonNull TextView tvShippingTime) {
        this.rootView = rootView;
        this.rvItems = rvItems;
        this.tvShippingTime = tvShippingTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is this layout rather than the parent.
        // The parent is still passed so layout params can be derived from it.
        View root = inflater.inflate(R.layout.item_product_group, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here to the error path, with id still holding the id that was
        // being looked up.
        missingId: {
            id = R.id.rvItems;
            RecyclerView rvItems = rootView.findViewById(id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.tvShippingTime;
            TextView tvShippingTime = rootView.findViewById(id);
            if (tvShippingTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemProductGroupBinding((LinearLayout) rootView, rvItems, tvShippingTime);
        }
        // Reports the missing child by its resource name, for example one ending in
        // id/tvShippingTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
