/*
 * Gives the home category adapter typed access to one category card: its inner ConstraintLayout,
 * the rounded logo and the title. inflate builds item_category and calls bind, which looks up the
 * inner children by id and throws on the first one missing. Because the card is the root,
 * cvCategory and getRoot return the same CardView instance.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norrevio.justpiece.R;

/**
 * Binds item_category, a home category card. Its cvCategory is the layout root itself, so the
 * adapter can give it RecyclerView layout params.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  /**
   * Same object as rootView, so changes made through either field affect the one card.
   */
  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final RoundedImageView ivCategoryLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clCategory,
      @NonNull CardView cvCategory, @NonNull RoundedImageView ivCategoryLogo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCategory = clCategory;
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
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // Attaches only when asked; true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // clCategory is checked before the root is cast, so a missing clCategory is reported even when
    // the root is also not a CardView; with clCategory present, a non-CardView root throws
    // ClassCastException next.
    missingId: {
      id = R.id.clCategory;
      ConstraintLayout clCategory = rootView.findViewById(id);
      if (clCategory == null) {
        break missingId;
      }

      // The card is the root itself, so it needs no lookup or null check.
      CardView cvCategory = (CardView) rootView;

      id = R.id.ivCategoryLogo;
      RoundedImageView ivCategoryLogo = rootView.findViewById(id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCategoryBinding((CardView) rootView, clCategory, cvCategory, ivCategoryLogo,
          tvTitle);
    }
    // Names the first missing view, e.g. tvTitle when the logo was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
