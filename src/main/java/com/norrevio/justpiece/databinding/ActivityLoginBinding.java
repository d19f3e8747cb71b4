/*
 * Holds typed references to the login layout's views so an activity can use them without repeated
 * lookups. inflate builds R.layout.activity_login and hands the new root to bind. bind finds each
 * of thirteen child ids and returns a binding only when all are present; otherwise it throws,
 * naming the first absent id. getRoot returns the ScrollView that bind received.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFbLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ShowHidePasswordEditText etPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailLbl;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvPassError;

  @NonNull
  public final TextView tvPasswordLbl;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnFbLogin,
      @NonNull Button btnLogin, @NonNull EditText etEmail,
      @NonNull ShowHidePasswordEditText etPassword, @NonNull ImageView ivLogo,
      @NonNull TextView textView9, @NonNull TextView tvEmailError, @NonNull TextView tvEmailLbl,
      @NonNull TextView tvForgotPass, @NonNull TextView tvPassError,
      @NonNull TextView tvPasswordLbl, @NonNull TextView tvSignUp, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.textView9 = textView9;
    this.tvEmailError = tvEmailError;
    this.tvEmailLbl = tvEmailLbl;
    this.tvForgotPass = tvForgotPass;
    this.tvPassError = tvPassError;
    this.tvPasswordLbl = tvPasswordLbl;
    this.tvSignUp = tvSignUp;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent. A given parent is still used to build the root's layout params. Attaching is then
    // done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout lacking any required id fails inside the
    // inflate call rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnFbLogin;
      // findViewById searches rootView and its whole subtree, so a view may sit at any depth.
      // Because the return type is generic, a view of the wrong class under this id fails with
      // ClassCastException at the assignment.
      Button btnFbLogin = rootView.findViewById(id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShowHidePasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = rootView.findViewById(id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvEmailLbl;
      TextView tvEmailLbl = rootView.findViewById(id);
      if (tvEmailLbl == null) {
        break missingId;
      }

      id = R.id.tvForgotPass;
      TextView tvForgotPass = rootView.findViewById(id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tvPassError;
      TextView tvPassError = rootView.findViewById(id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tvPasswordLbl;
      TextView tvPasswordLbl = rootView.findViewById(id);
      if (tvPasswordLbl == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException even when every
      // child was found.
      return new ActivityLoginBinding((ScrollView) rootView, btnFbLogin, btnLogin, etEmail,
          etPassword, ivLogo, textView9, tvEmailError, tvEmailLbl, tvForgotPass, tvPassError,
          tvPasswordLbl, tvSignUp, tvWelcome);
    }
    // Example: with btnFbLogin present but btnLogin absent, the block is left with id =
    // R.id.btnLogin. getResourceName then yields a name of the form package:id/btnLogin, which is
    // appended to the message. When several ids are missing, only the first in this check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
