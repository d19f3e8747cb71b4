/*
 * Wraps the confirmation screen's root in a binding that exposes only getRoot. There are no ids to
 * look up, so bind just checks for null and casts. The inflate overloads behave like those of the
 * other bindings.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Handle to R.layout.activity_confirmation, a static message whose views need no ids.
 */
public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityConfirmationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root itself; attachToParent true needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // The layout has no views with ids, so there is nothing to look up.
    if (rootView == null) {
      // Guards callers that ignore @NonNull; the message names the parameter instead of a view id,
      // as the other bindings do.
      throw new NullPointerException("rootView");
    }
    // Requires the root to be a LinearLayout, else this throws ClassCastException.
    return new ActivityConfirmationBinding((LinearLayout) rootView);
  }
}
