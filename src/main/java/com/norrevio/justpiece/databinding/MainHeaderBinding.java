/*
 * Exposes the two text lines of the drawer header, tvName and tvLogin, inside a LinearLayout root.
 * inflate builds main_header and passes it to bind, which finds both lines by id, tvLogin first,
 * and throws naming the first one absent.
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

/**
 * Binds R.layout.main_header, the drawer's header: a name line and a login or e-mail line.
 */
public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  private MainHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_header, parent, false);
    // Attaching only when asked keeps the inflater's return value the header itself; asking to
    // attach with no parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes main_header's root is a LinearLayout; any other root throws
      // ClassCastException here, after both lookups passed.
      return new MainHeaderBinding((LinearLayout) rootView, tvLogin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, e.g. ending in id/tvName when only the
    // name line is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
