/*
 * Gives typed access to the reviews layout's progress bar, review list, labels and included
 * toolbar under a ConstraintLayout root. inflate builds the layout and hands its root to bind.
 * bind either returns a complete binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvReviews;

  /**
   * A nested binding over the included toolbar, created in bind from the view found by
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvReviewsLbl;

  @NonNull
  public final TextView tvWriteReview;

  private ActivityReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvReviews,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvReviewsLbl,
      @NonNull TextView tvWriteReview) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
    this.rvReviews = rvReviews;
    this.toolbar = toolbar;
    this.tvReviewsLbl = tvReviewsLbl;
    this.tvWriteReview = tvWriteReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.activity_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = rootView.findViewById(id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvReviewsLbl;
      TextView tvReviewsLbl = rootView.findViewById(id);
      if (tvReviewsLbl == null) {
        break missingId;
      }

      id = R.id.tvWriteReview;
      TextView tvWriteReview = rootView.findViewById(id);
      if (tvWriteReview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityReviewsBinding((ConstraintLayout) rootView, progressCircular, rvReviews,
          binding_toolbar, tvReviewsLbl, tvWriteReview);
    }
    // The resource name makes the message readable, for example ending in the entry name
    // tvWriteReview when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
