/*
 * Shows the full category list. init builds the layout and lays a shimmering placeholder over the
 * list. It then asks CategoriesViewModel for categories with no id, and the list's arrival swaps
 * in a CategoriesAdapter while an error only removes the placeholder and shows the message. The
 * toolbar's search icon opens ProductsActivity in search mode and its cart icon opens
 * CartActivity. A badge shows the item count of the cart kept by SessionManager, set in init and
 * again on each resume.
 */
package com.norrevio.justpiece.ui.categories;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.CategoriesAdapter;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityCategoriesBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.Locale;

public class CategoriesActivity extends BaseActivity<ActivityCategoriesBinding> {
    private CategoriesViewModel categoriesViewModel;
    private Skeleton categoriesSkeleton;

    @Override
    public void init(ActivityCategoriesBinding binding) {
        super.init(binding);
        ActivityCategoriesBinding categoriesBinding = ActivityCategoriesBinding.inflate(getLayoutInflater());
        setBinding(categoriesBinding);
        setContentView(categoriesBinding.getRoot());
        setupMainToolbar();
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());
        getBinding().toolbar.tvTitle.setText(R.string.all_categories);
        getToolbar().setNavigationOnClickListener(v->{
            finish();
        });
        categoriesViewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);
        // Ten rows of item_horizontal_category shimmer over the RecyclerView until the first list
        // or error arrives.
        categoriesSkeleton = SkeletonLayoutUtils.applySkeleton(getBinding().rvCategories, R.layout.item_horizontal_category, 10);
        categoriesSkeleton.setShowShimmer(true);
        categoriesSkeleton.setShimmerDurationInMillis(200);
        categoriesSkeleton.showSkeleton();
        // The response comes back later through the ViewModel's enqueued callback, and LiveData
        // hands its latest value to observers added afterwards, so registering them after this
        // call loses nothing.
        categoriesViewModel.getCategories(null);
        categoriesViewModel.categories.observe(this, list -> {
            categoriesSkeleton.showOriginal();
            // Each delivered list replaces the adapter as a whole rather than updating the old
            // one.
            getBinding().rvCategories.setAdapter(new CategoriesAdapter(this, list));
        });
        categoriesViewModel.error.observe(this, error -> {
            // The placeholder is removed on errors too, so a failed load leaves no endless
            // shimmer.
            categoriesSkeleton.showOriginal();
            Utils.showMessage(this, error);
        });
        getBinding().toolbar.ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, ProductsActivity.class).putExtra("search", true));
        });
        setupCart();
        getBinding().toolbar.ivCart.setOnClickListener(v -> {
            startActivity(new Intent(this, CartActivity.class));
        });
    }

    /**
     * The badge is hidden when there is no saved cart or it holds zero items; otherwise a count of
     * 3 is shown as "3", with the digits of the default locale.
     */
    private void setupCart() {
        CartData cartData = SessionManager.getInstance(this).getCartData();
        if (cartData == null || cartData.getNoOfItems() == 0) {
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
        } else {
            getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", cartData.getNoOfItems()));
            getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshing here makes a count changed on another screen, such as the cart, show when the
     * user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupCart();
    }

}
