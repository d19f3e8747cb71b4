package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.MainHeaderBinding;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.main.MainActivity;

import org.junit.Test;

/** Job 15: logout from the drawer. */
public class LogoutTest extends AccountCase {

    @Test
    public void drawerLogoutEndsTheKeyAndClearsTheSession() throws Exception {
        String email = newUser();
        String key = logIn(email, PASSWORD).getApiKey();
        session().setCardData(api().getMyCart(bearer()).execute().body().getData());
        MainActivity main = launch(MainActivity.class);
        MainHeaderBinding header = MainHeaderBinding.bind(main.getBinding().navView.getHeaderView(0));
        assertEquals(email, header.tvLogin.getText().toString());

        main.getBinding().tvLogout.performClick();
        waitFor(() -> !session().isLoggedIn());
        assertNull(session().getCartData());
        assertEquals(401, api().getMyCart("Bearer " + key).execute().code());
        assertEquals(string(R.string.welcome), header.tvName.getText().toString());
        assertEquals(string(R.string.login_signup), header.tvLogin.getText().toString());
        assertFalse(main.getBinding().navView.getMenu().getItem(2).isVisible());
        assertEquals(View.GONE, main.getBinding().tvLogout.getVisibility());

        header.tvLogin.performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
