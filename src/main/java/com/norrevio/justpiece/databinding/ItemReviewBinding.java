/*
 * Wraps an inflated review row so callers get typed fields for a RatingView, three text views and
 * a plain view. The inflate overloads create the layout and pass its root to bind. bind looks up
 * the five children by id in order, throws naming the first one it cannot find, and otherwise
 * builds the instance through the private constructor. The root must be a ConstraintLayout.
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

import com.github.ornolfr.ratingview.RatingView;
import com.norrevio.justpiece.R;

public final class ItemReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the RatingView from the imported rating library. The view under the ratingBar id
     * must be of that class, or the assignment from findViewById in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RatingView ratingBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as plain View, so a widget of any class carrying the view id satisfies bind.
     */
    @NonNull
    public final View view;

    private ItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull RatingView ratingBar,
            @NonNull TextView tvName, @NonNull TextView tvReview, @NonNull TextView tvTime,
            @NonNull View view) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.tvName = tvName;
        this.tvReview = tvReview;
        this.tvTime = tvTime;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the review layout itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so the exception after the block names the right view.
        int id;
        // Reaching the return inside this block means none of the five lookups came back null.
        missingId: {
            id = R.id.ratingBar;
            RatingView ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvReview;
            TextView tvReview = rootView.findViewById(id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemReviewBinding((ConstraintLayout) rootView, ratingBar, tvName, tvReview,
                    tvTime, view);
        }
        // Builds the message from the resource name of the failed id, for example a name ending in
        // id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
