/*
 * Collects an email address, checks it on the client and asks ForgotPasswordViewModel to start a
 * password reset, then reports the outcome. A button click runs isValidData. Only when that passes
 * is the progress dialog shown and forgotPass called, and the dialog is dismissed when the view
 * model's message LiveData emits. Typing in the email field hides the error label, so an error
 * from isValidData stays visible only until the next edit.
 */
package com.norrevio.justpiece.ui.forgotPass;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityForgotPasswordBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Utils;

public class ForgotPasswordActivity extends BaseActivity<ActivityForgotPasswordBinding> {
    private ForgotPasswordViewModel forgotPasswordViewModel;

    @Override
    public void init(ActivityForgotPasswordBinding binding) {
        super.init(binding);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setBinding(binding);
        setContentView(getBinding().getRoot());
        // The provider is scoped to this activity, so the same view model and its message LiveData
        // are kept across configuration changes.
        forgotPasswordViewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getBinding().tvEmailError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.btnLogin.setOnClickListener(view -> {

            if (isValidData()) {
                progressDialog.show();
                forgotPasswordViewModel.forgotPass(getBinding().etEmail.getText().toString());
            }

        });

        // Every emission, success or error, dismisses the dialog. The field is cleared only when
        // the text contains the msg_forgot_pass string, so a failed request keeps the typed
        // address for a retry.
        forgotPasswordViewModel.message.observe(this, message -> {
            progressDialog.dismiss();
            if (message.contains(getString(R.string.msg_forgot_pass))) {
                getBinding().etEmail.setText("");
            }
            Utils.showMessage(this, message);
        });


    }

    /**
     * Counts failures instead of returning early. The two checks exclude each other because the
     * second needs non-empty text, so at most one error is written to tvEmailError. Example: "  "
     * trims to empty and shows please_enter_email, while "abc" fails isValidEmail and shows
     * invalid_email.
     */
    private boolean isValidData() {
        int errors = 0;
        if (getBinding().etEmail.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvEmailError, getString(R.string.please_enter_email));
            errors++;
        }
        if (!getBinding().etEmail.getText().toString().trim().isEmpty() && !Utils.isValidEmail(getBinding().etEmail)) {
            Utils.showError(getBinding().tvEmailError, getString(R.string.invalid_email));
            errors++;
        }
        return errors == 0;
    }
}
