/*
 * Tests the product list screen and the server filter endpoint under it. The screen tests open the
 * list for a category or a search, wait for rows from the grid or the horizontal adapter, then
 * sort, switch layout, page by scrolling, search for nothing, and add to the cart as a guest or a
 * logged-in user. The server tests call the filter endpoint through the filter helper, which
 * builds a FilterProductRequest from page, text, category, sort and price bounds, and check
 * counts, the search maximum price, currency conversion, page sizes and sort orders.
 */
package com.norrevio.justpiece.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OnSaleHorizontalProductsAdapter;
import com.norrevio.justpiece.adapters.OnSaleProductsAdapter;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.requests.FilterProductRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.ProductsResponse;
import com.norrevio.justpiece.databinding.ActivityProductsBinding;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/** Job 4: the product list, and the server's filter, sort and paging rules it rests on. */
public class ProductListTest extends CatalogTest {
    @Test
    public void categoryListSortsSwitchesLayoutAndGuestAddsToLocalCart() throws Exception {
        // Fixes the currency so card prices end in EGP.
        chooseCountry("EG", "EGP");
        ProductsActivity screen = productList("category", category(null, 1));
        ActivityProductsBinding b = screen.getBinding();
        RecyclerView list = b.rvCategories;
        // The category entry opens in the grid adapter, while the search entry below opens in the
        // horizontal one.
        waitForRows(list, OnSaleProductsAdapter.class, 6);
        assertEquals("6 " + app().getString(R.string.items), b.tvCount.getText().toString()); // Electronics and its children

        // The sort icon only opens the menu; the choice in it reloads the list.
        b.ivSorting.performClick();
        assertEquals(View.VISIBLE, b.menu2.getVisibility());
        b.tvLowPrice.performClick();
        // Both checks sit in one wait: the list reloads after the choice, and row 0 reads Pulse
        // Earbuds only once the low-to-high reply is bound.
        waitFor(() -> list.getAdapter() instanceof OnSaleProductsAdapter && "Pulse Earbuds".equals(text(row(screen, list, 0), R.id.tvTitle)));
        // Card prices have a space before the currency, unlike the details screen.
        assertEquals("899 EGP", text(row(screen, list, 0), R.id.tvPrice));

        // a guest's cards fill the local cart: the same product again adds to its line
        row(screen, list, 1).findViewById(R.id.btnAddCart).performClick(); // headphones
        row(screen, list, 1).findViewById(R.id.btnAddCart).performClick();
        row(screen, list, 3).findViewById(R.id.btnAddCart).performClick(); // the phone
        // Lines keep the order of their first add: headphones, price id 105, then the phone, 101;
        // the badge sums quantities, 2 + 1 = 3.
        List<CartItem> lines = session().getCartData().getProducts();
        assertEquals(2, lines.size());
        assertEquals(105, lines.get(0).getProductPriceId());
        assertEquals(2, lines.get(0).getQty());
        assertEquals(101, lines.get(1).getProductPriceId());
        assertEquals("3", b.toolbar.tvCart.getText().toString());

        // Switching layout swaps in the horizontal adapter with the same six products.
        b.ivViewType.performClick();
        waitForRows(list, OnSaleHorizontalProductsAdapter.class, 6);
        assertEquals("Pulse Earbuds", text(row(screen, list, 0), R.id.tvTitle)); // the sort stays
    }

    @Test
    public void listPagesOnScrollAndShowsTheEmptyState() {
        // The search entry with no text lists all products, ten to a page, in the horizontal
        // adapter, while the count shows the full 12.
        ProductsActivity screen = productList("search", true);
        ActivityProductsBinding b = screen.getBinding();
        RecyclerView list = b.rvCategories;
        waitForRows(list, OnSaleHorizontalProductsAdapter.class, 10);
        assertEquals("12 " + app().getString(R.string.items), b.tvCount.getText().toString());

        // layOut gives the list a size so the scroll can reach its end and start the next page.
        layOut(screen);
        list.scrollBy(0, 100000);
        // Checked at once after the scroll: the next page is being asked for, and the spinner
        // shows until its reply.
        assertEquals(View.VISIBLE, b.progressCircular.getVisibility());
        waitFor(() -> b.progressCircular.getVisibility() == View.GONE);
        // Row 11 is the twelfth and last product, from page two.
        assertEquals("Ceramic Mug Set", text(row(screen, list, 11), R.id.tvTitle));
        list.scrollBy(0, 100000); // the last page: nothing more is asked for
        assertEquals(View.GONE, b.progressCircular.getVisibility());
        assertEquals(12, list.getAdapter().getItemCount());

        b.toolbar.etSearch.setText("no such thing");
        // The search is started by the editor's search action.
        b.toolbar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> b.notFounded.getVisibility() == View.VISIBLE);
        // The empty state quotes the searched text.
        assertEquals("\"no such thing\"", b.tvSearchKey.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        // With no results the filter button and the count are hidden too.
        assertEquals(View.GONE, b.fabFilter.getVisibility());
        assertEquals(View.GONE, b.tvCount.getVisibility());
    }

