/*
 * Shows a paged list of reviews for the product whose id arrives as the "id" intent extra. The
 * first page loads behind a skeleton placeholder, and later pages load as the list is scrolled to
 * its end. The scroll listener and the reviewsData observer share page, isLoading and isLastPage:
 * the listener requests a page only when neither flag blocks it, and the observer advances page,
 * clears isLoading and sets isLastPage. A review added through the rating dialog is inserted at
 * the top, and the toolbar cart badge mirrors the session's cart item count.
 */
package com.norrevio.justpiece.ui.productdetails;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.ReviewsAdapter;
import com.norrevio.justpiece.data.models.Review;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityReviewsBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.dialogs.RatingDialog;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReviewsActivity extends BaseActivity<ActivityReviewsBinding> {

    private ReviewsAdapter reviewsAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Refreshed on every scroll event to test whether the last loaded row has come into view.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    private ProductViewModel productViewModel;
    private Skeleton skeleton;
    private RatingDialog ratingDialog;

    @Override
    public void init(ActivityReviewsBinding binding) {
        super.init(binding);

        // The passed binding is not used for the views; a fresh one is inflated, handed to
        // setBinding and set as the content view.
        ActivityReviewsBinding activityReviewsBinding = ActivityReviewsBinding.inflate(getLayoutInflater());

        setBinding(activityReviewsBinding);

        setContentView(activityReviewsBinding.getRoot());

        activityReviewsBinding.toolbar.ivSearch.setVisibility(View.GONE);

        activityReviewsBinding.toolbar.tvTitle.setText(R.string.reviews);

        activityReviewsBinding.toolbar.toolbar2.setNavigationOnClickListener(view -> finish());

        linearLayoutManager = new LinearLayoutManager(this);

        activityReviewsBinding.rvReviews.setLayoutManager(linearLayoutManager);

        // The adapter receives the reviews list itself, so later add and addAll calls on that list
        // show up after notifyDataSetChanged. The list is already built because field initializers
        // run at construction, before init.
        reviewsAdapter = new ReviewsAdapter(this, reviews);

        activityReviewsBinding.rvReviews.setAdapter(reviewsAdapter);

        // Ten placeholder item_review rows cover the list until the first page or an error
        // arrives.
        skeleton = SkeletonLayoutUtils.applySkeleton(activityReviewsBinding.rvReviews, R.layout.item_review, 10);

        skeleton.setShowShimmer(true);

        skeleton.setShimmerDurationInMillis(200);

        skeleton.showSkeleton();

        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        // Requests page 1. isLoading starts true, so scrolling cannot fire a duplicate request
        // before this response.
        productViewModel.getReviews(page, getIntent().getIntExtra("id", 0));

        getBinding().rvReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                if (!isLastPage && !isLoading) {
                    // Example: 5 visible children with the first at position 15 and 20 items in
                    // total gives 20 >= 20, so the next page is requested.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoading = true;
                        getBinding().progressCircular.setVisibility(View.VISIBLE);
                        productViewModel.getReviews(page, getIntent().getIntExtra("id", 0));
                    }
                }
            }
        });

        productViewModel.reviewsData.observe(this, reviewsResponse -> {
            // Page 1 was covered by the skeleton; later pages were covered by the spinner that the
            // scroll listener showed.
            if (page == 1) {
                skeleton.showOriginal();
            } else {
                getBinding().progressCircular.setVisibility(View.GONE);
            }

            //Check Last Page
            if (reviewsResponse.getNumberOfPages() <= page) {
                isLastPage = true;
            }
            // Example: with 3 pages and page 3 just loaded, isLastPage is set and page becomes 4,
            // but no further request is made.
            page++;
            isLoading = false;

            reviews.addAll(reviewsResponse.getList());
            reviewsAdapter.notifyDataSetChanged();
        });

        productViewModel.error.observe(this, s -> {
            // page is not advanced here, so the next scroll to the end retries the same page once
            // isLoading is cleared.
            skeleton.showOriginal();
            isLoading = false;
            getBinding().progressCircular.setVisibility(View.GONE);
            Utils.showMessage(this, s);
        });

        productViewModel.reviewData.observe(this, review -> {
            // The newly added review goes first, ahead of the loaded pages.
            reviews.add(0, review);
            reviewsAdapter.notifyDataSetChanged();
        });

        activityReviewsBinding.tvWriteReview.setOnClickListener(view -> {
            // Logged-out users are sent to login instead. The dialog callback passes its values to
            // addReview as id, review, rating.
            if (SessionManager.getInstance(this).isLoggedIn()) {
                ratingDialog = new RatingDialog(this);
                ratingDialog.setIReview((rating, review) ->
                        productViewModel.addReview(getIntent().getIntExtra("id", 0), review, rating));
                ratingDialog.show();
            } else {
                startActivity(new Intent(this, LoginActivity.class).putExtra("isProduct", true));
            }
        });

        activityReviewsBinding.toolbar.ivCart.setOnClickListener(view ->
                startActivity(new Intent(this, CartActivity.class)));

        setupCart();
    }

    private void setupCart() {
        CartData cartData = SessionManager.getInstance(this).getCartData();
        // The badge is hidden when there is no cart data or the count is zero.
        if (cartData != null && cartData.getNoOfItems() != 0) {
            getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", cartData.getNoOfItems()));
            getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
        } else {
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
        }
    }

    /**
     * isLoading starts true because init issues the first request itself.
     */
    boolean isLoading = true, isLastPage = false;

    private List<Review> reviews = new ArrayList<>();

    /**
     * One-based number of the next page to request.
     */
    private int page = 1;
}
