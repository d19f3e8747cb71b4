/*
 * Gives typed access to the views of the product list layout, whose root is a ConstraintLayout.
 * inflate creates the layout and passes its root to bind. bind checks each required child by id
 * and builds the nested ToolbarBinding from the included toolbar. It then returns a binding with
 * every field filled, or throws a NullPointerException carrying the missing view's resource name.
 * Callers show getRoot() and work through the public fields.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrevio.justpiece.R;

public final class ActivityProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final ImageView ivSorting;

  @NonNull
  public final ImageView ivViewType;

  @NonNull
  public final CardView menu2;

  @NonNull
  public final LinearLayout notFounded;

  /**
   * Refers to the root itself, not to a separate child, so parent and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final FrameLayout vi;

  private ActivityProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabFilter, @NonNull ImageView ivSorting,
      @NonNull ImageView ivViewType, @NonNull CardView menu2, @NonNull LinearLayout notFounded,
      @NonNull ConstraintLayout parent, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView rvCategories, @NonNull TextView textView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvHighPrice, @NonNull TextView tvLowPrice,
      @NonNull TextView tvNew, @NonNull TextView tvRecommended, @NonNull TextView tvSearchKey,
      @NonNull FrameLayout vi) {
    this.rootView = rootView;
    this.fabFilter = fabFilter;
    this.ivSorting = ivSorting;
    this.ivViewType = ivViewType;
    this.menu2 = menu2;
    this.notFounded = notFounded;
    this.parent = parent;
    this.progressCircular = progressCircular;
    this.rvCategories = rvCategories;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvHighPrice = tvHighPrice;
    this.tvLowPrice = tvLowPrice;
    this.tvNew = tvNew;
    this.tvRecommended = tvRecommended;
    this.tvSearchKey = tvSearchKey;
    this.vi = vi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params because attachToRoot is false; the root is added
    // below so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fabFilter;
      FloatingActionButton fabFilter = rootView.findViewById(id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.ivSorting;
      ImageView ivSorting = rootView.findViewById(id);
      if (ivSorting == null) {
        break missingId;
      }

      id = R.id.ivViewType;
      ImageView ivViewType = rootView.findViewById(id);
      if (ivViewType == null) {
        break missingId;
      }

      id = R.id.menu2;
      CardView menu2 = rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.notFounded;
      LinearLayout notFounded = rootView.findViewById(id);
      if (notFounded == null) {
        break missingId;
      }

      // No lookup and no id change: the root is reused for this field, so this step can only fail
      // by ClassCastException when the root is not a ConstraintLayout, which happens before the
      // remaining lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // The field is progressCircular but the resource id is progress_circular, so searching the
      // layout by the field name will not find it.
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, with the toolbar's own children left to ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHighPrice;
      TextView tvHighPrice = rootView.findViewById(id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tvLowPrice;
      TextView tvLowPrice = rootView.findViewById(id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvSearchKey;
      TextView tvSearchKey = rootView.findViewById(id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.vi;
      FrameLayout vi = rootView.findViewById(id);
      if (vi == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as the root and as
      // parent, the same object twice.
      return new ActivityProductsBinding((ConstraintLayout) rootView, fabFilter, ivSorting,
          ivViewType, menu2, notFounded, parent, progressCircular, rvCategories, textView,
          binding_toolbar, tvCount, tvHighPrice, tvLowPrice, tvNew, tvRecommended, tvSearchKey, vi);
    }
    // Converts the last assigned id to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
