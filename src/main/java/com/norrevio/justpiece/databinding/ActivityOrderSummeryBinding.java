/*
 * Holds typed references to the views of the activity_order_summery layout, so screen code can
 * reach the buttons, the coupon field, the orders list and the total and fee labels without doing
 * its own lookups. Construction always runs inflate, then bind, then the private constructor.
 * Either inflate overload inflates the layout and passes its root to bind, and bind can also be
 * called directly on a tree that is already inflated. bind resolves every child by id and throws a
 * NullPointerException naming the first one that is absent, so a returned instance has every
 * reference set. The nested toolbar is wrapped in its own ToolbarBinding instead of being kept as
 * a plain view.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityOrderSummeryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given view to LinearLayout to fill it, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ConstraintLayout clShipment;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ConstraintLayout grandLayout;

  @NonNull
  public final RadioButton rbAddress;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  /**
   * Holds a ToolbarBinding built by ToolbarBinding.bind from the view with id toolbar, so toolbar
   * children are reached through this object rather than through the raw included view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponLbl;

  @NonNull
  public final TextView tvDeleteCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLbl;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvFeesLbl;

  @NonNull
  public final TextView tvGrand;

  @NonNull
  public final TextView tvGrandLbl;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLbl;

  /**
   * The view10 to view9 references are declared as plain View, so callers get no subtype methods
   * without a cast, and any widget type carrying these ids passes the lookup in bind.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind, which passes a reference for every parameter only
   * after that reference has passed its null check; the constructor itself checks nothing and only
   * stores them.
   */
  private ActivityOrderSummeryBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnProceed, @NonNull ConstraintLayout clShipment, @NonNull EditText etCoupon,
      @NonNull ConstraintLayout grandLayout, @NonNull RadioButton rbAddress,
      @NonNull RecyclerView rvOrders, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAddress, @NonNull TextView tvChangePass,
      @NonNull TextView tvCity, @NonNull TextView tvCoupon, @NonNull TextView tvCouponLbl,
      @NonNull TextView tvDeleteCoupon, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountLbl, @NonNull TextView tvFees, @NonNull TextView tvFeesLbl,
      @NonNull TextView tvGrand, @NonNull TextView tvGrandLbl, @NonNull TextView tvPhone,
      @NonNull TextView tvShip, @NonNull TextView tvTotal, @NonNull TextView tvTotalLbl,
      @NonNull View view10, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnProceed = btnProceed;
    this.clShipment = clShipment;
    this.etCoupon = etCoupon;
    this.grandLayout = grandLayout;
    this.rbAddress = rbAddress;
    this.rvOrders = rvOrders;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvChangePass = tvChangePass;
    this.tvCity = tvCity;
    this.tvCoupon = tvCoupon;
    this.tvCouponLbl = tvCouponLbl;
    this.tvDeleteCoupon = tvDeleteCoupon;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLbl = tvDiscountLbl;
    this.tvFees = tvFees;
    this.tvFeesLbl = tvFeesLbl;
    this.tvGrand = tvGrand;
    this.tvGrandLbl = tvGrandLbl;
    this.tvPhone = tvPhone;
    this.tvShip = tvShip;
    this.tvTotal = tvTotal;
    this.tvTotalLbl = tvTotalLbl;
    this.view10 = view10;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout type; the returned view is the
   * same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller has to add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityOrderSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOrderSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than
    // parent; a non-null parent still lets the inflater build layout params for that root, and
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_order_summery, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the root is already inside parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree: findViewById searches it and
   * its descendants, and the final cast needs a LinearLayout.
   */
  @NonNull
  public static ActivityOrderSummeryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code with id
    // still set; for example, if btnAdd resolves but btnProceed does not, id is R.id.btnProceed at
    // the break, the message ends with id/btnProceed, and no later view is searched.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.clShipment;
      ConstraintLayout clShipment = rootView.findViewById(id);
      if (clShipment == null) {
        break missingId;
      }

      id = R.id.etCoupon;
      EditText etCoupon = rootView.findViewById(id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.grandLayout;
      ConstraintLayout grandLayout = rootView.findViewById(id);
      if (grandLayout == null) {
        break missingId;
      }

      id = R.id.rbAddress;
      RadioButton rbAddress = rootView.findViewById(id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is null-checked before it is handed to ToolbarBinding.bind, and only the
      // resulting binding is passed on to the constructor.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = rootView.findViewById(id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponLbl;
      TextView tvCouponLbl = rootView.findViewById(id);
      if (tvCouponLbl == null) {
        break missingId;
      }

      id = R.id.tvDeleteCoupon;
      TextView tvDeleteCoupon = rootView.findViewById(id);
      if (tvDeleteCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountLbl;
      TextView tvDiscountLbl = rootView.findViewById(id);
      if (tvDiscountLbl == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = rootView.findViewById(id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvFeesLbl;
      TextView tvFeesLbl = rootView.findViewById(id);
      if (tvFeesLbl == null) {
        break missingId;
      }

      id = R.id.tvGrand;
      TextView tvGrand = rootView.findViewById(id);
      if (tvGrand == null) {
        break missingId;
      }

      id = R.id.tvGrandLbl;
      TextView tvGrandLbl = rootView.findViewById(id);
      if (tvGrandLbl == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvShip;
      TextView tvShip = rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLbl;
      TextView tvTotalLbl = rootView.findViewById(id);
      if (tvTotalLbl == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast still throws ClassCastException if
      // the root is not a LinearLayout, even when all children exist.
      return new ActivityOrderSummeryBinding((LinearLayout) rootView, btnAdd, btnProceed,
          clShipment, etCoupon, grandLayout, rbAddress, rvOrders, textView11, textView13,
          binding_toolbar, tvAddress, tvChangePass, tvCity, tvCoupon, tvCouponLbl, tvDeleteCoupon,
          tvDiscount, tvDiscountLbl, tvFees, tvFeesLbl, tvGrand, tvGrandLbl, tvPhone, tvShip,
          tvTotal, tvTotalLbl, view10, view7, view8, view9);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable, and it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
