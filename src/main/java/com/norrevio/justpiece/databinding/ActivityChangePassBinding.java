/*
 * Gives typed handles to the change-password screen: a save button, two password fields from a
 * show/hide library, their error labels and the shared toolbar. inflate builds the tree and hands
 * it to bind. bind looks up the six ids in a fixed order and throws with the resource name of the
 * first one missing. A binding therefore exists only when every handle is non-null.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

/**
 * Handles to the views of R.layout.activity_change_pass: the new password twice, each with its
 * error label.
 */
public final class ActivityChangePassBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ShowHidePasswordEditText etConfirmPassword;

  @NonNull
  public final ShowHidePasswordEditText etPassword;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvConfirmPassError;

  @NonNull
  public final TextView tvPassError;

  private ActivityChangePassBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ShowHidePasswordEditText etConfirmPassword,
      @NonNull ShowHidePasswordEditText etPassword, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvConfirmPassError, @NonNull TextView tvPassError) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
    this.tvConfirmPassError = tvConfirmPassError;
    this.tvPassError = tvPassError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the root itself.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      // findViewById is generic, so the declared type drives an unchecked cast. If the XML used a
      // plain EditText for this id, the assignment would throw ClassCastException.
      ShowHidePasswordEditText etConfirmPassword =
          rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShowHidePasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the two error labels are looked up. If either label is
      // missing, this nested binding is discarded along with the throw.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvConfirmPassError;
      TextView tvConfirmPassError = rootView.findViewById(id);
      if (tvConfirmPassError == null) {
        break missingId;
      }

      id = R.id.tvPassError;
      TextView tvPassError = rootView.findViewById(id);
      if (tvPassError == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be one; otherwise this throws
      // ClassCastException.
      return new ActivityChangePassBinding((LinearLayout) rootView, btnSave, etConfirmPassword,
          etPassword, binding_toolbar, tvConfirmPassError, tvPassError);
    }
    // The message names the first id missing in lookup order. For example, a layout lacking only
    // tvPassError fails here after all five other views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
