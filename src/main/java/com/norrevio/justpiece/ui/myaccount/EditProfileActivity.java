/*
 * Shows the stored user's name, phone and email in editable fields and saves changes through
 * MyAccountViewModel.updateInfo. Focusing any field calls setEnabled; a successful update,
 * delivered on the user LiveData, saves the returned user to SessionManager, refreshes the welcome
 * header and calls setDisabled. Save runs isValidData first and sends the request only if every
 * check passes. Each field's watcher hides only that field's own error label.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.databinding.ActivityEditProfileBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding> {

    private MyAccountViewModel myAccountViewModel;
    private User user;
    /**
     * Set true only after the fields are filled from the session; the focus listeners enable the
     * form only while it is true.
     */
    private boolean isSetuped;

    @Override
    public void init(ActivityEditProfileBinding binding) {
        super.init(binding);
        ActivityEditProfileBinding activityEditProfileBinding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setBinding(activityEditProfileBinding);
        setContentView(activityEditProfileBinding.getRoot());
        myAccountViewModel = new ViewModelProvider(this).get(MyAccountViewModel.class);

        activityEditProfileBinding.toolbar.ivCart.setVisibility(View.GONE);
        activityEditProfileBinding.toolbar.ivSearch.setVisibility(View.GONE);

        activityEditProfileBinding.toolbar.tvTitle.setText(R.string.my_account);

        activityEditProfileBinding.toolbar.toolbar2.setNavigationOnClickListener(v -> finish());

        // Expects a stored user; its fields are read directly with no null check.
        user = SessionManager.getInstance(this).getUserDetails();
        activityEditProfileBinding.tvName.setText(String.format("%s %s", getString(R.string.welcome), user.getName()));
        activityEditProfileBinding.tvEmail.setText(user.getEmail());
        activityEditProfileBinding.etName.setText(user.getName());
        activityEditProfileBinding.etPhone.setText(user.getPhone());
        activityEditProfileBinding.etEmail.setText(user.getEmail());

        isSetuped = true;

        activityEditProfileBinding.btnSave.setOnClickListener(v -> {

            if (isValidData()) {
                progressDialog.show();
                Utils.hideKeyboard(this);
                // The argument order is name, email, phone, which differs from the on-screen order
                // of the fields; values are sent untrimmed.
                myAccountViewModel.updateInfo(getBinding().etName.getText().toString(),getBinding().etEmail.getText().toString(),getBinding().etPhone.getText().toString());
            }

        });

        // The returned user is written to the session and then read back, so the header shows the
        // stored copy. The edit fields keep what was typed, and the form is dimmed again until a
        // field is next focused.
        myAccountViewModel.user.observe(this, user -> {
            progressDialog.dismiss();
            SessionManager.getInstance(this).createLoginSession(user);
            User newUser = SessionManager.getInstance(this).getUserDetails();
            getBinding().tvName.setText(String.format("%s %s", getString(R.string.welcome), newUser.getName()));
            getBinding().tvEmail.setText(newUser.getEmail());
            setDisabled();
        });

        myAccountViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            Utils.showMessage(this, error);
        });

        // Gaining focus in any of the three fields enables the form; losing focus never disables
        // it, and only a successful save does.
        activityEditProfileBinding.etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isSetuped) {
                setEnabled();
            }
        });
        activityEditProfileBinding.etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isSetuped) {
                setEnabled();
            }
        });
        activityEditProfileBinding.etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isSetuped) {
                setEnabled();
            }
        });

        activityEditProfileBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvNameError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        activityEditProfileBinding.etPhone.addTextChangedListener(new TextWatcher() {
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

        activityEditProfileBinding.etEmail.addTextChangedListener(new TextWatcher() {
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
    }

    private void setEnabled() {
        getBinding().etName.setAlpha(1f);
        getBinding().etPhone.setAlpha(1f);
        getBinding().etEmail.setAlpha(1f);
        getBinding().btnSave.setEnabled(true);
        getBinding().btnSave.setAlpha(1);
    }

    /**
     * Only alpha changes on the three fields, so they stay editable while dimmed; the save button
     * alone is actually disabled.
     */
    private void setDisabled() {
        getBinding().etName.setAlpha(0.57f);
        getBinding().etPhone.setAlpha(0.57f);
        getBinding().etEmail.setAlpha(0.57f);
        getBinding().btnSave.setEnabled(false);
        getBinding().btnSave.setAlpha(0.57f);
    }

    /**
     * Every check runs so all errors show together. Example: all three fields blank gives a count
     * of 3 and skips the email format check; name and phone filled with email blank gives a count
     * of 1.
     */
    private boolean isValidData() {
        int errorCount = 0;
        if (getBinding().etName.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvNameError, getString(R.string.please_enter_name));
        }
        if (getBinding().etEmail.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvEmailError, getString(R.string.please_enter_email));
        }
        if (getBinding().etPhone.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvPhoneError, getString(R.string.please_enter_phone));
        }

        // Format is checked only for non-empty email, so a blank field gets just the "please
        // enter" message.
        if (!getBinding().etEmail.getText().toString().trim().isEmpty() && !Utils.isValidEmail(getBinding().etEmail)) {
            errorCount++;
            Utils.showError(getBinding().tvEmailError, getString(R.string.invalid_email));
        }
        return errorCount == 0;
    }
}
