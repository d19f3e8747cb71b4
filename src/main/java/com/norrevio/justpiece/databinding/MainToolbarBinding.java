/*
 * Gives typed access to the home screen's app bar: the Toolbar, the search and cart icons and the
 * cart count text. inflate builds main_toolbar and delegates to bind, which resolves the four
 * children by id in a fixed order and throws on the first missing one. Unlike ToolbarBinding it
 * has no tvTitle or etSearch field.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norrevio.justpiece.R;

/**
 * Binds R.layout.main_toolbar, the home screen's bar with search, cart and the cart badge.
 */
public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvCart;

  private MainToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivCart,
      @NonNull ImageView ivSearch, @NonNull Toolbar toolbar2, @NonNull TextView tvCart) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.toolbar2 = toolbar2;
    this.tvCart = tvCart;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the AppBarLayout root is what bind receives, never the parent.
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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
      // findViewById's result is cast to the field type, so a view with this id that is not an
      // androidx Toolbar throws ClassCastException rather than reporting a missing view.
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be an AppBarLayout for this
      // cast.
      return new MainToolbarBinding((AppBarLayout) rootView, ivCart, ivSearch, toolbar2, tvCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
