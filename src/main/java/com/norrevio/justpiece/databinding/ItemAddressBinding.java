/*
 * Holds direct references to the child views of one address row so adapter code can fill and wire
 * them without looking them up again. Both inflate overloads build the row from item_address and
 * pass its root to bind, which resolves each required child by id exactly once and fails fast if
 * any is absent. bind can also wrap a row inflated elsewhere. The binding keeps no state beyond
 * these final references.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Binds item_address: city, address and phone lines, the cart-mode radio button, edit and delete
 * controls, the divider view6 and the row's tap target viewClick.
 */
public final class ItemAddressBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadioButton rbAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewClick;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RadioButton rbAddress, @NonNull TextView tvAddress, @NonNull TextView tvCity,
      @NonNull TextView tvEdit, @NonNull TextView tvPhone, @NonNull View view6,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rbAddress = rbAddress;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvEdit = tvEdit;
    this.tvPhone = tvPhone;
    this.view6 = view6;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from one, which suits a view that the
    // caller adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned view is always the layout's own root; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // Attaching happens here instead, and it needs a non-null parent: true with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so if tvCity and viewClick were
    // both absent the message would name only tvCity.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rbAddress;
      RadioButton rbAddress = rootView.findViewById(id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      return new ItemAddressBinding((ConstraintLayout) rootView, ivDelete, rbAddress, tvAddress,
          tvCity, tvEdit, tvPhone, view6, viewClick);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the exception text
    // point at the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
