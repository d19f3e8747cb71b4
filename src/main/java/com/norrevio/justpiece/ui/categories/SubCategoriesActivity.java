/*
 * Shows the subcategories of one category in a grid of three columns on tablets and two on phones,
 * titled with that category's name. The category arrives as a Serializable "category" extra, and
 * its id, as text, is the argument to CategoriesViewModel.getCategories. A shimmering placeholder
 * covers the grid until a list fills it through SubCategoriesAdapter or an error is shown. The
 * search icon, the cart icon and the cart badge refreshed on resume work as on the main category
 * screen.
 */
package com.norrevio.justpiece.ui.categories;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.SubCategoriesAdapter;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivitySubCategoriesBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.products.ProductsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.Locale;

public class SubCategoriesActivity extends BaseActivity<ActivitySubCategoriesBinding> {
    private CategoriesViewModel categoriesViewModel;
    private Skeleton categoriesSkeleton;
    /**
     * Read from the intent's "category" extra; it must be present, since its title and id are read
     * right away.
     */
    private Category category;
    private GridLayoutManager gridLayoutManager;

    @Override
    public void init(ActivitySubCategoriesBinding binding) {
        super.init(binding);
        ActivitySubCategoriesBinding categoriesBinding = ActivitySubCategoriesBinding.inflate(getLayoutInflater());
        setBinding(categoriesBinding);
        setContentView(categoriesBinding.getRoot());
        setupMainToolbar();
        if (Utils.isTablet(this)) {
            // Utils.isTablet picks the column count: three per row on tablets, two otherwise.
            gridLayoutManager = new GridLayoutManager(this, 3);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
        }
        // The layout manager is set before the skeleton is applied, so the placeholder cells use
        // the same grid.
        getBinding().rvCategories.setLayoutManager(gridLayoutManager);
        category = (Category) getIntent().getSerializableExtra("category");
        getBinding().toolbar.tvTitle.setText(category.getTitle());
        getToolbar().setNavigationOnClickListener(v -> finish());
        categoriesViewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);
        // Eight item_subcategory cells with corner radius 2 shimmer in place of the grid while
        // loading.
        categoriesSkeleton = SkeletonLayoutUtils.applySkeleton(getBinding().rvCategories, R.layout.item_subcategory, 8);
        categoriesSkeleton.setShowShimmer(true);
        categoriesSkeleton.setShimmerDurationInMillis(200);
        categoriesSkeleton.setMaskCornerRadius(2);
        categoriesSkeleton.showSkeleton();
        // Concatenating with an empty string turns the id into text, for example 12 into "12", to
        // match the String parameter.
        categoriesViewModel.getCategories(category.getId() + "");
        categoriesViewModel.categories.observe(this, list -> {
            categoriesSkeleton.showOriginal();
            // Each delivered list replaces the whole adapter.
            getBinding().rvCategories.setAdapter(new SubCategoriesAdapter(this, list));
        });
        categoriesViewModel.error.observe(this, error -> {
            // Errors also remove the placeholder, so the grid does not keep shimmering.
            categoriesSkeleton.showOriginal();
            Utils.showMessage(this, error);
        });
        getBinding().toolbar.ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(SubCategoriesActivity.this, ProductsActivity.class).putExtra("search", true));
        });
        setupCart();
        getBinding().toolbar.ivCart.setOnClickListener(v -> {
            startActivity(new Intent(this, CartActivity.class));
        });
    }
    /**
     * Hides the badge when no cart is saved or it holds zero items, and otherwise shows the count
     * in the default locale's digits.
     */
    private void setupCart() {
        CartData cartData = SessionManager.getInstance(this).getCartData();
        if (cartData == null || cartData.getNoOfItems() == 0) {
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
        } else {
            getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(),"%d", cartData.getNoOfItems()));
            getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs again whenever the screen returns to the front, so changes made in CartActivity show on
     * the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupCart();
    }
}
