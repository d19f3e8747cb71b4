/*
 * Completes a sign-up. Name and email are prefilled from the intent extras, and an "id" extra is
 * held and sent along. Pressing the button runs isValidData and then passes the entered name,
 * email and phone, with that id, to CompleteProfileViewModel.signUp, behind a progress dialog. A
 * success closes this screen and opens ConfirmationActivity. An error mentioning "username"
 * appears under the email field, and any other error is shown as a general message. Editing a
 * field hides that field's own error label.
 */
package com.norrevio.justpiece.ui.completeprofile;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityCompleteProfileBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.confirmation.ConfirmationActivity;
import com.norrevio.justpiece.ui.terms.TermsActivity;
import com.norrevio.justpiece.utils.Utils;

public class CompleteProfileActivity extends BaseActivity<ActivityCompleteProfileBinding> {
    private CompleteProfileViewModel completeProfileViewModel;
    private boolean isValidateEmail = true;
    private String email;
    private String name;
    private String fbId;

    @Override
    public void init(ActivityCompleteProfileBinding binding) {
        super.init(binding);
        ActivityCompleteProfileBinding profileBinding = ActivityCompleteProfileBinding.inflate(getLayoutInflater());
        setBinding(profileBinding);
        setContentView(profileBinding.getRoot());
        completeProfileViewModel = new ViewModelProvider(this).get(CompleteProfileViewModel.class);
        email = getIntent().getStringExtra("email");
        name = getIntent().getStringExtra("name");
        // Taken from the "id" extra; it is never shown and goes unchanged into the request, null
        // if the caller did not supply it.
        fbId = getIntent().getStringExtra("id");
        getBinding().etName.setText(name);
        getBinding().etEmail.setText(email);
        getBinding().btnLogin.setOnClickListener(v -> signUp());
        getBinding().tvTerms.setOnClickListener(v -> {
            startActivity(new Intent(this, TermsActivity.class));
        });
        getBinding().etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the field hides its error label right away, without waiting for the
                // next validation.
                getBinding().tvNameError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvPhoneError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvEmailError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Calling finish before opening ConfirmationActivity drops this form from the back stack,
        // so pressing back there does not return to it.
        completeProfileViewModel.signUpData.observe(this, loginData -> {
            progressDialog.dismiss();
            finish();
            startActivity(new Intent(this, ConfirmationActivity.class));
        });
        completeProfileViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            // The match is case-sensitive: a message containing "Username" but not "username" goes
            // to the general message instead of under the email field.
            if (error.contains("username")) {
                getBinding().tvEmailError.setText(error);
                getBinding().tvEmailError.setVisibility(View.VISIBLE);
            } else {
                Utils.showMessage(this, error);
            }
        });
    }

    /**
     * Counts problems rather than returning at the first one, so every empty field shows its label
     * at once. For example, an empty name and a phone of spaces give a count of 2. The terms
     * checkbox is checked only when the count is still 0, so its message never piles onto field
     * errors. trim makes whitespace-only input count as empty.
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
        if(error==0&&!getBinding().checkBox.isChecked()){
            Utils.showMessage(this,getString(R.string.accet_terms));
            error++;
        }
        return error == 0;
    }

    private void signUp() {
        if (isValidData()) {
            // Both LiveData observers dismiss this dialog, so it closes on success and on any
            // error.
            progressDialog.show();
            Utils.hideKeyboard(this);
            // The values are sent as typed, untrimmed, even though validation trimmed them.
            completeProfileViewModel.signUp(getBinding().etName.getText().toString(),getBinding().etEmail.getText().toString(), getBinding().etPhone.getText().toString(),fbId);
        }
    }
}
