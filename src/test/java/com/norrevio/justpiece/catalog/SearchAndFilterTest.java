/*
 * Tests search and the filter screen's effect on the product list. The search test goes from the
 * categories toolbar to a search list and runs a text search; the filter tests open the filter
 * screen from the list's button, pick a category and drag the price slider, then hand the result
 * back so the list reloads with the category and bounds. filterResult answers the list with a
 * made-up result without running the filter screen, and drag sends the touch events of a finger on
 * the slider. The last test checks that the filter screen closes its loading dialog when a 200
 * reply carries errors.
 */
package com.norrevio.justpiece.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OnSaleHorizontalProductsAdapter;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.databinding.ActivityFilterBinding;
import com.norrevio.justpiece.databinding.ActivityProductsBinding;
import com.norrevio.justpiece.ui.categories.CategoriesActivity;
import com.norrevio.justpiece.ui.filter.FilterActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import org.junit.Test;

/** Job 5 (search) and job 6 (filter) on the product list. */
public class SearchAndFilterTest extends CatalogTest {
    @Test
    public void toolbarSearchReloadsTheListWithTheText() {
        CategoriesActivity categories = launch(CategoriesActivity.class);
        // The categories toolbar's search icon opens the product list in search mode: its search
        // field shows and its title hides.
        categories.getBinding().toolbar.ivSearch.performClick();
        ProductsActivity screen = follow(categories, ProductsActivity.class);
        ActivityProductsBinding b = screen.getBinding();
        RecyclerView list = b.rvCategories;
        assertEquals(View.VISIBLE, b.toolbar.etSearch.getVisibility());
        assertEquals(View.GONE, b.toolbar.tvTitle.getVisibility());
        waitForRows(list, OnSaleHorizontalProductsAdapter.class, 10);

        b.toolbar.etSearch.setText("pulse");
        b.toolbar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two products match "pulse".
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2 " + app().getString(R.string.items), b.tvCount.getText().toString());
        assertEquals("Pulse Wireless Headphones", text(row(screen, list, 0), R.id.tvTitle));
        assertEquals("Pulse Earbuds", text(row(screen, list, 1), R.id.tvTitle));
    }

    @Test
    public void filterReturnsPriceAndCategoryAndTheListReloads() throws Exception {
        chooseCountry("EG", "EGP");
        ProductsActivity screen = productList("category", category(null, 1));
        RecyclerView list = screen.getBinding().rvCategories;
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        screen.getBinding().fabFilter.performClick();
        // The started intent is launched by hand as the filter screen and kept, so the result can
        // later be delivered against it.
        Intent request = shadowOf(screen).getNextStartedActivity();
        FilterActivity filter = launch(FilterActivity.class, request);
        ActivityFilterBinding f = filter.getBinding();
        RecyclerView categories = f.rvCategories;
        // The filter screen lists the four main categories.
        waitFor(() -> categories.getAdapter().getItemCount() == 4);

        // tvCategory shows the category section so its rows can be clicked.
        f.tvCategory.performClick();
        row(filter, categories, 1).findViewById(R.id.view).performClick(); // Fashion
        assertEquals(1599, f.seekbar.getSelectedMaxValue().intValue()); // the range follows the category
        // tvPrice shows the price section, and layOut gives the slider its width.
        f.tvPrice.performClick();
        layOut(filter);
        // from is the max thumb's place near the right end; to is where 1000 lies on a track 25 in
        // from each end, e.g. width 1074 gives from = 1049 and to = 25 + 1024 × 1000 / 1599 ≈
        // 665.4.
        float from = f.seekbar.getWidth() - 25, to = 25 + (f.seekbar.getWidth() - 50) * 1000f / 1599;
        drag(f.seekbar, from, to);
        long max = f.seekbar.getSelectedMaxValue().longValue();
        // Pixel rounding can make the value miss 1000 slightly, so a value within 10 is accepted.
        assertTrue(Math.abs(max - 1000) < 10);
        assertEquals(max + " EGP", f.tvMaxPrice.getText().toString());

        f.btnDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // receiveResult passes the filter's result intent to the list against the request that
        // started the filter screen.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals("Fashion", screen.getBinding().toolbar.tvTitle.getText().toString());
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the shirt and the dress
        assertEquals("Classic Cotton Shirt", text(row(screen, list, 0), R.id.tvTitle));
        assertEquals("Summer Dress", text(row(screen, list, 1), R.id.tvTitle));
    }

    @Test
    public void filterResultsPageAgainAndKeepTheCategoryWhenNoneIsReturned() throws Exception {
        ProductsActivity screen = productList("search", true);
        RecyclerView list = screen.getBinding().rvCategories;
        waitForRows(list, OnSaleHorizontalProductsAdapter.class, 10);
        layOut(screen);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12); // the last page
        // A result with no category and zero bounds reloads the list from page one, ten rows.
        filterResult(screen, null);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        layOut(screen);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12); // the filtered list pages again

        filterResult(screen, category(null, 2)); // Fashion
        // Without a price bound Fashion has four products, against the two under 1000 above.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The count is blanked so the wait below can tell when the next reply has been bound.
        screen.getBinding().tvCount.setText("");
        filterResult(screen, null);
        waitFor(() -> screen.getBinding().tvCount.length() > 0);
        // A result without a category keeps the list's current one, Fashion, instead of going back
        // to all products.
        assertEquals(4, list.getAdapter().getItemCount()); // still Fashion
    }

    @Test
    public void filterScreenEndsItsLoadingOnARefusalInA200() throws Exception {
        chooseCountry("EG", "EGP");
        // The canned reply is a 200 whose body holds an errors list, a refusal despite its status.
        serveCanned("categories", 200, "{\"code\":0,\"errors\":[\"Try later.\"]}");
        FilterActivity filter = launch(FilterActivity.class);
        // progressDialog is read straight from the activity; the test passes once it is no longer
        // showing.
        waitFor(() -> !filter.progressDialog.isShowing());
    }

    /** The filter screen answers with zero price bounds and this category (null: none). */
    private static void filterResult(ProductsActivity screen, Category category) {
        // The filter button is clicked first so there is a started intent for the result to
        // answer.
        screen.getBinding().fabFilter.performClick();
        // Both bounds go as long zeros.
        Intent result = new Intent().putExtra("min", 0L).putExtra("max", 0L);
        if (category != null) result.putExtra("category", category);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** Drags a finger along the view's middle from one x to another. */
    private static void drag(View view, float from, float to) {
        // All three events share the down time t, with event times 50 ms apart.
        long t = SystemClock.uptimeMillis();
        // The finger runs along the view's vertical middle.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // A single move to the midpoint comes between the down and the up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }
}
