/*
 * Gives typed handles to the contact form: five text fields, an error label for each, a send
 * button and the shared toolbar. inflate builds the tree and passes it to bind. bind resolves
 * eleven ids in a fixed order and throws with the resource name of the first one missing. A
 * binding is therefore only made when every handle is non-null. The toolbar is an included layout
 * wrapped by ToolbarBinding.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

/**
 * Handles to the views of R.layout.activity_contact_us: five fields, each with its error label,
 * and the send button.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSubjectError;

  /**
   * Takes thirteen positional arguments. Several share a type, so swapping two TextViews or
   * EditTexts would compile. Only bind calls this, in the order the fields are declared.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etEmail, @NonNull EditText etMessage, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etSubject, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvEmailError, @NonNull TextView tvMessageError,
      @NonNull TextView tvNameError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvSubjectError) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSubject = etSubject;
    this.toolbar = toolbar;
    this.tvEmailError = tvEmailError;
    this.tvMessageError = tvMessageError;
    this.tvNameError = tvNameError;
    this.tvPhoneError = tvPhoneError;
    this.tvSubjectError = tvSubjectError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds the root by
    // hand. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, not layout order. For example, a layout missing both
    // tvSubjectError and etEmail reports etEmail, since it is checked second.
    missingId: {
      id = R.id.btnSave;
      // findViewById searches the root and its descendants, and the declared type sets an
      // unchecked cast, so a different widget type under this id throws ClassCastException.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested toolbar binding from the include's root view. If a later error label is
      // missing, this binding is dropped with the throw.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEmailError;
      TextView tvEmailError = rootView.findViewById(id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvMessageError;
      TextView tvMessageError = rootView.findViewById(id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextView tvNameError = rootView.findViewById(id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = rootView.findViewById(id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tvSubjectError;
      TextView tvSubjectError = rootView.findViewById(id);
      if (tvSubjectError == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityContactUsBinding((LinearLayout) rootView, btnSave, etEmail, etMessage,
          etName, etPhone, etSubject, binding_toolbar, tvEmailError, tvMessageError, tvNameError,
          tvPhoneError, tvSubjectError);
    }
    // getResourceName resolves the int id to its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
