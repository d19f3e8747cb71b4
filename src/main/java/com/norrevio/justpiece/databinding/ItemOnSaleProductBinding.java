/*
 * Binds the on-sale product card, exposing its add-to-cart button, product and guarantee images,
 * old-price view, rating and five text views as final fields. inflate builds the card from its
 * layout and passes it to bind, and bind can also wrap a card inflated elsewhere. bind finds ten
 * children by id in a fixed order and throws on the first one absent, so a returned binding never
 * holds null. The card's ConstraintLayout root serves both as getRoot and as cvOnSale.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ornolfr.ratingview.RatingView;
import com.norrevio.justpiece.R;

public final class ItemOnSaleProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final ConstraintLayout cvOnSale;

  @NonNull
  public final ImageView ivGuaranteed;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final View oldPriceView;

  @NonNull
  public final RatingView ratingBar;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOutStock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemOnSaleProductBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddCart,
      @NonNull ConstraintLayout cvOnSale, @NonNull ImageView ivGuaranteed,
      @NonNull ImageView ivProductImage, @NonNull View oldPriceView, @NonNull RatingView ratingBar,
      @NonNull TextView tvOffer, @NonNull TextView tvOldPrice, @NonNull TextView tvOutStock,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.cvOnSale = cvOnSale;
    this.ivGuaranteed = ivGuaranteed;
    this.ivProductImage = ivProductImage;
    this.oldPriceView = oldPriceView;
    this.ratingBar = ratingBar;
    this.tvOffer = tvOffer;
    this.tvOldPrice = tvOldPrice;
    this.tvOutStock = tvOutStock;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnSaleProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is created detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnSaleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card itself rather than the
    // parent, and bind needs the card as its root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_on_sale_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnSaleProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddCart;
      // Takes the first view under the root with this id. A view of a different class under that
      // id throws ClassCastException instead of taking the missing path.
      Button btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step cannot break out, and id stays at
      // btnAddCart.
      ConstraintLayout cvOnSale = (ConstraintLayout) rootView;

      id = R.id.ivGuaranteed;
      ImageView ivGuaranteed = rootView.findViewById(id);
      if (ivGuaranteed == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.oldPriceView;
      View oldPriceView = rootView.findViewById(id);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = rootView.findViewById(id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOutStock;
      TextView tvOutStock = rootView.findViewById(id);
      if (tvOutStock == null) {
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

      return new ItemOnSaleProductBinding((ConstraintLayout) rootView, btnAddCart, cvOnSale,
          ivGuaranteed, ivProductImage, oldPriceView, ratingBar, tvOffer, tvOldPrice, tvOutStock,
          tvPrice, tvTitle);
    }
    // Only the first missing id is named. For example, if ratingBar and tvTitle are both absent,
    // the message names ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
