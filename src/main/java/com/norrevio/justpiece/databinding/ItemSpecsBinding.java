/*
 * Wraps an inflated spec row so callers get typed fields for a code value and its label. inflate
 * creates the layout and passes its root to bind. bind looks up both text views by id, throws
 * naming the first one it cannot find, and otherwise builds the instance. The root must be a
 * ConstraintLayout.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemSpecsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCodeLbl;

    private ItemSpecsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCode,
            @NonNull TextView tvCodeLbl) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvCodeLbl = tvCodeLbl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the spec row rather than the parent.
        View root = inflater.inflate(R.layout.item_specs, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecsBinding bind(@NonNull View rootView) {
        int id;
        // If either lookup returns null, control breaks to the throw below with id still set to
        // the failed id.
        missingId: {
            id = R.id.tvCode;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvCodeLbl;
            TextView tvCodeLbl = rootView.findViewById(id);
            if (tvCodeLbl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSpecsBinding((ConstraintLayout) rootView, tvCode, tvCodeLbl);
        }
        // Names the missing view by its resource name, for example one ending in id/tvCodeLbl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
