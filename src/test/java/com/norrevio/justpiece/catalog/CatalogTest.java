package com.norrevio.justpiece.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.requests.CategoryRequest;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.ui.products.ProductsActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import retrofit2.Response;

/** What the catalogue's tests share: the server's API, fresh accounts, list rows and messages. */
abstract class CatalogTest extends ShopTest {
    /** Signs up a new account on the server and logs it in. */
    static User newUser() throws Exception {
        return logIn(signUpNewUser("Cat Tester"), "Passw0rd1");
    }

    /** The category with this id among the children of parentId (null: the main ones). */
    static Category category(String parentId, int id) throws Exception {
        for (Category c : api().getCategories(new CategoryRequest(parentId)).execute().body().getData().getCategories())
            if (c.getId() == id) return c;
        throw new AssertionError("no category " + id);
    }

    /** The product list for a search (extra "search") or a category (extra "category"). */
    static ProductsActivity productList(String extra, Serializable value) {
        return launch(ProductsActivity.class, intent(ProductsActivity.class).putExtra(extra, value));
    }

    /** Waits until the list shows n rows of this adapter (the skeleton's rows are another's). */
    static void waitForRows(RecyclerView list, Class<?> adapter, int n) {
        waitFor(() -> adapter.isInstance(list.getAdapter()) && list.getAdapter().getItemCount() == n);
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The row at position i, scrolled into view and laid out. */
    static View row(Activity activity, RecyclerView list, int i) {
        list.scrollToPosition(i);
        layOut(activity);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The call was refused with this status and this first error. */
    static void assertRefused(int status, String message, Response<?> response) {
        assertEquals(status, response.code());
        assertEquals(message, new Gson().fromJson(response.errorBody().charStream(), StatusResponse.class).getErrors().get(0));
    }
}
