/*
 * Wraps the filter screen's view tree and exposes its eleven views as final fields, among them the
 * RangeSeekBar, the category RecyclerView and the min and max price labels. inflate builds the
 * tree detached and passes it to bind, which looks up each id in a fixed order and throws on the
 * first one that is absent. toolbar is found by id and stored as the view itself, with no nested
 * binding.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ui.customViews.RangeSeekBar;

/**
 * Handles to the views of R.layout.activity_filter: a plain Toolbar, the collapsible price and
 * category sections, reset and done.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's root must be a LinearLayout, or
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The project's own RangeSeekBar type; findViewById's generic result is cast to it on
   * assignment, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final RangeSeekBar seekbar;

  /**
   * Stored as the Toolbar view itself, not as a ToolbarBinding, so its own API is used directly.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReset;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull ImageView ivCategory, @NonNull ImageView ivPrice,
      @NonNull RecyclerView rvCategories, @NonNull RangeSeekBar seekbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCategory, @NonNull TextView tvMaxPrice, @NonNull TextView tvMinPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivCategory = ivCategory;
    this.ivPrice = ivPrice;
    this.rvCategories = rvCategories;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvPrice = tvPrice;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; addView
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, btnDone first and tvReset last; the first null breaks out with id
    // still holding that view's id, so the later views go unchecked.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.seekbar;
      RangeSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      TextView tvMaxPrice = rootView.findViewById(id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      TextView tvMinPrice = rootView.findViewById(id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityFilterBinding((LinearLayout) rootView, btnDone, ivCategory, ivPrice,
          rvCategories, seekbar, toolbar, tvCategory, tvMaxPrice, tvMinPrice, tvPrice, tvReset);
    }
    // Turns the numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
