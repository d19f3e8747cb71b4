/*
 * Drives the main screen's navigation drawer and toolbar icons, once as a guest and once logged
 * in, and checks that each menu item or click starts the expected screen. The helper opens fires a
 * menu item by id, hands the started intent to ShopTest.follow, which checks its class and
 * launches it, and then checks that the new screen stayed open. Each test chooses a country before
 * launching MainActivity. The logged-in test also stores a server user in the session before
 * launch, so the screen starts with that user.
 */
package com.norrevio.justpiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.norrevio.justpiece.databinding.MainHeaderBinding;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.categories.CategoriesActivity;
import com.norrevio.justpiece.ui.contactus.ContactUsActivity;
import com.norrevio.justpiece.ui.country.CountriesActivity;
import com.norrevio.justpiece.ui.language.ChangeLanguageActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.ui.myaccount.MyAccountActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;
import com.norrevio.justpiece.ui.terms.TermsActivity;

import org.junit.Test;

/** Job 2: the drawer's header and menu, and the toolbar's cart and search icons. */
public class DrawerTest extends ShopTest {
    /**
     * performIdentifierAction runs the item's action as a tap would (flags 0); follow fails unless
     * the next started activity is exactly screen.
     */
    private static void opens(MainActivity main, int item, Class<? extends Activity> screen) {
        main.getBinding().navView.getMenu().performIdentifierAction(item, 0);
        Activity opened = follow(main, screen);
        // The launched screen must not have finished itself while being created, started and
        // resumed.
        assertFalse(opened.isFinishing());
    }

    @Test
    public void guestDrawerOpensEachScreen() {
        chooseCountry("EG", "EGP");
        MainActivity main = launch(MainActivity.class);
        // The drawer's header is child 0 of the NavigationView; binding it gives typed access to
        // its label views.
        MainHeaderBinding header = MainHeaderBinding.bind(main.getBinding().navView.getHeaderView(0));
        assertEquals(main.getString(R.string.welcome), header.tvName.getText().toString());
        Menu menu = main.getBinding().navView.getMenu();
        assertFalse(menu.findItem(R.id.nav_my_account).isVisible());
        assertEquals(View.GONE, main.getBinding().tvLogout.getVisibility());

        // Each follow takes the next started intent off the shadow's queue, so every click must be
        // followed in the same order before the next one.
        header.tvLogin.performClick();
        follow(main, LoginActivity.class);
        opens(main, R.id.nav_categories, CategoriesActivity.class);
        opens(main, R.id.nav_terms, TermsActivity.class);
        opens(main, R.id.nav_contact_us, ContactUsActivity.class);
        opens(main, R.id.nav_country, CountriesActivity.class);
        opens(main, R.id.nav_language, ChangeLanguageActivity.class);

        main.getBinding().toolbar.ivCart.performClick();
        follow(main, CartActivity.class);
        main.getBinding().toolbar.ivSearch.performClick();
        // Peeking leaves the intent queued, so follow on the next lines can still take and launch
        // it.
        Intent search = shadowOf(main).peekNextStartedActivity();
        assertTrue(search.getBooleanExtra("search", false));
        follow(main, ProductsActivity.class);
    }

    @Test
    public void loggedInDrawerShowsUserAndMyAccount() throws Exception {
        chooseCountry("EG", "EGP");
        logIn("test@example.com", "Passw0rd1");
        MainActivity main = launch(MainActivity.class);
        MainHeaderBinding header = MainHeaderBinding.bind(main.getBinding().navView.getHeaderView(0));
        // Logged in, the login label shows the user's e-mail, where a guest sees the welcome text
        // in tvName.
        assertEquals("test@example.com", header.tvLogin.getText().toString());
        assertTrue(main.getBinding().navView.getMenu().findItem(R.id.nav_my_account).isVisible());
        assertEquals(View.VISIBLE, main.getBinding().tvLogout.getVisibility());
        opens(main, R.id.nav_my_account, MyAccountActivity.class);
    }
}
