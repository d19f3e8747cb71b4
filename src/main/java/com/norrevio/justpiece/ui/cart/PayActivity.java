package com.norrevio.justpiece.ui.cart;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityPayBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Constants;

/**
 * Shows the payment gateway's page for the "payment_key" extra. When the page sends the browser
 * to the "endpoint_url" extra, its "success" and "message" query values go back as the result.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {
    @Override
    public void init(ActivityPayBinding binding) {
        super.init(binding);
        setBinding(ActivityPayBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        getBinding().tvTitle.setText(R.string.payment_options);
        getBinding().toolbar2.setNavigationOnClickListener(v -> finish());

        String endpoint = getIntent().getStringExtra("endpoint_url");
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(endpoint)) return false;
                Uri uri = Uri.parse(url);
                setResult(RESULT_OK, new Intent()
                        .putExtra("success", uri.getQueryParameter("success"))
                        .putExtra("message", uri.getQueryParameter("message")));
                finish();
                return true;
            }
        });
        // PaymentActivity puts the iframe id under the key "1".
        getBinding().webView.loadUrl(Constants.PAYMENT_URL + "acceptance/iframes/"
                + getIntent().getIntExtra("1", 0) + "?payment_token=" + getIntent().getStringExtra("payment_key"));
    }
}
