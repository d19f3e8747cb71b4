/*
 * Binds the horizontal category row: its root also serves as clCategory, and the arrow image and
 * title text are found beneath it by id. inflate builds the row from its layout and hands it to
 * bind. bind either returns all three views or throws, naming the first id it could not find.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ItemHorizontalCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemHorizontalCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivNext,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivNext = ivNext;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the next step, only
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // clCategory is the root itself, so it needs no lookup and no id check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemHorizontalCategoryBinding((ConstraintLayout) rootView, clCategory, ivNext,
          tvCategoryTitle);
    }
    // At this point id is ivNext or tvCategoryTitle, whichever lookup failed first; the root cast
    // never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
