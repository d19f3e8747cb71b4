/*
 * Shows the confirmation layout for 1.5 seconds, then closes itself and opens the login screen;
 * the back key does nothing, so the wait cannot be cut short.
 */
package com.norrevio.justpiece.ui.confirmation;

import android.content.Intent;
import android.os.Handler;

import com.norrevio.justpiece.databinding.ActivityConfirmationBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;

public class ConfirmationActivity extends BaseActivity<ActivityConfirmationBinding> {

    @Override
    public void init(ActivityConfirmationBinding binding) {
        super.init(binding);

        ActivityConfirmationBinding activityConfirmationBinding=ActivityConfirmationBinding.inflate(getLayoutInflater());
        setBinding(activityConfirmationBinding);
        setContentView(activityConfirmationBinding.getRoot());

        // The Handler is bound to the calling thread's looper, so this callback runs on the main
        // thread after 1500 ms.
        new Handler().postDelayed(()->{
            finish();
            startActivity(new Intent(this,LoginActivity.class));

        },1500);
    }

    @Override
    public void onBackPressed() {

    }
}
