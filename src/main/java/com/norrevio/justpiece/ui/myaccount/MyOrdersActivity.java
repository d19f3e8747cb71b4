/*
 * Lists the user's past orders, loading them one page at a time as the list is scrolled to its
 * end. Placeholder rows are shown first and page 1 is requested. Each history value is appended to
 * the list the adapter reads, and the page counter then advances. isLoading and isLastPage stop
 * the scroll listener from starting a second request while one is pending, or any request after
 * the final page. An error removes the placeholders and the spinner, clears isLoading and shows
 * the message.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OrdersAdapter;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityMyOrdersBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends BaseActivity<ActivityMyOrdersBinding> {

    private MyAccountViewModel myAccountViewModel;
    private OrdersAdapter ordersAdapter;
    /**
     * Overwritten on every scroll event from the layout manager.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * isLoading starts true so scroll events before the first page arrives cannot request page 1
     * again.
     */
    boolean isLoading = true, isLastPage = false;
    /**
     * This same list instance is given to the adapter and changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<CartData> cartData = new ArrayList<>();
    /**
     * The next page to ask for. It only advances when a page arrives, so after a failed request
     * the next scroll asks for the same page again.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private Skeleton skeleton;

    @Override
    public void init(ActivityMyOrdersBinding binding) {
        super.init(binding);
        setBinding(ActivityMyOrdersBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        initToolBar();

        // Not kept across a rotation: the new screen pages again from page 1, so the last page
        // that a kept ViewModel holds must not be replayed to it as page 1.
        myAccountViewModel = new MyAccountViewModel();
        linearLayoutManager = new LinearLayoutManager(this);
        getBinding().rvOrders.setLayoutManager(linearLayoutManager);
        ordersAdapter = new OrdersAdapter(this, cartData);
        getBinding().rvOrders.setAdapter(ordersAdapter);

        getBinding().rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                if (isLastPage || isLoading) return;
                // Loads when the last item is visible. For example, 5 visible rows starting at
                // position 15 in a list of 20 give 20 >= 20.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    isLoading = true;
                    getBinding().progressCircular.setVisibility(View.VISIBLE);
                    myAccountViewModel.getHistory(page);
                }
            }
        });

        // Covers the list with 10 placeholder rows built from the order item layout until the
        // first page or an error arrives.
        skeleton = SkeletonLayoutUtils.applySkeleton(getBinding().rvOrders, R.layout.item_order, 10);
        skeleton.setShowShimmer(true);
        skeleton.setShimmerDurationInMillis(200);
        skeleton.setMaskCornerRadius(0F);
        skeleton.showSkeleton();

        // Asking before observing loses nothing, because the reply comes back asynchronously and
        // LiveData hands its latest value to the observer once it is active.
        myAccountViewModel.getHistory(page);
        myAccountViewModel.history.observe(this, data -> {
            if (page == 1) {
                // Shown when there are no orders, and never hidden again on this screen.
                if (data.getCount() == 0)
                    getBinding().tvNotFound.setVisibility(View.VISIBLE);
                cartData.clear();
                skeleton.showOriginal();
            } else {
                getBinding().progressCircular.setVisibility(View.GONE);
            }
            // For example, with 3 pages the arrival of page 3 sets isLastPage, and page moves on
            // to 4, which is then never requested.
            if (data.getNumberOfPages() <= page)
                isLastPage = true;
            page++;
            isLoading = false;
            cartData.addAll(data.getList());
            ordersAdapter.notifyDataSetChanged();
        });


        myAccountViewModel.error.observe(this, s -> {
            skeleton.showOriginal();
            // Clearing isLoading lets a later scroll retry the page that failed.
            isLoading = false;
            getBinding().progressCircular.setVisibility(View.GONE);
            Utils.showMessage(MyOrdersActivity.this, s);
        });
    }

    private void initToolBar() {
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.tvTitle.setText(getString(R.string.my_orders));
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(view -> finish());
    }
}
