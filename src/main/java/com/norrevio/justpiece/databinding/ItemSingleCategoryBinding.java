/*
 * Wraps an inflated single-category row so callers get typed fields for a radio button, a title
 * text view and a plain view. The inflate overloads create the layout and pass its root to bind.
 * bind looks up the three children by id in order, throws naming the first one it cannot find, and
 * otherwise builds the instance.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemSingleCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only stores the reference; it sets no checked state or listener on the button.
     */
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any widget class under the view id is accepted.
     */
    @NonNull
    public final View view;

    private ItemSingleCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.item_single_category, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleCategoryBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after this block, with id naming the view that was
        // missing.
        missingId: {
            id = R.id.radioButton;
            RadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSingleCategoryBinding((ConstraintLayout) rootView, radioButton, tvTitle,
                    view);
        }
        // The message carries the resource name of the missing view, for example one ending in
        // id/radioButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
