/*
 * Binds the order details layout: a LinearLayout root carrying an items RecyclerView, a nested
 * ToolbarBinding, seventeen TextViews and two plain Views. inflate builds
 * R.layout.activity_order_details and passes the root to bind. bind looks up all twenty-one ids in
 * a fixed order and builds the binding only when none is missing. A missing id ends the lookups at
 * once and is named in a NullPointerException, so callers never receive a binding with an absent
 * view.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * This is not looked up by id; bind casts its argument to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tbItemsNo;

  @NonNull
  public final TextView textView18;

  /**
   * This is a nested binding rather than a View; the toolbar's children are reached through it,
   * not through fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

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
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLbl;

  /**
   * view11 and view12 are typed only as View, so any view class under those ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  /**
   * The only caller is bind, after all twenty-one lookups have succeeded, so every argument is
   * non-null here.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView tbItemsNo, @NonNull TextView textView18,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountLbl, @NonNull TextView tvFees,
      @NonNull TextView tvFeesLbl, @NonNull TextView tvGrand, @NonNull TextView tvGrandLbl,
      @NonNull TextView tvName, @NonNull TextView tvOrderNum, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPhone, @NonNull TextView tvStatus, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLbl, @NonNull View view11, @NonNull View view12) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tbItemsNo = tbItemsNo;
    this.textView18 = textView18;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLbl = tvDiscountLbl;
    this.tvFees = tvFees;
    this.tvFeesLbl = tvFeesLbl;
    this.tvGrand = tvGrand;
    this.tvGrandLbl = tvGrandLbl;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTotalLbl = tvTotalLbl;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching. The caller must place getRoot() into a
    // hierarchy itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // the root is added to parent afterwards; this gives the same tree while keeping the root in
    // hand for bind.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvItems;
      // findViewById searches the root and all its descendants, so the lookups do not depend on
      // how deeply each view is nested; only its id and class matter.
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tbItemsNo;
      TextView tbItemsNo = rootView.findViewById(id);
      if (tbItemsNo == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and handed to ToolbarBinding.bind, which turns it
      // into the nested binding stored in the toolbar field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: a root of another type throws ClassCastException
      // only after every id was found. Argument order must match the constructor's parameter list,
      // since many adjacent parameters share the TextView type and a swap would still compile.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, rvItems, tbItemsNo,
          textView18, binding_toolbar, tvAddress, tvDate, tvDiscount, tvDiscountLbl, tvFees,
          tvFeesLbl, tvGrand, tvGrandLbl, tvName, tvOrderNum, tvPaymentMethod, tvPhone, tvStatus,
          tvTotal, tvTotalLbl, view11, view12);
    }
    // Example: with tvPhone absent, the fifteen lookups before it pass and the sixteenth leaves id
    // = R.id.tvPhone. The message is the prefix text followed by a resource name ending in
    // id/tvPhone, and later ids such as tvStatus are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
