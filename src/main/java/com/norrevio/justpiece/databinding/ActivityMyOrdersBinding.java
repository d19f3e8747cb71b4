/*
 * Binds the orders list screen: a ConstraintLayout root holding a progress bar, a RecyclerView, a
 * not-found text and a toolbar wrapped in a nested ToolbarBinding. inflate builds
 * R.layout.activity_my_orders and hands the root to bind. bind returns a binding only when all
 * four ids resolve, and otherwise throws naming the first missing one.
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

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is looked up under R.id.progress_circular, so layout searches must use that id spelling,
   * not the field name.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNotFound;

  private ActivityMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvOrders,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
    this.rvOrders = rvOrders;
    this.toolbar = toolbar;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding for the toolbar subtree is created before tvNotFound is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNotFound;
      TextView tvNotFound = rootView.findViewById(id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMyOrdersBinding((ConstraintLayout) rootView, progressCircular, rvOrders,
          binding_toolbar, tvNotFound);
    }
    // Example: if only tvNotFound is absent, three lookups pass and the message ends in
    // id/tvNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