    @Test
    public void loggedInCardAddsToServerCartAndGuestListCardAsksForLogin() throws Exception {
        ProductsActivity search = productList("search", true);
        RecyclerView rows = search.getBinding().rvCategories;
        waitForRows(rows, OnSaleHorizontalProductsAdapter.class, 10);
        // Still a guest: a card's cart button in this horizontal search list starts the login
        // screen and leaves the session cart null, unlike the grid cards of the category list,
        // which fill a local cart.
        row(search, rows, 0).findViewById(R.id.btnAddCart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, session().getCartData());

        User user = newUser();
        // category("1", 11) fetches child 11 of Electronics; its two products come in the grid
        // adapter.
        ProductsActivity screen = productList("category", category("1", 11));
        RecyclerView list = screen.getBinding().rvCategories;
        waitForRows(list, OnSaleProductsAdapter.class, 2);
        row(screen, list, 0).findViewById(R.id.btnAddCart).performClick(); // the phone
        // The session cart stays null until the server's reply sets it, so this waits for the add
        // to finish.
        waitFor(() -> session().getCartData() != null);
        assertEquals("1", screen.getBinding().toolbar.tvCart.getText().toString());
        // The server's own cart, read with the user's key, holds the phone once.
        CartData cart = api().getMyCart("Bearer " + user.getApiKey()).execute().body().getData();
        assertEquals(1, cart.getProducts().size());
        assertEquals(101, cart.getProducts().get(0).getProductPriceId());
        assertEquals(1, cart.getProducts().get(0).getQty());
    }

    @Test
    public void aRefusalWithoutErrorsShowsTheGeneralError() throws Exception {
        // A 400 whose errors list is empty leaves no server text to show, so the screen falls back
        // to R.string.error.
        serveCanned("product/product-filter", 400, "{\"code\":0,\"errors\":[]}");
        productList("search", true);
        waitFor(() -> shownMessage() != null);
        assertEquals(app().getString(R.string.error), shownMessage());
    }

    @Test
    public void serverFiltersByCategorySearchAndPriceBounds() throws Exception {
        // filter's arguments are page, text, category id, sort, min and max, with null where a
        // test sets none.
        ProductsResponse.Data electronics = filter(1, null, "1", null, null, null).body().getData();
        assertEquals(6, electronics.getCount()); // a parent covers its children's products
        // searchMaxPrice is the dearest sale price among the matches.
        assertEquals(32999, electronics.getSearchMaxPrice(), 0);
        // Child 11 alone has two of Electronics' six.
        assertEquals(2, filter(1, null, "11", null, null, null).body().getData().getCount());

        // the text is looked for in title, brand or code, in any case
        assertEquals(2, filter(1, "PULSE", null, null, null, null).body().getData().getCount());
        // A part of a code in lower case still finds the laptop first.
        assertEquals("Aero 16 Pro Laptop", filter(1, "ae16p", null, null, null, null).body().getData().getList().get(0).getTitle());
        // Text and category combine: a product must match both.
        assertEquals(2, filter(1, "aero", "1", null, null, null).body().getData().getCount());

        // bounds on the sale price; searchMaxPrice is the highest before the bounds; an upper bound of 0 is none
        ProductsResponse.Data bounded = filter(1, null, "1", null, "1000", "7000").body().getData();
        assertEquals(3, bounded.getCount()); // 1499, 4999 and 6999
        assertEquals(32999, bounded.getSearchMaxPrice(), 0);
        // A max of "0" sets no upper bound, so only products at 20000 or more are counted, and one
        // is.
        assertEquals(1, filter(1, null, "1", null, "20000", "0").body().getData().getCount());

        // prices and bounds are in the caller's currency
        chooseCountry("SA", "SAR");
        // After the country switch, the bounds 0 to 100 are in riyals.
        ProductsResponse.Data riyals = filter(1, null, "1", null, "0", "100").body().getData();
        assertEquals(2640, riyals.getSearchMaxPrice(), 0); // 32999 x 0.08, rounded up
        assertEquals(1, riyals.getCount()); // the earbuds at 71.92

        // An unknown category gets the same 404 and error as on the categories endpoint.
        assertRefused(404, "This category does not exist.", filter(1, null, "99", null, null, null));
    }

    @Test
    public void serverSortsAndPages() throws Exception {
        // An empty text asks for all products: 12 at 10 to a page gives 2 pages.
        ProductsResponse.Data first = filter(1, "", null, null, null, null).body().getData();
        assertEquals(2, first.getNumberOfPages());
        assertEquals(10, first.getList().size());
        // Page 2 holds the last two, the second of them with id 12.
        List<Product> second = filter(2, "", null, null, null, null).body().getData().getList();
        assertEquals(2, second.size());
        assertEquals(12, second.get(1).getId());
        // A page past the last gives an empty list, not an error.
        assertEquals(0, filter(3, "", null, null, null, null).body().getData().getList().size());

        assertEquals(12, all("1").get(0).getId()); // newest first
        // The loop below shows what the sort codes mean: "2" rising sale price, "3" falling sale
        // price, "10" falling average rate.
        List<Product> low = all("2"), high = all("3"), recommended = all("10");
        assertEquals(12, low.size());
        // Each adjacent pair is compared with <= or >=, so equal prices or rates pass in either
        // order.
        for (int i = 1; i < 12; i++) {
            assertTrue(low.get(i - 1).getPrice().getSalePrice() <= low.get(i).getPrice().getSalePrice());
            assertTrue(high.get(i - 1).getPrice().getSalePrice() >= high.get(i).getPrice().getSalePrice());
            assertTrue(recommended.get(i - 1).getAvgRate() >= recommended.get(i).getAvgRate());
        }
    }

    /** Both pages of all products in this sort. */
    private static List<Product> all(String sort) throws Exception {
        // Both pages are joined into one list of all 12, so the order is checked across the page
        // break too.
        List<Product> all = new ArrayList<>(filter(1, null, null, sort, null, null).body().getData().getList());
        all.addAll(filter(2, null, null, sort, null, null).body().getData().getList());
        return all;
    }

    private static Response<ProductsResponse> filter(int page, String text, String category, String sort, String min, String max) throws Exception {
        // execute runs the call on the test's thread and returns the whole response, so callers
        // can read the body or the error body.
        return api().getProducts(new FilterProductRequest(page, text, category, sort, min, max)).execute();
    }
}
