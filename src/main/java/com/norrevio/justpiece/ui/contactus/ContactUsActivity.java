/*
 * Collects a name, email, phone, subject and message, checks each one locally, and sends them
 * through ContactUsViewModel only when all pass. The view model answers on one LiveData string,
 * which both closes the progress dialog and decides whether the form is cleared. Each field's
 * error label is hidden again as soon as its text changes, so a label stays up only until the user
 * edits that field.
 */
package com.norrevio.justpiece.ui.contactus;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityContactUsBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Utils;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {

    /**
     * Created in init and used both to send the form and to observe the reply.
     */
    private ContactUsViewModel contactUsViewModel;

    @Override
    public void init(ActivityContactUsBinding binding) {
        super.init(binding);

        ActivityContactUsBinding contactUsBinding=ActivityContactUsBinding.inflate(getLayoutInflater());
        setBinding(contactUsBinding);
        setContentView(contactUsBinding.getRoot());

        // The shared toolbar is trimmed for this screen: cart and search icons are hidden and the
        // navigation icon closes the activity.
        contactUsBinding.toolbar.tvTitle.setText(R.string.contact_us);
        contactUsBinding.toolbar.ivCart.setVisibility(View.GONE);
        contactUsBinding.toolbar.ivSearch.setVisibility(View.GONE);
        contactUsBinding.toolbar.toolbar2.setNavigationOnClickListener(v->finish());

        // ViewModelProvider ties the view model to this activity, so it and its message LiveData
        // outlive a configuration change.
        contactUsViewModel=new ViewModelProvider(this).get(ContactUsViewModel.class);
        contactUsBinding.btnSave.setOnClickListener(v->{
            // Nothing is sent and the dialog is not shown unless every field passes; a failed
            // check only reveals error labels.
            if(isValidData()){
                // The dialog stays up until the message observer below fires, which it does for
                // success and failure alike.
                progressDialog.show();
                // The raw text is sent without trimming; trim is used only for the emptiness
                // checks.
                contactUsViewModel.contactUs(getBinding().etName.getText().toString(),
                        getBinding().etEmail.getText().toString(),
                        getBinding().etPhone.getText().toString(),
                        getBinding().etSubject.getText().toString(),
                        getBinding().etMessage.getText().toString());
            }

        });

        // The view model prefixes every failure with "err". Any other text is the server's success
        // message, so the form is cleared only in that case. The prefix is not shown.
        contactUsViewModel.message.observe(this,message -> {
            progressDialog.dismiss();
            if(!message.startsWith("err")){
                getBinding().etName.setText("");
                getBinding().etEmail.setText("");
                getBinding().etPhone.setText("");
                getBinding().etSubject.setText("");
                getBinding().etMessage.setText("");
            }
            // For example, a value of "errNo connection" is shown as "No connection", while a
            // success text is shown as received.
            Utils.showMessage(this,message.startsWith("err") ? message.substring(3) : message);
        });

        // Each of the five watchers hides the matching error label on any change, deletions
        // included, so errors come back only on the next save.
        contactUsBinding.etName.addTextChangedListener(new TextWatcher() {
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

        contactUsBinding.etPhone.addTextChangedListener(new TextWatcher() {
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

        contactUsBinding.etEmail.addTextChangedListener(new TextWatcher() {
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

        contactUsBinding.etSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvSubjectError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contactUsBinding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvMessageError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs every check instead of returning at the first failure, so all empty fields show their
     * errors together, and returns true only if none failed.
     */
    private boolean isValidData() {
        boolean flag = true;

        // A value made only of spaces counts as empty here because of trim.
        if (getBinding().etName.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvNameError, getString(R.string.please_enter_name));
            flag = false;
        }
        if (getBinding().etEmail.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvEmailError, getString(R.string.please_enter_email));
            flag = false;
        }

        if (getBinding().etPhone.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvPhoneError, getString(R.string.please_enter_phone));
            flag = false;
        }

        if (getBinding().etSubject.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvSubjectError, getString(R.string.please_enter_subject));
            flag = false;
        }

        if (getBinding().etMessage.getText().toString().trim().isEmpty()) {
            Utils.showError(getBinding().tvMessageError, getString(R.string.please_enter_msg));
            flag = false;
        }


        // The format is tested only for a non-empty email, so an empty field shows just the
        // please-enter text and never the invalid-email text.
        if (!getBinding().etEmail.getText().toString().trim().isEmpty() && !Utils.isValidEmail(getBinding().etEmail)) {
            Utils.showError(getBinding().tvEmailError, getString(R.string.invalid_email));
            flag = false;
        }


        // False means at least one error label is now visible.
        return flag;
    }
}
