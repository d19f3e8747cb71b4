/*
 * Shows the order-placed screen and returns to the home screen from both the continue button and
 * the back key.
 */
package com.norrevio.justpiece.ui.cart;

import android.content.Intent;

import com.norrevio.justpiece.databinding.ActivitySuccessPaymentBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.main.MainActivity;

/**
 * Tells that the order is placed and leads back to the home screen.
 */
public class SuccessPaymentActivity extends BaseActivity<ActivitySuccessPaymentBinding> {
    @Override
    public void init(ActivitySuccessPaymentBinding binding) {
        super.init(binding);
        setBinding(ActivitySuccessPaymentBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        // Routing the button through onBackPressed keeps both exits identical.
        getBinding().btnContinue.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, so screens
        // left over from payment do not stay behind home.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
