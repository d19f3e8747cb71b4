/*
 * Holds the views of one category tile: the logo image and the title, inside a card that is itself
 * the layout root. inflate builds item_subcategory and hands the root to bind, which casts it to
 * CardView and then finds the two children by id. cvCategory and getRoot give the same card.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Binds item_subcategory, a category tile. Its cvCategory is the layout root itself.
 */
public final class ItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemSubcategoryBinding(@NonNull CardView rootView, @NonNull CardView cvCategory,
      @NonNull ImageView ivCategoryLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.ivCategoryLogo = ivCategoryLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the tile root comes back even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The cast comes before any lookup, so a root that is not a CardView throws ClassCastException
    // before either child is checked.
    missingId: {
      // The card is the root itself, so it needs no lookup or null check.
      CardView cvCategory = (CardView) rootView;

      // Only two ids are required here; if both are missing the message names ivCategoryLogo, the
      // first one checked.
      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = rootView.findViewById(id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubcategoryBinding((CardView) rootView, cvCategory, ivCategoryLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
