/*
 * Lets the signed-in user set a new password. Tapping save validates both fields locally and calls
 * changePass only if every check passes. The view model's error LiveData carries both failure and
 * success messages; a message containing "success" also clears both fields. Typing in either field
 * hides both inline error labels.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityChangePassBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Utils;

public class ChangePassActivity extends BaseActivity<ActivityChangePassBinding> {
    private MyAccountViewModel myAccountViewModel;

    @Override
    public void init(ActivityChangePassBinding binding) {
        super.init(binding);
        ActivityChangePassBinding activityChangePassBinding = ActivityChangePassBinding.inflate(getLayoutInflater());
        setBinding(activityChangePassBinding);
        setContentView(activityChangePassBinding.getRoot());

        myAccountViewModel = new ViewModelProvider(this).get(MyAccountViewModel.class);

        activityChangePassBinding.toolbar.ivCart.setVisibility(View.GONE);
        activityChangePassBinding.toolbar.ivSearch.setVisibility(View.GONE);

        activityChangePassBinding.toolbar.tvTitle.setText(R.string.change_password);

        activityChangePassBinding.toolbar.toolbar2.setNavigationOnClickListener(v -> finish());

        activityChangePassBinding.btnSave.setOnClickListener(v -> {

            if (isValidData()) {
                progressDialog.show();
                // Validation checks trimmed text, but the raw, untrimmed field contents are what
                // get sent.
                Utils.hideKeyboard(this);
                myAccountViewModel.changePass(getBinding().etPassword.getText().toString(),getBinding().etConfirmPassword.getText().toString());
            }

        });


        myAccountViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            Utils.showMessage(this, error);

            // contains is case-sensitive, so the fields are cleared only when the message has
            // lowercase "success"; every other message leaves the typed passwords in place.
            if (error.contains("success")) {
                getBinding().etPassword.setText("");
                getBinding().etConfirmPassword.setText("");
            }

        });

        // Both watchers hide both labels, because the mismatch check writes its error to both
        // fields.
        activityChangePassBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvPassError.setVisibility(View.GONE);
                getBinding().tvConfirmPassError.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        activityChangePassBinding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvPassError.setVisibility(View.GONE);
                getBinding().tvConfirmPassError.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs every check instead of stopping at the first, so all errors show at once, and returns
     * true only when the count stays zero. Example: both fields blank gives a count of 2 with the
     * two "please enter" messages, and the format and match checks are skipped because they need
     * non-empty text.
     */
    private boolean isValidData() {
        int errorCount = 0;
        if (getBinding().etPassword.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvPassError, getString(R.string.please_enter_password));
        }
        if (getBinding().etConfirmPassword.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvConfirmPassError, getString(R.string.please_enter_confirm_password));
        }

        // The format check runs only on a non-empty password, so a blank field shows just the
        // "please enter" message.
        if (!getBinding().etPassword.getText().toString().trim().isEmpty() && !Utils.isValidPassword(getBinding().etPassword)) {
            errorCount++;
            Utils.showError(getBinding().tvPassError, getString(R.string.invalid_pass));
        }
        // Runs after the format check and writes to the same tvPassError label, so when both fail,
        // this call is the last to set that label.
        if (!getBinding().etPassword.getText().toString().trim().isEmpty() && !getBinding().etConfirmPassword.getText().toString().trim().isEmpty()
                && !Utils.isCarbonCopy(getBinding().etPassword, getBinding().etConfirmPassword)) {
            errorCount++;
            Utils.showError(getBinding().tvPassError, getString(R.string.pass_not_equal));
            Utils.showError(getBinding().tvConfirmPassError, getString(R.string.pass_not_equal));
        }
        return errorCount == 0;
    }
}
