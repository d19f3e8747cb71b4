/*
 * Tests the reviews screen and the server's review endpoints. The screen tests open a product's
 * reviews by id, page to the end by scrolling, and write a review through the dialog the write
 * button opens, or see a guest sent to login and the dialog refuse a blank comment or zero stars.
 * The server test adds reviews with a user's bearer key, reads them back newest first, checks the
 * product's average rate moves, and checks that each refusal leaves the count as it was. The
 * reviews helper reads one page of a product's reviews straight from the API.
 */
package com.norrevio.justpiece.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ornolfr.ratingview.RatingView;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.ReviewsAdapter;
import com.norrevio.justpiece.data.models.Review;
import com.norrevio.justpiece.data.network.requests.AddReviewRequest;
import com.norrevio.justpiece.data.network.requests.ProductRequest;
import com.norrevio.justpiece.data.network.requests.ReviewRequest;
import com.norrevio.justpiece.data.network.responses.ReviewsResponse;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.productdetails.ReviewsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: a product's reviews and writing one. */
public class ReviewsTest extends CatalogTest {
    @Test
    public void reviewsPageOnScrollAndALoggedInUserWritesOne() throws Exception {
        // Logging in before the screen opens makes the write button open the dialog instead of the
        // login screen.
        newUser();
        // The total is read from the server first, so the wait after scrolling knows how many rows
        // to expect.
        int total = reviews(1, 1).getCount();
        ReviewsActivity screen = launch(ReviewsActivity.class, intent(ReviewsActivity.class).putExtra("id", 1));
        RecyclerView list = screen.getBinding().rvReviews;
        waitForRows(list, ReviewsAdapter.class, 10);
        layOut(screen);
        // One long scroll reaches the end; the wait holds until every review the server counted is
        // in the list.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == total);

        screen.getBinding().tvWriteReview.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingView) dialog.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) dialog.findViewById(R.id.etComment)).setText("Bought a second one.");
        // btnRate sends the review; the list then grows by one.
        dialog.findViewById(R.id.btnRate).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == total + 1);
        // The new review heads the list, under the logged-in account's name.
        View first = row(screen, list, 0);
        assertEquals("Bought a second one.", text(first, R.id.tvReview));
        assertEquals("Cat Tester", text(first, R.id.tvName));
        // Page 1 of product 1 on the server also starts with it, with the rate of 5.
        Review stored = reviews(1, 1).getList().get(0);
        assertEquals("Bought a second one.", stored.getReview());
        assertEquals(5, stored.getRate(), 0);
    }

    @Test
    public void guestGoesToLoginAndTheDialogRefusesAnEmptyCommentOrNoStars() throws Exception {
        // Still a guest, so the write button starts the login screen, with isProduct set to true.
        ReviewsActivity screen = launch(ReviewsActivity.class, intent(ReviewsActivity.class).putExtra("id", 5));
        screen.getBinding().tvWriteReview.performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isProduct", false));

        // After logging in on the same screen, the button opens the dialog instead.
        newUser();
        screen.getBinding().tvWriteReview.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText comment = dialog.findViewById(R.id.etComment);
        RatingView stars = dialog.findViewById(R.id.ratingBar);
        stars.setRating(4);
        // A comment of spaces counts as empty, and the refusal is an error on the comment field.
        comment.setText("   ");
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(app().getString(R.string.enter_comment), comment.getError().toString());
        // With a comment but zero stars the refusal is a shown message, not a field error.
        stars.setRating(0);
        comment.setText("Fine");
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(app().getString(R.string.rate_msg), shownMessage());
        assertTrue(dialog.isShowing()); // nothing was sent
    }

    @Test
    public void serverKeepsNewestFirstMovesTheAverageAndRefusesBadReviews() throws Exception {
        String key = "Bearer " + newUser().getApiKey();
        // Before any review the product's average is 0.
        assertEquals(0, api().getProductBySlug(null, new ProductRequest("leather-handbag")).execute().body().getData().getAvgRate());
        assertTrue(api().addReview(key, new AddReviewRequest("10", "Soft leather.", "4")).execute().isSuccessful());
        assertTrue(api().addReview(key, new AddReviewRequest("10", "The strap came loose.", "1")).execute().isSuccessful());
        // reviews(1, 10) is page 1 of product 10, the one both reviews went to.
        ReviewsResponse.Data list = reviews(1, 10);
        assertEquals(2, list.getCount());
        // The later review comes first.
        assertEquals("The strap came loose.", list.getList().get(0).getReview());
        assertEquals(3, api().getProductBySlug(null, new ProductRequest("leather-handbag")).execute().body().getData().getAvgRate()); // 2.5 rounded

        // Each refusal is checked by status and first error: no key, a rating of 0, and an unknown
        // product.
        assertRefused(401, "Please log in to continue.", api().addReview(null, new AddReviewRequest("10", "Nice.", "5")).execute());
        assertRefused(400, "The rating must be from 1 to 5.", api().addReview(key, new AddReviewRequest("10", "Nice.", "0")).execute());
        assertRefused(404, "This product does not exist.", api().addReview(key, new AddReviewRequest("999", "Nice.", "5")).execute());
        // The count is still 2, so none of the refused calls stored a review.
        assertEquals(2, reviews(1, 10).getCount());
    }

    private static ReviewsResponse.Data reviews(int page, int productId) throws Exception {
        // Reads one page of a product's reviews straight from the API, without a key.
        return api().getReviews(new ReviewRequest(page, productId)).execute().body().getData();
    }
}
