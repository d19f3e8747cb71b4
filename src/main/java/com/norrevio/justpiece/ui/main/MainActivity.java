/*
 * Hosts the app's main screen: a navigation drawer, a toolbar with cart and search shortcuts, and
 * HomeFragment as the default content. init builds the view and reads the login state from
 * SessionManager to fill the drawer header and reveal account-only entries. It also wires the
 * logout view to MainViewModel, whose msg and error LiveData carry the result back. When msg
 * emits, the header returns to guest state and the stored cart is cleared. onResume repeats the
 * logged-in setup, so the header shows a login made on another screen.
 */
package com.norrevio.justpiece.ui.main;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityMainBinding;
import com.norrevio.justpiece.databinding.MainHeaderBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.categories.CategoriesActivity;
import com.norrevio.justpiece.ui.contactus.ContactUsActivity;
import com.norrevio.justpiece.ui.country.CountriesActivity;
import com.norrevio.justpiece.ui.home.HomeFragment;
import com.norrevio.justpiece.ui.language.ChangeLanguageActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.myaccount.MyAccountActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;
import com.norrevio.justpiece.ui.terms.TermsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.Locale;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bound to the first header view of the drawer in init. Its name and login texts switch
     * between user and guest values in init, onResume and the logout observer.
     */
    MainHeaderBinding mainHeaderBinding;
    MainViewModel mainViewModel;

    @Override
    public void init(ActivityMainBinding binding) {
        super.init(binding);
        // A new binding is inflated here and its root set as the content view; the rest of the
        // class reaches views through getBinding().
        setBinding(ActivityMainBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        setupMainToolbar();

        // ViewModelProvider scopes the view model to this activity, so the same MainViewModel and
        // its LiveData survive configuration changes.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        getBinding().navView.setNavigationItemSelectedListener(this);
        // Home is marked checked to match the HomeFragment placed at the end of init.
        getBinding().navView.setCheckedItem(R.id.nav_home);
        mainHeaderBinding = MainHeaderBinding.bind(getBinding().navView.getHeaderView(0));
        // For a logged-in session the header shows the user's name and email, and the third menu
        // item and the logout view are made visible.
        if (SessionManager.getInstance(this).isLoggedIn()) {
            mainHeaderBinding.tvName.setText(SessionManager.getInstance(this).getUserDetails().getName());
            mainHeaderBinding.tvLogin.setText(SessionManager.getInstance(this).getUserDetails().getEmail());
            getBinding().navView.getMenu().getItem(2).setVisible(true);
            getBinding().tvLogout.setVisibility(View.VISIBLE);
        }
        // The login text also shows the user's email, so a tap opens LoginActivity only while
        // nobody is logged in.
        mainHeaderBinding.tvLogin.setOnClickListener(v -> {
            if (!SessionManager.getInstance(this).isLoggedIn())
                startActivity(new Intent(this, LoginActivity.class));
        });
        // The local session is cleared only after the server confirms logout through msg. An error
        // leaves the user logged in and shows the message. The observers are added once, here.
        getBinding().tvLogout.setOnClickListener(v -> mainViewModel.logout());
        mainViewModel.msg.observe(this, s -> {
            // The message value itself is ignored. Any emission resets the header to guest text,
            // hides the account-only items, clears the stored cart data and hides the cart badge
            // through setupCart(0).
            SessionManager.getInstance(this).logoutUser();
            getBinding().drawerLayout.closeDrawer(GravityCompat.START);
            mainHeaderBinding.tvName.setText(getString(R.string.welcome));
            mainHeaderBinding.tvLogin.setText(getString(R.string.login_signup));
            getBinding().navView.getMenu().getItem(2).setVisible(false);
            getBinding().tvLogout.setVisibility(View.GONE);
            SessionManager.getInstance(this).setCartData(null);
            setupCart(0);
        });
        mainViewModel.error.observe(this, s -> Utils.showMessage(this, s));

        // Home is the starting content; the drawer's home entry swaps in a new HomeFragment the
        // same way.
        replaceFragment(new HomeFragment());

        getBinding().toolbar.ivCart.setOnClickListener(v -> startActivity(new Intent(this, CartActivity.class)));
        // Search reuses ProductsActivity, told apart by the boolean extra "search".
        getBinding().toolbar.ivSearch.setOnClickListener(v -> startActivity(new Intent(this, ProductsActivity.class).putExtra("search", true)));
    }

    /**
     * Writes the count onto the toolbar badge, so 3 shows as "3". Zero hides the badge instead of
     * showing "0".
     */
    private void setupCart(int cartItems) {
        if (cartItems != 0) {
            getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", cartItems));
            getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
        } else {
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the toolbar's home button is handled, by opening the drawer. Every other item is
        // still reported as consumed, because the method returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                getBinding().drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Home replaces the fragment in place, while every other entry opens its own activity on
        // top of this one. The drawer is closed afterwards in all cases, including ids that match
        // no case.
        switch (item.getItemId()) {
            case R.id.nav_home:
                replaceFragment(new HomeFragment());
                break;
            case R.id.nav_categories:
                startActivity(new Intent(this, CategoriesActivity.class));
                break;
            case R.id.nav_my_account:
                startActivity(new Intent(this, MyAccountActivity.class));
                break;
            case R.id.nav_terms:
                startActivity(new Intent(this, TermsActivity.class));
                break;
            case R.id.nav_contact_us:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.nav_country:
                startActivity(new Intent(this, CountriesActivity.class));
                break;
            case R.id.nav_language:
                startActivity(new Intent(this, ChangeLanguageActivity.class));

        }
        getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {


        // Back closes an open drawer first. Otherwise the task is sent to the background instead
        // of finishing this activity, so coming back shows the screen as it was left.
        if (getBinding().drawerLayout.isDrawerOpen(GravityCompat.START))
            getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        else moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the logged-in header after the user returns from another screen, because init
        // ran only once. Nothing here switches back to guest state; only the logout observer does
        // that.
        if (SessionManager.getInstance(this).isLoggedIn()) {
            mainHeaderBinding.tvName.setText(SessionManager.getInstance(this).getUserDetails().getName());
            mainHeaderBinding.tvLogin.setText(SessionManager.getInstance(this).getUserDetails().getEmail());
            getBinding().navView.getMenu().getItem(2).setVisible(true);
            getBinding().tvLogout.setVisibility(View.VISIBLE);
        }

    }
}
