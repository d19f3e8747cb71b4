/*
 * Binds the views of the activity_addresses layout: a floating action button, a RecyclerView and
 * an included toolbar. inflate creates the layout and passes its root to bind, which checks each
 * view in turn, wraps the toolbar with ToolbarBinding.bind and builds the binding. bind throws a
 * NullPointerException naming the first id it cannot find. The root is a ConstraintLayout.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrevio.justpiece.R;

public final class ActivityAddressesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabFilter;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind; it stores the references without checking them
     * again.
     */
    private ActivityAddressesBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FloatingActionButton fabFilter,
                                     @NonNull RecyclerView rvCategories,
                                     @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fabFilter = fabFilter;
        this.rvCategories = rvCategories;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view manually below; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId:
        {
            // Lookups run in a fixed order, fabFilter, rvCategories, then toolbar, and the first
            // miss ends the block with id set to that view.
            id = R.id.fabFilter;
            // The generic findViewById casts the result, so a view of another class under this id
            // throws ClassCastException here instead of being reported as missing.
            FloatingActionButton fabFilter = rootView.findViewById(id);
            if (fabFilter == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = rootView.findViewById(id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is an included layout, found as a plain View and then bound separately
            // by ToolbarBinding.bind, whose own checks run inside that view.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new ActivityAddressesBinding((ConstraintLayout) rootView, fabFilter, rvCategories,
                    binding_toolbar);
        }
        // The numeric id is turned into its full resource name for the message, for example a name
        // ending in id/rvCategories.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
