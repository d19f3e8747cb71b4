/*
 * Binds the account screen layout, whose root is a LinearLayout. It exposes six text views, four
 * plain View children and a nested ToolbarBinding. inflate builds R.layout.activity_my_account and
 * passes the root to bind. bind resolves the toolbar first and then the remaining ten ids in a
 * fixed order, returning a binding only when every lookup succeeds. Otherwise the first missing id
 * is named in a NullPointerException.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is bound from the view found under R.id.toolbar, so the toolbar's children are reached
   * through this nested binding rather than through fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMyAddresses;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  /**
   * view3 through view6 are declared as plain View, so any view class under those ids is accepted;
   * only a missing id fails.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvChangePass, @NonNull TextView tvEmail, @NonNull TextView tvMyAddresses,
      @NonNull TextView tvMyOrders, @NonNull TextView tvName, @NonNull TextView tvProfile,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvChangePass = tvChangePass;
    this.tvEmail = tvEmail;
    this.tvMyAddresses = tvMyAddresses;
    this.tvMyOrders = tvMyOrders;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent. attachToParent false keeps
    // parent.addView from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than the parent, which is what bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is checked first, so when it and a later view are both missing, the message
      // names R.id.toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This is only reached once the toolbar view is known to be non-null, so the nested bind
      // never receives null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvChangePass;
      TextView tvChangePass = rootView.findViewById(id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMyAddresses;
      TextView tvMyAddresses = rootView.findViewById(id);
      if (tvMyAddresses == null) {
        break missingId;
      }

      id = R.id.tvMyOrders;
      TextView tvMyOrders = rootView.findViewById(id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // A LinearLayout root is required; any other type throws ClassCastException after all eleven
      // lookups have succeeded.
      return new ActivityMyAccountBinding((LinearLayout) rootView, binding_toolbar, tvChangePass,
          tvEmail, tvMyAddresses, tvMyOrders, tvName, tvProfile, view3, view4, view5, view6);
    }
    // Example: a layout with every view except view5 passes nine checks and stops with id =
    // R.id.view5. The message then ends in id/view5, and view6 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
