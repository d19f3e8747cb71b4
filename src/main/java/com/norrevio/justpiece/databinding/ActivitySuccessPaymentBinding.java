/*
 * Wraps the payment-success view tree, a LinearLayout root with one button. inflate builds it
 * detached, and bind looks up btnContinue once, throwing with that id's resource name if it is
 * absent.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Handles to the views of R.layout.activity_success_payment.
 */
public final class ActivitySuccessPaymentBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  private ActivitySuccessPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_success_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessPaymentBinding bind(@NonNull View rootView) {
    // With a single lookup, any break here always reports btnContinue.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      return new ActivitySuccessPaymentBinding((LinearLayout) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
