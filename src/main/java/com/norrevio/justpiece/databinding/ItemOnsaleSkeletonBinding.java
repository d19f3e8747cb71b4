/*
 * Binds the on-sale skeleton layout: a LinearLayout holding three copies of one card. Each card
 * has an add-to-cart button, a ConstraintLayout container, a product image, a rating, and offer,
 * price and title texts. The copies are told apart by suffix: none for the first, 2 and 3 for the
 * others. inflate builds the layout and passes the root to bind, which looks up all twenty-one
 * views by id, grouped by kind rather than by card, and throws on the first one absent. Unlike the
 * single-card on-sale bindings, each card container here is a child found by id, not the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ornolfr.ratingview.RatingView;
import com.norrevio.justpiece.R;

public final class ItemOnsaleSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final Button btnAddCart2;

  @NonNull
  public final Button btnAddCart3;

  @NonNull
  public final ConstraintLayout cvOnSale;

  @NonNull
  public final ConstraintLayout cvOnSale2;

  @NonNull
  public final ConstraintLayout cvOnSale3;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivProductImage2;

  @NonNull
  public final ImageView ivProductImage3;

  @NonNull
  public final RatingView ratingBar;

  @NonNull
  public final RatingView ratingBar2;

  @NonNull
  public final RatingView ratingBar3;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOffer2;

  @NonNull
  public final TextView tvOffer3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Parameters follow the same order as the lookups in bind: by kind, then by copy 1, 2, 3 within
   * each kind. The constructor is private, so instances come only from bind after every lookup
   * succeeds.
   */
  private ItemOnsaleSkeletonBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCart,
      @NonNull Button btnAddCart2, @NonNull Button btnAddCart3, @NonNull ConstraintLayout cvOnSale,
      @NonNull ConstraintLayout cvOnSale2, @NonNull ConstraintLayout cvOnSale3,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivProductImage2,
      @NonNull ImageView ivProductImage3, @NonNull RatingView ratingBar,
      @NonNull RatingView ratingBar2, @NonNull RatingView ratingBar3, @NonNull TextView tvOffer,
      @NonNull TextView tvOffer2, @NonNull TextView tvOffer3, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.btnAddCart2 = btnAddCart2;
    this.btnAddCart3 = btnAddCart3;
    this.cvOnSale = cvOnSale;
    this.cvOnSale2 = cvOnSale2;
    this.cvOnSale3 = cvOnSale3;
    this.ivProductImage = ivProductImage;
    this.ivProductImage2 = ivProductImage2;
    this.ivProductImage3 = ivProductImage3;
    this.ratingBar = ratingBar;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.tvOffer = tvOffer;
    this.tvOffer2 = tvOffer2;
    this.tvOffer3 = tvOffer3;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout holding all three cards; callers attach this view, not any single
    // card.
    return rootView;
  }

  @NonNull
  public static ItemOnsaleSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnsaleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayout itself, which is the view
    // bind expects. The parent then only supplies layout params, and passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_onsale_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnsaleSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddCart;
      // findViewById returns the first match in the tree, so each suffixed id must be distinct for
      // each field to reach its own card's view.
      Button btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnAddCart2;
      Button btnAddCart2 = rootView.findViewById(id);
      if (btnAddCart2 == null) {
        break missingId;
      }

      id = R.id.btnAddCart3;
      Button btnAddCart3 = rootView.findViewById(id);
      if (btnAddCart3 == null) {
        break missingId;
      }

      id = R.id.cvOnSale;
      // Found by id here, unlike the other on-sale bindings where cvOnSale is the root. A view
      // with this id that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout cvOnSale = rootView.findViewById(id);
      if (cvOnSale == null) {
        break missingId;
      }

      id = R.id.cvOnSale2;
      ConstraintLayout cvOnSale2 = rootView.findViewById(id);
      if (cvOnSale2 == null) {
        break missingId;
      }

      id = R.id.cvOnSale3;
      ConstraintLayout cvOnSale3 = rootView.findViewById(id);
      if (cvOnSale3 == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivProductImage2;
      ImageView ivProductImage2 = rootView.findViewById(id);
      if (ivProductImage2 == null) {
        break missingId;
      }

      id = R.id.ivProductImage3;
      ImageView ivProductImage3 = rootView.findViewById(id);
      if (ivProductImage3 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingView ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingView ratingBar3 = rootView.findViewById(id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = rootView.findViewById(id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvOffer2;
      TextView tvOffer2 = rootView.findViewById(id);
      if (tvOffer2 == null) {
        break missingId;
      }

      id = R.id.tvOffer3;
      TextView tvOffer3 = rootView.findViewById(id);
      if (tvOffer3 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = rootView.findViewById(id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-one lookups succeed. A root that is not a
      // LinearLayout, with every child present, therefore fails here with ClassCastException
      // rather than a missing-view message.
      return new ItemOnsaleSkeletonBinding((LinearLayout) rootView, btnAddCart, btnAddCart2,
          btnAddCart3, cvOnSale, cvOnSale2, cvOnSale3, ivProductImage, ivProductImage2,
          ivProductImage3, ratingBar, ratingBar2, ratingBar3, tvOffer, tvOffer2, tvOffer3, tvPrice,
          tvPrice2, tvPrice3, tvTitle, tvTitle2, tvTitle3);
    }
    // Lookups go by kind, so if the whole third card were absent, the message would name
    // btnAddCart3, the first of its views tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
