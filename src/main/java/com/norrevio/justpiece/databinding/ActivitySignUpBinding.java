/*
 * Wraps the sign-up form's view tree, a ScrollView root, and exposes its fourteen controls as
 * final fields: five entry fields, one error label for each, a checkbox, the tvTerms and tvSignUp
 * texts and the submit button. inflate builds the tree detached and hands it to bind, which looks
 * up each id once in a fixed order and throws, naming the first absent view. The two password
 * fields are typed as the library's ShowHidePasswordEditText.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

/**
 * Handles to the views of R.layout.activity_sign_up; btnLogin submits the form and tvSignUp
 * links to login.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind's cast throws ClassCastException if the tree's root
   * is any other type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Declared as ShowHidePasswordEditText, so findViewById's result is cast to it, and a plain
   * EditText under this id throws ClassCastException.
   */
  @NonNull
  public final ShowHidePasswordEditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  /**
   * Same library type as etConfirmPassword, resolved later in bind.
   */
  @NonNull
  public final ShowHidePasswordEditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * Each input has its own error TextView, so each field's message is set independently of the
   * others.
   */
  @NonNull
  public final TextView tvConfirmPassError;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvPassError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTerms;

  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkBox, @NonNull ShowHidePasswordEditText etConfirmPassword,
      @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull ShowHidePasswordEditText etPassword, @NonNull EditText etPhone,
      @NonNull TextView tvConfirmPassError, @NonNull TextView tvEmailError,
      @NonNull TextView tvNameError, @NonNull TextView tvPassError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvSignUp, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvConfirmPassError = tvConfirmPassError;
    this.tvEmailError = tvEmailError;
    this.tvNameError = tvNameError;
    this.tvPassError = tvPassError;
    this.tvPhoneError = tvPhoneError;
    this.tvSignUp = tvSignUp;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the form's root, not parent; attachToParent true
    // then adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, from btnLogin to tvTerms, and the first null breaks out with id
    // naming that view. With etPassword and tvTerms both absent, only etPassword is reported,
    // since checking stops at the first miss.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      ShowHidePasswordEditText etConfirmPassword =
          rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShowHidePasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassError;
      TextView tvConfirmPassError = rootView.findViewById(id);
      if (tvConfirmPassError == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = rootView.findViewById(id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = rootView.findViewById(id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvPassError;
      TextView tvPassError = rootView.findViewById(id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = rootView.findViewById(id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivitySignUpBinding((ScrollView) rootView, btnLogin, checkBox, etConfirmPassword,
          etEmail, etName, etPassword, etPhone, tvConfirmPassError, tvEmailError, tvNameError,
          tvPassError, tvPhoneError, tvSignUp, tvTerms);
    }
    // getResourceName gives the id's package:id/entry name, so the message matches the id in the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
