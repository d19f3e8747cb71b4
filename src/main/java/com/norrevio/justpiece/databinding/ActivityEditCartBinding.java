/*
 * Gives typed handles to the cart-editing screen: a constraint container, the item list, and three
 * labels used as the title, cancel and delete actions. inflate builds the tree and passes it to
 * bind. bind checks five ids in a fixed order and throws on the first one absent, naming its
 * resource. No shared toolbar is bound here, and the screen carries its own title label instead.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Handles to the views of R.layout.activity_edit_cart; tvApplyingCupon is the action that
 * deletes the checked items.
 */
public final class ActivityEditCartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCartData;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvApplyingCupon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditCartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCartData, @NonNull RecyclerView rvItems,
      @NonNull TextView tvApplyingCupon, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCartData = clCartData;
    this.rvItems = rvItems;
    this.tvApplyingCupon = tvApplyingCupon;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the root by hand.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if both tvTitle and rvItems are missing, rvItems is
    // the one reported.
    missingId: {
      id = R.id.clCartData;
      // findViewById is generic, so this assignment casts to ConstraintLayout and throws
      // ClassCastException if the XML uses another container type for the id.
      ConstraintLayout clCartData = rootView.findViewById(id);
      if (clCartData == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvApplyingCupon;
      TextView tvApplyingCupon = rootView.findViewById(id);
      if (tvApplyingCupon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivityEditCartBinding((LinearLayout) rootView, clCartData, rvItems,
          tvApplyingCupon, tvCancel, tvTitle);
    }
    // getResourceName resolves the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
