/*
 * Shows the failure text passed in the "message" extra and sends the user to CartActivity from
 * both the button and the back key.
 */
package com.norrevio.justpiece.ui.cart;

import android.content.Intent;

import com.norrevio.justpiece.databinding.ActivityFaildPaymentBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;

public class FaildPaymentActivity extends BaseActivity<ActivityFaildPaymentBinding> {
  @Override
    public void init(ActivityFaildPaymentBinding binding) {
        super.init(binding);
        ActivityFaildPaymentBinding _binding =
                ActivityFaildPaymentBinding.inflate(getLayoutInflater());
        setBinding(_binding);
        setContentView(_binding.getRoot());
        _binding.tvMessage.setText(getIntent().getStringExtra("message"));
        _binding.button2.setOnClickListener(view -> {
            startActivity(new Intent(this,CartActivity.class));
        });
    }

    /**
     * Replaces the default back action: super.onBackPressed() is not called and this activity is
     * not finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,CartActivity.class));
    }
}
