/*
 * Tests the home screen's on-sale list, cart badge and banner against the server. A guest's add
 * goes to the cart kept in the session; a logged-in user's add goes to the server's cart. Setup
 * only chooses Egypt and its currency. Each test then calls launchHome itself, so the logged-in
 * tests can store their user before the screen starts. launchHome sets the main and onSale fields
 * that the helpers read, so the helpers work only after it. It waits for on-sale rows and lays the
 * screen out, because RecyclerView creates view holders only on layout.
 */
package com.norrevio.justpiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.adapters.OnSaleProductsAdapter;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.ui.productdetails.ProductDetailsActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import org.junit.Before;
import org.junit.Test;

/** Job 1: the home screen, its banners and its on-sale "add to cart". */
public class HomeTest extends ShopTest {
    private MainActivity main;
    private RecyclerView onSale;

    @Before
    public void openHome() {
        chooseCountry("EG", "EGP");
    }

    private void launchHome() {
        main = launch(MainActivity.class);
        onSale = main.findViewById(R.id.rvOnSaleProducts);
        // waitFor idles the main looper each pass, which is where the home screen's server replies
        // are delivered.
        waitFor(() -> onSale.getAdapter() != null && onSale.getAdapter().getItemCount() > 0);
        // Without this layout, findViewHolderForAdapterPosition(0) returns null and
        // addFirstOnSaleProduct would throw.
        layOut(main);
    }

    private void addFirstOnSaleProduct() {
        onSale.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAddCart).performClick();
    }

    private TextView badge() {
        return main.getBinding().toolbar.tvCart;
    }

    @Test
    public void guestAddsToLocalCartAndBadgeCounts() {
        launchHome();
        assertEquals(View.GONE, badge().getVisibility());
        addFirstOnSaleProduct();
        CartData cart = session().getCartData();
        assertEquals(1, cart.getProducts().size());
        // The line keeps the price id of the first on-sale item, which the server's data makes
        // 101.
        assertEquals(101, cart.getProducts().get(0).getProductPriceId());
        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("1", badge().getText().toString());

        // The same product again is merged into its line.
        addFirstOnSaleProduct();
        assertEquals(1, session().getCartData().getProducts().size());
        // Two adds of the same product give one line with quantity 2, not two lines.
        assertEquals(2, session().getCartData().getProducts().get(0).getQty());
    }

    @Test
    public void badgeCountsAnAddAfterAProductListWasOpened() {
        launchHome();
        addFirstOnSaleProduct();
        // a leaf category from home opens its product list in grid form; then back to home
        RecyclerView categories = main.findViewById(R.id.rvCategories);
        // Every category row is checked rather than stopping at the match; if no row reads
        // "Books", nothing starts and follow below fails.
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            View row = categories.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals("Books"))
                row.findViewById(R.id.clCategory).performClick();
        }
        ProductsActivity list = follow(main, ProductsActivity.class);
        assertTrue(list.getBinding().rvCategories.getAdapter() instanceof OnSaleProductsAdapter);
        // Back finishes the product list; the same main object is reused, with no relaunch.
        list.onBackPressed();

        addFirstOnSaleProduct();
        // Both adds were of the first on-sale product, so they merge into one line of quantity 2,
        // and the badge reads "2" after the return from the list.
        assertEquals("2", badge().getText().toString());
    }

    @Test
    public void loggedInAddGoesToServerCart() throws Exception {
        // The returned user's API key is kept to read the server cart directly, apart from what
        // the screen did.
        String key = logIn(signUpNewUser("Home Tester"), "Passw0rd1").getApiKey();
        launchHome();
        addFirstOnSaleProduct();
        // A logged-in add completes asynchronously; the session cart is filled only after the
        // server replies.
        waitFor(() -> session().getCartData() != null);
        assertEquals("1", badge().getText().toString());
        CartData serverCart = api()
                .getMyCart("Bearer " + key).execute().body().getData();
        assertEquals(1, serverCart.getNoOfItems());
        assertEquals(101, serverCart.getProducts().get(0).getProductPriceId());
    }

    @Test
    public void loggedInAddRefusedWithAPageShowsTheGeneralError() throws Exception {
        logIn(signUpNewUser("Home Tester"), "Passw0rd1");
        launchHome();
        // The canned reply is installed after launch, so home's own loading still reaches the
        // server. Only the add call gets a 500 with an HTML body, which is not JSON.
        serveCanned("secure/cart/add-items", 500, "<html><body>Server error</body></html>");
        addFirstOnSaleProduct();
        waitFor(() -> shownMessage() != null);
        assertEquals(app().getString(R.string.error), shownMessage());
    }

    @Test
    public void bannerOpensItsProductBySlug() {
        launchHome();
        // findViewById returns the first matching image in the pager, so this taps the first
        // banner.
        main.findViewById(R.id.viewPager).findViewById(R.id.imageView).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("slug"));
        ProductDetailsActivity details = launch(ProductDetailsActivity.class, next);
        // The details screen fills its title only if the slug in the intent loads a product from
        // the server.
        waitFor(() -> ((TextView) details.findViewById(R.id.tvTitle)).getText().length() > 0);
    }
}
