/*
 * Checks the category screens against the server's catalogue: the main list, the sub-category
 * screen a parent opens, the product list a leaf opens, and the server's own replies for main
 * categories, children and an unknown parent. The screen tests launch a screen, wait for its
 * adapter to take the list, then click rows and follow the activity each click starts. The failure
 * tests either give the sub-category screen a parent the server does not know or serve a canned
 * non-JSON reply, and check which message is shown.
 */
package com.norrevio.justpiece.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.CategoriesAdapter;
import com.norrevio.justpiece.adapters.SubCategoriesAdapter;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.data.network.requests.CategoryRequest;
import com.norrevio.justpiece.ui.categories.CategoriesActivity;
import com.norrevio.justpiece.ui.categories.SubCategoriesActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import org.junit.Test;

import java.util.List;

/** Job 3: categories and sub-categories. */
public class CategoriesTest extends CatalogTest {
    @Test
    public void mainCategoriesOpenTheirChildrenOrTheirProducts() {
        CategoriesActivity categories = launch(CategoriesActivity.class);
        RecyclerView list = categories.getBinding().rvCategories;
        // The adapter check comes before any count: until the categories arrive the list may hold
        // another adapter or none, so counting earlier could read the wrong rows.
        waitFor(() -> list.getAdapter() instanceof CategoriesAdapter);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Electronics", text(row(categories, list, 0), R.id.tvCategoryTitle));

        // Row 0 is Electronics, which has children, so its click starts the sub-category screen
        // rather than the product list.
        row(categories, list, 0).findViewById(R.id.clCategory).performClick();
        SubCategoriesActivity sub = follow(categories, SubCategoriesActivity.class);
        // The sub screen's toolbar carries the parent's title.
        assertEquals("Electronics", sub.getBinding().toolbar.tvTitle.getText().toString());
        RecyclerView children = sub.getBinding().rvCategories;
        waitFor(() -> children.getAdapter() instanceof SubCategoriesAdapter);
        assertEquals(3, children.getAdapter().getItemCount());
        assertEquals("Headphones", text(row(sub, children, 2), R.id.tvTitle));
        // Row 0 of the children is Phones, a leaf, so it opens the product list titled with its
        // own name.
        row(sub, children, 0).findViewById(R.id.cvCategory).performClick();
        assertEquals("Phones", follow(sub, ProductsActivity.class).getBinding().toolbar.tvTitle.getText().toString());

        // a main category without children opens its products at once
        row(categories, list, 2).findViewById(R.id.clCategory).performClick();
        // Row 2 of the main list is Home & Kitchen.
        assertEquals("Home & Kitchen", follow(categories, ProductsActivity.class).getBinding().toolbar.tvTitle.getText().toString());
    }

    @Test
    public void serverGivesMainCategoriesOrChildrenAndRefusesAnUnknownParent() throws Exception {
        // A null parent id asks for the main categories; indexes 0 and 3 are Electronics and Books
        // in the server's order.
        List<Category> main = api().getCategories(new CategoryRequest(null)).execute().body().getData().getCategories();
        Category electronics = main.get(0), books = main.get(3);
        assertTrue(electronics.isHasChildren());
        assertEquals(32999, electronics.getMaxPrice(), 0); // its children's dearest product
        assertTrue(electronics.getImage().endsWith("/images/blue-circle.png"));
        assertFalse(books.isHasChildren());
        // Books has no children, and the server gives it a max price of 0 and an empty image
        // string rather than a path.
        assertEquals(0, books.getMaxPrice(), 0);
        assertEquals("", books.getImage());

        // The parent id goes as a string; "2" asks for Fashion's children, whose second, Women, is
        // a leaf priced by its own products.
        List<Category> fashion = api().getCategories(new CategoryRequest("2")).execute().body().getData().getCategories();
        assertEquals(2, fashion.size());
        assertEquals("Women", fashion.get(1).getTitle());
        assertFalse(fashion.get(1).isHasChildren());
        assertEquals(1599, fashion.get(1).getMaxPrice(), 0);

        // An id the server does not know gives a 404 with this first error, not an empty list.
        assertRefused(404, "This category does not exist.", api().getCategories(new CategoryRequest("99")).execute());

        // the screen drops its skeleton and tells of the failure
        Category gone = new Gson().fromJson("{\"id\":99,\"title\":\"Gone\",\"image\":\"\",\"hasChildren\":true}", Category.class);
        // The category is built from JSON instead of fetched, since the server has no category 99.
        SubCategoriesActivity sub = launch(SubCategoriesActivity.class, intent(SubCategoriesActivity.class).putExtra("category", gone));
        waitFor(() -> shownMessage() != null);
        assertEquals(app().getString(R.string.error_general), shownMessage());
        // A null adapter shows the skeleton was taken down and nothing replaced it.
        assertEquals(null, sub.getBinding().rvCategories.getAdapter());
    }

    @Test
    public void aServerPageInPlaceOfCategoriesShowsTheGeneralError() throws Exception {
        // The 500 reply's body is HTML, so it cannot be read as JSON; the screen shows
        // R.string.error here, not the error_general shown for the readable 404 above.
        serveCanned("categories", 500, "<html><body>Server error</body></html>");
        launch(CategoriesActivity.class);
        waitFor(() -> shownMessage() != null);
        assertEquals(app().getString(R.string.error), shownMessage());
    }
}
