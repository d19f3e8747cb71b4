/*
 * Holds typed references to the activity_payment layout's views: two option layouts with their
 * radio buttons, a shipment list, images, labels and a submit button. inflate builds the view tree
 * and defers to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * every child by id, turns the included toolbar into its own ToolbarBinding, and throws a
 * NullPointerException naming the first missing id. An instance therefore exists only when all
 * fifteen child references are present.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout cashOption;

  @NonNull
  public final ConstraintLayout creditOption;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * This class does not link rb1 and rb2 to each other or to cashOption and creditOption; it only
   * stores the references.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RecyclerView rvShipments;

  @NonNull
  public final TextView textView14;

  /**
   * Nested binding for the included toolbar, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final View viewCash;

  @NonNull
  public final View viewVisa;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout cashOption, @NonNull ConstraintLayout creditOption,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RecyclerView rvShipments,
      @NonNull TextView textView14, @NonNull ToolbarBinding toolbar, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel2, @NonNull View viewCash, @NonNull View viewVisa) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cashOption = cashOption;
    this.creditOption = creditOption;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rvShipments = rvShipments;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.viewCash = viewCash;
    this.viewVisa = viewVisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent before bind runs, so parent must be
   * non-null, and the root stays attached even if bind then throws.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; a non-null parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below; if btnSubmit and cashOption exist but creditOption does not,
   * id is R.id.creditOption at the break, the message names it, and imageView4 onward are never
   * searched.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cashOption;
      ConstraintLayout cashOption = rootView.findViewById(id);
      if (cashOption == null) {
        break missingId;
      }

      id = R.id.creditOption;
      ConstraintLayout creditOption = rootView.findViewById(id);
      if (creditOption == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rvShipments;
      RecyclerView rvShipments = rootView.findViewById(id);
      if (rvShipments == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because it is only null-checked and then handed to
      // ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // viewCash and viewVisa are declared as plain View, so any widget type with these ids passes
      // the lookup.
      id = R.id.viewCash;
      View viewCash = rootView.findViewById(id);
      if (viewCash == null) {
        break missingId;
      }

      id = R.id.viewVisa;
      View viewVisa = rootView.findViewById(id);
      if (viewVisa == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw ClassCastException after every lookup succeeds if
      // the root element has another type.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnSubmit, cashOption,
          creditOption, imageView4, imageView5, imageView6, rb1, rb2, rvShipments, textView14,
          binding_toolbar, tvLabel, tvLabel2, viewCash, viewVisa);
    }
    // id still holds the lookup that failed, and it is converted to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
