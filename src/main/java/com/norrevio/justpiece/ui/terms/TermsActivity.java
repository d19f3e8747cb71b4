/*
 * Loads the terms through TermsViewModel behind a progress dialog, then shows them as one
 * HTML-formatted text or shows the error message.
 */
package com.norrevio.justpiece.ui.terms;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.responses.TermsResponse;
import com.norrevio.justpiece.databinding.ActivityTermsBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Utils;

/**
 * Shows the terms and conditions, each entry as its title followed by its text.
 */
public class TermsActivity extends BaseActivity<ActivityTermsBinding> {
    @Override
    public void init(ActivityTermsBinding binding) {
        super.init(binding);
        setBinding(ActivityTermsBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        getBinding().toolbar.tvTitle.setText(R.string.terms);
        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());

        // Scoped to this activity, so the view model and its LiveData outlive a rotation, though
        // each init still starts a new request.
        TermsViewModel termsViewModel = new ViewModelProvider(this).get(TermsViewModel.class);
        progressDialog.show();
        termsViewModel.getTerms();
        // Registering after the request works because the callback sets the value later on the
        // main thread; either observer dismisses the dialog.
        termsViewModel.terms.observe(this, terms -> {
            progressDialog.dismiss();
            StringBuilder html = new StringBuilder();
            // Each entry becomes bold title, line break, text and a blank line, e.g. title A, text
            // B gives <b>A</b><br/>B<br/><br/>; an empty list leaves the text empty.
            for (TermsResponse.Terms entry : terms)
                html.append("<b>").append(entry.getTitle()).append("</b><br/>").append(entry.getText()).append("<br/><br/>");
            getBinding().tvTerms.setText(Html.fromHtml(html.toString()));
        });
        termsViewModel.error.observe(this, message -> {
            progressDialog.dismiss();
            Utils.showMessage(this, message);
        });
    }
}
