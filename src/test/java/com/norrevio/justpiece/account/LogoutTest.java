/*
 * Tests logout from the main screen's drawer. After a real login, tapping logout makes the server
 * reject the old key with 401, clears the user and cart from the session, and resets the drawer
 * header to its guest state, whose login line opens login. A second logout on the same screen,
 * after logging in again and a pause and resume, still waits for the server. A canned logout reply
 * with code 0 and no errors keeps the session and shows the general error.
 */
package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.MainHeaderBinding;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 15: logout from the drawer. */
public class LogoutTest extends AccountCase {

    @Test
    public void drawerLogoutEndsTheKeyAndClearsTheSession() throws Exception {
        String email = newUser();
        String key = logIn(email, PASSWORD).getApiKey();
        // A cart is put in the session so the test can see logout clear it.
        session().setCartData(api().getMyCart(bearer()).execute().body().getData());
        MainActivity main = launch(MainActivity.class);
        // The header is a separate layout inside the nav view; binding header view 0 reaches its
        // fields.
        MainHeaderBinding header = MainHeaderBinding.bind(main.getBinding().navView.getHeaderView(0));
        assertEquals(email, header.tvLogin.getText().toString());

        main.getBinding().tvLogout.performClick();
        waitFor(() -> !session().isLoggedIn());
        assertNull(session().getCartData());
        assertEquals(401, api().getMyCart("Bearer " + key).execute().code());
        assertEquals(string(R.string.welcome), header.tvName.getText().toString());
        assertEquals(string(R.string.login_signup), header.tvLogin.getText().toString());
        // The menu item at index 2, the third, is hidden once the user is a guest.
        assertFalse(main.getBinding().navView.getMenu().getItem(2).isVisible());
        assertEquals(View.GONE, main.getBinding().tvLogout.getVisibility());

        header.tvLogin.performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void secondLogoutWaitsForTheServer() throws Exception {
        String email = newUser();
        logIn(email, PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.getBinding().tvLogout.performClick();
        waitFor(() -> !session().isLoggedIn());

        String key = logIn(email, PASSWORD).getApiKey();
        // The same activity instance is paused and resumed before the second logout, rather than a
        // new one being launched.
        controller.pause().resume();
        main.getBinding().tvLogout.performClick();
        // Right after the tap the session is still logged in: logout waits for the server's answer
        // before clearing it.
        assertTrue(session().isLoggedIn());
        waitFor(() -> !session().isLoggedIn());
        assertEquals(401, api().getMyCart("Bearer " + key).execute().code());
    }

    @Test
    public void unconfirmedLogoutKeepsSessionAndShowsError() throws Exception {
        chooseCountry("EG", "EGP");
        logIn(newUser(), PASSWORD);
        // A 200 whose body has code 0 and no errors is not treated as a confirmed logout.
        serveCanned("secure/user/logout", 200, "{\"code\":0,\"errors\":[]}");
        MainActivity main = launch(MainActivity.class);
        main.getBinding().tvLogout.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error_general), shownMessage());
        assertTrue(session().isLoggedIn());
    }
}
