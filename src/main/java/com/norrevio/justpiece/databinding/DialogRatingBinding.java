/*
 * Wraps the rating dialog's view tree: a RatingView from a third-party library, a comment field
 * and the rate button. inflate builds the tree detached, and bind resolves the three ids once,
 * throwing with the name of the first one absent.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ornolfr.ratingview.RatingView;
import com.norrevio.justpiece.R;

/**
 * Binds R.layout.dialog_rating: stars, a comment field and the rate button of RatingDialog.
 */
public final class DialogRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final EditText etComment;

  /**
   * Typed as the library's RatingView, so a view of another class under ratingBar throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RatingView ratingBar;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull EditText etComment, @NonNull RatingView ratingBar) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.etComment = etComment;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the dialog layout's root; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnRate, etComment and ratingBar are checked in that order; with etComment and ratingBar
    // both absent, etComment is reported.
    missingId: {
      id = R.id.btnRate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new DialogRatingBinding((LinearLayout) rootView, btnRate, etComment, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
