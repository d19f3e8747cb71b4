/*
 * Keeps final references to the views of one cart row: the product image and text, the plus and
 * minus controls with the count between them, and the delete checkbox. inflate builds the row from
 * item_cart and delegates to bind, which finds each child by id in a fixed order and throws as
 * soon as one is missing. bind works the same on a row that is already inflated, and the binding
 * holds nothing but these references.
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

/**
 * Binds item_cart: image, title, price, the quantity stepper and the edit-mode delete checkbox.
 */
public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivMince;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivMince, @NonNull ImageView ivPlus, @NonNull ImageView ivProductImage,
      @NonNull TextView tvCount, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivMince = ivMince;
    this.ivPlus = ivPlus;
    this.ivProductImage = ivProductImage;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the row root itself, never the
    // parent; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    // This manual attach replaces the inflater's; passing true requires a parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id still holding that view's id, e.g. a layout without
    // ivPlus reports ivPlus even if later views are also missing.
    missingId: {
      id = R.id.cbDelete;
      CheckBox cbDelete = rootView.findViewById(id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ivMince;
      ImageView ivMince = rootView.findViewById(id);
      if (ivMince == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes item_cart's root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ItemCartBinding((ConstraintLayout) rootView, cbDelete, ivMince, ivPlus,
          ivProductImage, tvCount, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
