/*
 * Wraps one inflated featured-product row and exposes its image, shape, price and title views as
 * final fields, so callers don't repeat lookups. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or they call bind directly on a row view they
 * already have. bind finds every child by id beneath the given root. It either returns a fully
 * populated binding or throws, so a returned instance never has a null field.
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

import io.github.florent37.shapeofview.shapes.CircleView;
import com.norrevio.justpiece.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeaturedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProductImage;

  @NonNull
  public final CircleView civShape;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemFeaturedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProductImage, @NonNull CircleView civShape,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civProductImage = civProductImage;
    this.civShape = civShape;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from it while this method keeps control of attaching. The parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_featured_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civProductImage;
      CircleImageView civProductImage = rootView.findViewById(id);
      if (civProductImage == null) {
        break missingId;
      }

      id = R.id.civShape;
      CircleView civShape = rootView.findViewById(id);
      if (civShape == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemFeaturedProductBinding((ConstraintLayout) rootView, civProductImage, civShape,
          tvPrice, tvTitle);
    }
    // Reached only through a break, so id holds the first lookup that failed and later ids are
    // never tried. For example, if tvPrice and tvTitle are both absent, the message names only
    // tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
