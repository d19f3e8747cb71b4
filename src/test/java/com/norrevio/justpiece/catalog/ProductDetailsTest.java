/*
 * Exercises the product details screen through three ways in: a slug extra, a product handed over
 * by a list card, and a view intent carrying a product link. Each test launches the screen, waits
 * on a view that changes only once a reply is bound, then reads the binding's fields or clicks its
 * picture, share, see-all and add-to-cart controls, checking the intents started, the dialog shown
 * or the session's cart. A guest's add lands in the session's local cart at once, while a
 * logged-in user's adds go to the server cart, which is read back through the API with the user's
 * key.
 */
package com.norrevio.justpiece.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OnSaleProductsAdapter;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityProductDetailsBinding;
import com.norrevio.justpiece.ui.productdetails.ProductDetailsActivity;
import com.norrevio.justpiece.ui.productdetails.ReviewsActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;
import com.norrevio.justpiece.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the product details screen and its three ways in. */
public class ProductDetailsTest extends CatalogTest {
    @Test
    public void productBySlugShowsItsDetailsAndGuestAddsToCart() {
        // Fixes the currency so prices below carry the EGP suffix.
        chooseCountry("EG", "EGP");
        ProductDetailsActivity screen = launch(ProductDetailsActivity.class,
                intent(ProductDetailsActivity.class).putExtra("slug", "nova-x1-smartphone"));
        ActivityProductDetailsBinding b = screen.getBinding();
        // Waiting on the reviews list is what lets the reads that follow find the product's data
        // bound.
        waitFor(() -> b.rvReviews.getVisibility() == View.VISIBLE);
        assertEquals("Nova X1 Smartphone", b.tvName.getText().toString());
        // The sale price sits in tvPrice and the price before the discount in tvOriginalPrice;
        // both have a thousands separator and no space before the currency, unlike the list cards'
        // "899 EGP".
        assertEquals("6,999EGP", b.tvPrice.getText().toString());
        assertEquals("7,999EGP", b.tvOriginalPrice.getText().toString());
        assertEquals("Nova", b.tvBrand.getText().toString());
        assertEquals("China", b.tvOrigin.getText().toString());
        assertEquals("NX1-128", b.tvCode.getText().toString());
        assertEquals(2, b.rvSpecs.getAdapter().getItemCount());
        assertEquals("A 6.5 inch phone with a two-day battery.", b.tvDesc.getText().toString().trim());
        // Two pager pages means two pictures for this product.
        assertEquals(2, b.viewPager.getAdapter().getCount());
        assertEquals(10, b.rvReviews.getAdapter().getItemCount()); // the first page of its reviews

        // layOut is needed before the click so the pager has made its page views and findViewById
        // can reach the image.
        layOut(screen);
        b.viewPager.findViewById(R.id.imageView).performClick();
        // The picture click opens a dialog; getLatestDialog gives the most recent one Robolectric
        // recorded.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The dialog's content root holds a ViewPager as its first child, showing the same two
        // pictures.
        assertEquals(2, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
        viewer.dismiss();

        b.toolbar.ivSearch.performClick(); // share
        // getNextStartedActivity takes the recorded intent off the queue, so the next call reads
        // the reviews intent, not the share one again.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/product/nova-x1-smartphone"));
        b.tvSeeAll.performClick();
        Intent reviews = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        // The reviews screen gets the product's numeric id, 1, not its slug.
        assertEquals(1, reviews.getIntExtra("id", 0));

        // No user is logged in, so the add goes to the local cart at once and is checked without
        // any wait.
        b.btnAddCart.performClick();
        // The cart line records the product's price id, 101, not its product id.
        assertEquals(101, session().getCartData().getProducts().get(0).getProductPriceId());
        assertEquals("1", b.toolbar.tvCart.getText().toString());
        assertEquals(View.VISIBLE, b.toolbar.tvCart.getVisibility());
    }

    @Test
    public void cardOpensItsProductAndEmptyRowsStayHidden() throws Exception {
        // category(null, 3) fetches the main category with id 3, whose two products fill the grid
        // adapter.
        ProductsActivity list = productList("category", category(null, 3));
        RecyclerView rows = list.getBinding().rvCategories;
        waitForRows(rows, OnSaleProductsAdapter.class, 2);
        // Row 1's card itself is clicked, not its cart button, so the details screen opens.
        row(list, rows, 1).performClick();
        ProductDetailsActivity screen = follow(list, ProductDetailsActivity.class); // the card passes the product itself
        ActivityProductDetailsBinding b = screen.getBinding();
        assertEquals("Ceramic Mug Set", b.tvName.getText().toString());
        assertEquals(1, b.viewPager.getAdapter().getCount()); // a placeholder picture
        // Labels and values for fields this product lacks stay GONE, as do the original price and
        // the guarantee mark.
        for (View v : new View[]{b.tvBrandLbl, b.tvBrand, b.tvCodeLbl, b.tvCode, b.tvTypeLbl, b.tvOriginLbl, b.tvOriginalPrice, b.ivGuaranteed})
            assertEquals(View.GONE, v.getVisibility());
        // With no specs the list gets no adapter at all, not an empty one.
        assertEquals(null, b.rvSpecs.getAdapter());
        assertEquals(View.VISIBLE, b.btnAddCart.getVisibility());
    }

    @Test
    public void linkOpensItsProductAndAnUnknownSlugIsRefused() {
        // The link is built from the API base URL with its "api/" part removed, the same
        // /product/<slug> form the share text ends with.
        Intent link = intent(ProductDetailsActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(Constants.BASE_URL.replace("api/", "") + "product/nova-x1-lite"));
        ProductDetailsActivity screen = launch(ProductDetailsActivity.class, link);
        ActivityProductDetailsBinding b = screen.getBinding();
        // No slug extra is given here; the name can only come from the link's data.
        waitFor(() -> "Nova X1 Lite".equals(b.tvName.getText().toString()));
        assertEquals(View.GONE, b.btnAddCart.getVisibility()); // out of stock

        ProductDetailsActivity unknown = launch(ProductDetailsActivity.class,
                intent(ProductDetailsActivity.class).putExtra("slug", "no-such-product"));
        waitFor(() -> shownMessage() != null);
        // The server's first error is shown as the message.
        assertEquals("This product does not exist.", shownMessage());
        // Nothing is bound after the refusal, so the name stays empty.
        assertEquals("", unknown.getBinding().tvName.getText().toString());
    }

    @Test
    public void aRefusalWithoutErrorsShowsTheGeneralError() throws Exception {
        // The canned 404 body has no errors list, so there is no server text to show and the
        // screen falls back to R.string.error.
        serveCanned("product/show-by-slug", 404, "{\"code\":0}");
        launch(ProductDetailsActivity.class, intent(ProductDetailsActivity.class).putExtra("slug", "summer-dress"));
        waitFor(() -> shownMessage() != null);
        assertEquals(app().getString(R.string.error), shownMessage());
    }

    @Test
    public void loggedInAddGoesToTheServerCart() throws Exception {
        // newUser logs a new account in, so the session holds a key and adds go to the server.
        User user = newUser();
        ProductDetailsActivity screen = launch(ProductDetailsActivity.class,
                intent(ProductDetailsActivity.class).putExtra("slug", "summer-dress"));
        ActivityProductDetailsBinding b = screen.getBinding();
        waitFor(() -> b.btnAddCart.getVisibility() == View.VISIBLE);
        b.btnAddCart.performClick(); // one tap, its reply, then the next: replies may cross
        // The session's cart is null until the first reply lands, so the null check must come
        // before the count.
        waitFor(() -> session().getCartData() != null && session().getCartData().getNoOfItems() == 1);
        b.btnAddCart.performClick();
        waitFor(() -> session().getCartData().getNoOfItems() == 2);
        assertEquals("2", b.toolbar.tvCart.getText().toString());
        // Read with the user's key, the server cart holds one line of quantity 2: the second add
        // raised the existing line instead of making another.
        CartData cart = api().getMyCart("Bearer " + user.getApiKey()).execute().body().getData();
        assertEquals(1, cart.getProducts().size());
        assertEquals(109, cart.getProducts().get(0).getProductPriceId());
        assertEquals(2, cart.getProducts().get(0).getQty());
    }
}
