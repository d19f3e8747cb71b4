/*
 * Collects a new account's name, email, phone and password, checks them locally, and hands them to
 * SignUpViewModel. Each input hides its own error label as soon as its text changes, while
 * isValidData shows labels for every failing field at once. signUp shows the progress dialog
 * before the request and both LiveData observers dismiss it, so either result closes the dialog.
 * On success the screen finishes and opens ConfirmationActivity; a server error mentioning
 * username appears under the email field, others as a general message.
 */
package com.norrevio.justpiece.ui.signup;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivitySignUpBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.confirmation.ConfirmationActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.terms.TermsActivity;
import com.norrevio.justpiece.utils.Utils;

public class SignUpActivity extends BaseActivity<ActivitySignUpBinding> {

    private SignUpViewModel signUpViewModel;

    @Override
    public void init(ActivitySignUpBinding binding) {
        super.init(binding);
        // The binding given to init is not used for the views; this inflated one is stored with
        // setBinding and set as the content view, and every listener below reads fields through
        // getBinding().
        ActivitySignUpBinding signUpBinding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setBinding(signUpBinding);
        setContentView(signUpBinding.getRoot());
        // Html.fromHtml renders the login word in bold after the prompt; the whole text view is
        // the tap target, not only the bold part.
        signUpBinding.tvSignUp.setText(Html.fromHtml(getString(R.string.already_have_an_account) + "<b> " + getString(R.string.login) + " </b>"));

        signUpViewModel = new ViewModelProvider(this).get(SignUpViewModel.class);

        // btnLogin submits the sign-up form here rather than logging in.
        signUpBinding.btnLogin.setOnClickListener(v -> signUp());

        signUpBinding.tvTerms.setOnClickListener(v -> {
            startActivity(new Intent(this, TermsActivity.class));
        });

        signUpBinding.tvSignUp.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
        });

        // Typing in a field hides its error label; only onTextChanged does work, the other two
        // callbacks are required by TextWatcher.
        signUpBinding.etName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                getBinding().tvNameError.setVisibility(View.GONE);
            }
        });

        signUpBinding.etPhone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                getBinding().tvPhoneError.setVisibility(View.GONE);
            }
        });

        signUpBinding.etEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                getBinding().tvEmailError.setVisibility(View.GONE);
            }
        });

        signUpBinding.etPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // Either password field clears both password labels, because a mismatch error is shown
            // on both at once.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                getBinding().tvPassError.setVisibility(View.GONE);
                getBinding().tvConfirmPassError.setVisibility(View.GONE);
            }
        });

        signUpBinding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                getBinding().tvPassError.setVisibility(View.GONE);
                getBinding().tvConfirmPassError.setVisibility(View.GONE);
            }
        });

        // finish() runs before startActivity so this form leaves the back stack and going back
        // from the confirmation screen does not return to it.
        signUpViewModel.signUpData.observe(this, data -> {
            progressDialog.dismiss();
            finish();
            startActivity(new Intent(this, ConfirmationActivity.class));
        });

        signUpViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            // Error text containing "username" is shown as a field error under the email input;
            // any other text becomes a general message.
            if (error.contains("username")) {
                getBinding().tvEmailError.setText(error);
                getBinding().tvEmailError.setVisibility(View.VISIBLE);
            } else Utils.showMessage(this, error);
        });

    }

    /**
     * Every check runs without stopping at the first failure so all problems show together; error
     * counts failures, e.g. a blank name and a blank phone give 2 and the method returns false.
     */
    private boolean isValidData() {
        int error = 0;
        if (getBinding().etName.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvNameError, getString(R.string.please_enter_name));
            error++;
        }
        if (getBinding().etEmail.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvEmailError, getString(R.string.please_enter_email));
            error++;
        }
        if (getBinding().etPhone.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvPhoneError, getString(R.string.please_enter_phone));
            error++;
        }
        if (getBinding().etPassword.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvPassError, getString(R.string.please_enter_password));
            error++;
        }
        if (getBinding().etConfirmPassword.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvConfirmPassError, getString(R.string.please_enter_confirm_password));
            error++;
        }
        // Format checks run only on non-blank fields, so a blank email shows the empty-field
        // message, never the invalid one.
        if (!getBinding().etEmail.getText().toString().trim().isEmpty()) {
            if (!Utils.isValidEmail(getBinding().etEmail)) {
                Utils.showError(getBinding().tvEmailError, getString(R.string.invalid_email));
                error++;
            }
        }
        // A blank password gets only the empty-field message; a non-blank one that fails
        // isValidPassword gets the invalid message.
        if (!getBinding().etPassword.getText().toString().trim().isEmpty()) {
            if (!Utils.isValidPassword(getBinding().etPassword)) {
                Utils.showError(getBinding().tvPassError, getString(R.string.invalid_pass));
                error++;
            }
        }
        // If the password is invalid and also differs from the confirmation, the mismatch text
        // overwrites the invalid text on tvPassError, though both failures add to error, giving 2.
        if (!getBinding().etPassword.getText().toString().trim().isEmpty() && !getBinding().etConfirmPassword.getText().toString().trim().isEmpty()) {
            if (!Utils.isCarbonCopy(getBinding().etPassword, getBinding().etConfirmPassword)) {
                Utils.showError(getBinding().tvPassError, getString(R.string.pass_not_equal));
                Utils.showError(getBinding().tvConfirmPassError, getString(R.string.pass_not_equal));
                error++;
            }
        }

        // The terms box is checked only after every field check passes, so its message never
        // appears together with field errors.
        if (error == 0) {
            if (!getBinding().checkBox.isChecked()) {
                Utils.showMessage(this, getString(R.string.accet_terms));
                error++;
            }
        }
        return error == 0;
    }

    private void signUp() {
        if (isValidData()) {
            progressDialog.show();
            Utils.hideKeyboard(this);
            // Fields are validated after trimming but sent as typed, so surrounding spaces reach
            // the request.
            signUpViewModel.signUp(getBinding().etName.getText().toString(), getBinding().etEmail.getText().toString(), getBinding().etPhone.getText().toString(), getBinding().etPassword.getText().toString());
        }
    }
}
