/*
 * Gives typed access to the shared app bar that screens include: the Toolbar, its title, the
 * search field and icon, and the cart icon with its count. inflate builds the layout and calls
 * bind, which finds all six children by id and throws on the first absent one. The binding holds
 * only these references.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norrevio.justpiece.R;

/**
 * Binds R.layout.toolbar, the bar that screens include with the id toolbar. toolbar2 is the
 * Toolbar inside it, the one BaseActivity.setupMainToolbar looks up.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Required like the other children: a layout variant without etSearch fails bind before any
   * other view is checked, since it is looked up first.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvTitle;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCart, @NonNull ImageView ivSearch, @NonNull Toolbar toolbar2,
      @NonNull TextView tvCart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.toolbar2 = toolbar2;
    this.tvCart = tvCart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the AppBarLayout root is returned; attaching, if requested, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with both etSearch and tvTitle missing, the message
      // names etSearch.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      // The result is cast to androidx Toolbar, so a platform Toolbar or other view with this id
      // throws ClassCastException instead of the missing-view error.
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The include's id replaces the root's own, so the root is taken as passed, not looked up.
      return new ToolbarBinding((AppBarLayout) rootView, etSearch, ivCart, ivSearch, toolbar2,
          tvCart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never get a partly filled ToolbarBinding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
