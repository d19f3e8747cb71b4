/*
 * Account menu for the signed-in user: a header with a welcome line, name and email from
 * SessionManager, and four rows that each open a screen (profile editing, password change,
 * addresses, orders). onResume reads the session user again and rewrites the header, so details
 * saved in EditProfileActivity appear after returning here.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.content.Intent;
import android.view.View;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.databinding.ActivityMyAccountBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.SessionManager;

public class MyAccountActivity extends BaseActivity<ActivityMyAccountBinding> {
    private User user;

    @Override
    public void init(ActivityMyAccountBinding binding) {
        super.init(binding);
        ActivityMyAccountBinding activityMyAccountBinding = ActivityMyAccountBinding.inflate(getLayoutInflater());
        setBinding(activityMyAccountBinding);
        setContentView(activityMyAccountBinding.getRoot());

        activityMyAccountBinding.toolbar.ivCart.setVisibility(View.GONE);
        activityMyAccountBinding.toolbar.ivSearch.setVisibility(View.GONE);

        activityMyAccountBinding.toolbar.tvTitle.setText(R.string.my_account);

        activityMyAccountBinding.toolbar.toolbar2.setNavigationOnClickListener(v -> finish());

       // Expects a stored user; name and email are read directly with no null check.
       user = SessionManager.getInstance(this).getUserDetails();
        activityMyAccountBinding.tvName.setText(String.format("%s %s",getString(R.string.welcome),user.getName()));
        activityMyAccountBinding.tvEmail.setText(user.getEmail());

        activityMyAccountBinding.tvProfile.setOnClickListener(v -> {
            startActivity(new Intent(this,EditProfileActivity.class));
        });

        activityMyAccountBinding.tvChangePass.setOnClickListener(v -> {
            startActivity(new Intent(this,ChangePassActivity.class));
        });

        activityMyAccountBinding.tvMyAddresses.setOnClickListener(v -> {
            startActivity(new Intent(this, AddressesActivity.class));
        });
        activityMyAccountBinding.tvMyOrders.setOnClickListener(v -> {
          startActivity(new Intent(this, MyOrdersActivity.class));
        });


    }

    /**
     * The header is set in init and again here; this pass picks up session changes made on screens
     * opened from this menu.
     */
    @Override
    protected void onResume() {
        super.onResume();
        user = SessionManager.getInstance(this).getUserDetails();
        getBinding().tvName.setText(String.format("%s %s", getString(R.string.welcome), user.getName()));
        getBinding().tvEmail.setText(user.getEmail());

    }


}
