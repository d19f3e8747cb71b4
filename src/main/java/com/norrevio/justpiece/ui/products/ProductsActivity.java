/*
 * Shows a paged product list for either a category passed in the launching intent or a search
 * typed into the toolbar, and can switch between a linear list and a grid. setupList and setupGrid
 * each reset paging to page 1, attach a new adapter over the shared productArrayList, show a
 * skeleton placeholder and request the first page. The scroll listener then requests further
 * pages, and the products observer appends each response and advances page. Sort choices, search
 * submissions and FilterActivity results all feed the same getProducts parameters and restart at
 * page 1. Taps on a product add it to the cart, and the toolbar badge mirrors SessionManager's
 * cart data.
 */
package com.norrevio.justpiece.ui.products;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OnSaleHorizontalProductsAdapter;
import com.norrevio.justpiece.adapters.OnSaleProductsAdapter;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityProductsBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.filter.FilterActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductsActivity extends BaseActivity<ActivityProductsBinding> {

    private OnSaleHorizontalProductsAdapter onSaleHorizontalProductsAdapter;
    /**
     * Scroll metrics written by the scroll listener on every scroll event and read only inside
     * that same callback.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * isLoading starts true and is set true again by setupList and setupGrid, so no
     * scroll-triggered request happens before the first response; the products and error observers
     * clear it. isLastPage stops paging once the reported page count is reached.
     */
    boolean isLoading = true, isLastPage = false;
    /**
     * Page number to request next; while it is 1, the next response replaces the list instead of
     * extending it.
     */
    private int page;
    private LinearLayoutManager linearLayoutManager;
    private Skeleton skeleton;
    /**
     * True while the search field is shown in place of the title; toggled by the search icon and
     * used to choose the text of the not-found message.
     */
    private boolean isSearchable;
    private ProductsViewModel productsViewModel;
    /**
     * Set once a filter result returns, so the filter button stays visible even when the filtered
     * query finds nothing and the filter can be changed again.
     */
    private boolean isFilter;
    /**
     * The one backing list that both adapters share; the observer clears and refills it in place,
     * so a new page only needs a notify and no new adapter.
     */
    private List<Product> productArrayList = new ArrayList<>();
    private OnSaleProductsAdapter onSaleProductsAdapter;
    private List<CartItem> cartItems;
    private GridLayoutManager gridLayoutManager;
    /**
     * Chooses which layout manager the scroll listener measures and which adapter the products
     * observer notifies.
     */
    private boolean isList;
    /**
     * Query parameters passed unchanged to every getProducts call; they stay null until the sort
     * menu or a filter result sets them.
     */
    private String sort, minPrice, maxPrice;
    /**
     * mainCategory keeps the category from the launching intent and is what FilterActivity
     * receives; category is the one actually queried and can be replaced by a filter result.
     */
    private Category mainCategory, category;
    private String catId;
    /**
     * Taken from the first page of the latest query and forwarded to FilterActivity under the
     * maxPrice extra.
     */
    private double maxPriceValue;

    @Override
    public void init(ActivityProductsBinding binding) {
        super.init(binding);

        // The parameter is replaced by a freshly inflated binding, which is registered with
        // setBinding and set as the content view, so this local variable and getBinding() refer to
        // the same views.
        binding = ActivityProductsBinding.inflate(getLayoutInflater());
        setBinding(binding);
        setContentView(binding.getRoot());

        // Must exist before setupGrid or setupList below run, because both call getProducts on it
        // right away.
        productsViewModel = new ViewModelProvider(this).get(ProductsViewModel.class);

        setupMainToolbar();
        setupCart();

        binding.toolbar.ivCart.setOnClickListener(v -> startActivity(new Intent(this, CartActivity.class)));

        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());

        // A search extra opens with the edit field focused; otherwise the category extra fills
        // both mainCategory and category, and its title becomes the toolbar title.
        if (getIntent().hasExtra("search")) {
            isSearchable = true;
            getBinding().toolbar.tvTitle.setText(R.string.search);
            getBinding().toolbar.tvTitle.setVisibility(View.GONE);
            getBinding().toolbar.etSearch.setVisibility(View.VISIBLE);
            getBinding().toolbar.etSearch.requestFocus();
        } else {
            mainCategory = (Category) getIntent().getSerializableExtra("category");
            category = (Category) getIntent().getSerializableExtra("category");
            binding.toolbar.tvTitle.setText(category.getTitle());
        }

        // Tablets get three grid columns, other devices two.
        if (Utils.isTablet(this)) {
            gridLayoutManager = new GridLayoutManager(this, 3);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
        }

        linearLayoutManager = new LinearLayoutManager(this);

        // A category extra opens in grid form; a search opens as a list (isList says which
        // manager the scroll listener reads and which adapter the observer refreshes).
        if (getIntent().hasExtra("category")) {
            setupGrid();
        } else {
            isList = true;
            setupList();
        }

        // Acts as a toggle: a visible sort menu is hidden; otherwise showPopup marks the current
        // sort and shows the menu.
        getBinding().ivSorting.setOnClickListener(v -> {
            if (getBinding().menu2.getVisibility() == View.VISIBLE) {
                getBinding().menu2.setVisibility(View.GONE);
            } else {
                showPopup();
            }
        });

        // Requests the next page when the end of the loaded items comes into view. Example: 20
        // items loaded, 6 visible, first visible at 14 gives 6 + 14 = 20 >= 20, so a request is
        // made. isLoading is set first, so later scroll events before the response do not request
        // the same page again.
        getBinding().rvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isList) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                } else {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();
                }


                if (!isLastPage) {
                    if (!isLoading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            getBinding().progressCircular.setVisibility(View.VISIBLE);
                            productsViewModel.getProducts(page, getBinding().toolbar.etSearch.getText().toString(), category == null ? null : String.valueOf(category.getId()), sort, minPrice, maxPrice);
                        }
                    }
                }
            }
        });

        // Handles each page response. For page 1 it toggles the empty state, records the max price
        // and count, clears the old list and swaps the skeleton for the real views; later pages
        // only hide the bottom spinner.
        productsViewModel.products.observe(this, productsData -> {
            if (page == 1) {
                if (productsData.getList().size() != 0) {
                    showFilterStuff();
                    getBinding().notFounded.setVisibility(View.GONE);
                } else {
                    hideFilterStuff();
                    // The not-found text quotes the search string when searching, otherwise the
                    // category title, or empty quotes when there is no category.
                    getBinding().tvSearchKey.setText("\"" + (isSearchable ? getBinding().toolbar.etSearch.getText().toString() : (category != null ? category.getTitle() : "")) + "\"");
                    getBinding().notFounded.setVisibility(View.VISIBLE);
                }
                maxPriceValue = productsData.getSearchMaxPrice();
                getBinding().tvCount.setText(String.format("%d %s", productsData.getCount(), getString(R.string.items)));
                productArrayList.clear();
                skeleton.showOriginal();
            } else {
                getBinding().progressCircular.setVisibility(View.GONE);
            }
            // Example: if numberOfPages is 3 and page is 3, this marks the last page and the
            // scroll listener stops asking; page still becomes 4 but is not requested.
            if (productsData.getNumberOfPages() <= page) {
                isLastPage = true;
            }
            // page advances only when a response arrives, so after an error the same page is
            // requested again on the next qualifying scroll.
            page++;
            isLoading = false;
            productArrayList.addAll(productsData.getList());
            // Only the adapter for the current mode is notified. The grid adapter is null-checked
            // because it does not exist until setupGrid has run once, as when the screen opened as
            // a search list.
            if (isList) {
                onSaleHorizontalProductsAdapter.notifyDataSetChanged();
            } else {
                if (onSaleProductsAdapter != null) {
                    onSaleProductsAdapter.notifyDataSetChanged();
                }
            }
        });

        // A failure clears the loading flag, skeleton and spinner, so a later scroll can retry the
        // same page; then the message is shown.
        productsViewModel.error.observe(this, message -> {
            skeleton.showOriginal();
            isLoading = false;
            getBinding().progressCircular.setVisibility(View.GONE);
            Utils.showMessage(this, message);
        });

        binding.ivViewType.setOnClickListener(v -> onChangeViewClicked());

        // Request code 1 ties this launch to the branch in onActivityResult; the current category
        // and price bounds are sent along with it.
        binding.fabFilter.setOnClickListener(v -> {
            getBinding().menu2.setVisibility(View.GONE);
            startActivityForResult(new Intent(this, FilterActivity.class)
                    .putExtra("cat", mainCategory)
                    .putExtra("min", minPrice)
                    .putExtra("max", maxPrice)
                    .putExtra("maxPrice", maxPriceValue), 1);
        });

        // Toggles between the search field and the title. The keyboard is requested only when the
        // field is being opened, and the result of getSystemService is null-checked first.
        binding.toolbar.ivSearch.setOnClickListener(v -> {
            if (isSearchable) {
                getBinding().toolbar.etSearch.setVisibility(View.GONE);
                getBinding().toolbar.tvTitle.setVisibility(View.VISIBLE);
            } else {
                getBinding().toolbar.etSearch.setVisibility(View.VISIBLE);
                getBinding().toolbar.tvTitle.setVisibility(View.GONE);
                getBinding().toolbar.etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(getBinding().toolbar.etSearch, InputMethodManager.SHOW_IMPLICIT);
                }
            }
            isSearchable = !isSearchable;
        });

        // Submitting a search rebuilds the current mode, which restarts at page 1 with the typed
        // text. Other editor actions return false, so their default handling still runs.
        binding.toolbar.etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (isList) {
                    setupList();
                } else {
                    setupGrid();
                }
                Utils.hideKeyboard(ProductsActivity.this);
                return true;
            }
            return false;
        });

        // Cart responses are stored in SessionManager first, because setupCart reads the badge
        // count from there.
        productsViewModel.cartData.observe(this, cartData -> {
            SessionManager.getInstance(this).setCartData(cartData);
            setupCart();
        });

        // Any touch on vi closes the sort menu; returning false lets the touch carry on to other
        // handlers.
        getBinding().vi.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getBinding().menu2.setVisibility(View.GONE);
                return false;
            }
        });

    }

    private void showFilterStuff() {
        getBinding().fabFilter.setVisibility(View.VISIBLE);
        getBinding().ivSorting.setVisibility(View.VISIBLE);
        getBinding().ivViewType.setVisibility(View.VISIBLE);
        getBinding().tvCount.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other controls, the filter button stays visible after a filter has been applied,
     * so an empty filtered result can still be changed.
     */
    private void hideFilterStuff() {
        if (!isFilter) {
            getBinding().fabFilter.setVisibility(View.GONE);
        }
        getBinding().ivSorting.setVisibility(View.GONE);
        getBinding().ivViewType.setVisibility(View.GONE);
        getBinding().tvCount.setVisibility(View.GONE);
    }

    /**
     * Each switch rebuilds the other mode, which reloads from page 1, and sets the icon that the
     * next tap will switch to.
     */
    private void onChangeViewClicked() {
        if (isList) {
            isList = false;
            setupGrid();

            getBinding().ivViewType.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu));
        } else {
            isList = true;
            setupList();
            getBinding().ivViewType.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
        }
    }

    /**
     * Resets the paging state, attaches the linear manager and a new list adapter over the shared
     * list, then shows a skeleton and requests page 1; the products observer completes the load.
     */
    private void setupList() {
        page = 1;
        isLoading = true;
        isLastPage = false;
        getBinding().rvCategories.setLayoutManager(linearLayoutManager);
        onSaleHorizontalProductsAdapter = new OnSaleHorizontalProductsAdapter(this, productArrayList);
        // In list mode a tap always sends the item to the view model with the product attached,
        // whether or not the user is signed in.
        onSaleHorizontalProductsAdapter.setOnItemClickListener(product -> {
            if (product.getPrice().getStock() != 0) {
                cartItems = new ArrayList<>();
                cartItems.add(new CartItem(product.getPrice().getId(), 1, product));
                productsViewModel.addToCart(new Gson().toJson(cartItems));
            } else {
                Utils.showMessage(this, "Product is out of stock");
            }
        });
        getBinding().rvCategories.setAdapter(onSaleHorizontalProductsAdapter);
        // Covers the list with 10 placeholder rows of the list item layout until the page 1
        // response or an error calls showOriginal.
        skeleton = SkeletonLayoutUtils.applySkeleton(getBinding().rvCategories, R.layout.item_horizontal_on_sale_product, 10);
        skeleton.setShowShimmer(true);
        skeleton.setShimmerDurationInMillis(200);
        skeleton.showSkeleton();
        // The category id is sent as null when no category is set, as in a search opened without
        // one.
        productsViewModel.getProducts(this.page, getBinding().toolbar.etSearch.getText().toString(), category == null ? null : String.valueOf(category.getId()), sort, minPrice, maxPrice);
    }

    /**
     * Grid counterpart of setupList: same reset and first-page request, with the grid manager,
     * grid adapter and grid item skeleton.
     */
    private void setupGrid() {
        page = 1;
        isLoading = true;
        isLastPage = false;
        getBinding().rvCategories.setLayoutManager(gridLayoutManager);
        onSaleProductsAdapter = new OnSaleProductsAdapter(this, productArrayList, false);
        onSaleProductsAdapter.setOnItemClickListener(product -> {
            if (product.getPrice().getStock() != 0) {
                // Signed-in users get the badge raised before the request is sent, for example
                // from a stored count of 4 to 5, or to 1 with no stored data; the cartData
                // observer later redraws it from the response.
                if (SessionManager.getInstance(this).isLoggedIn()) {
                    cartItems = new ArrayList<>();
                    cartItems.add(new CartItem(product.getPrice().getId(), 1));
                    if (SessionManager.getInstance(this).getCartData() != null) {
                        setupCart(SessionManager.getInstance(this).getCartData().getNoOfItems() + 1);
                    } else {
                        setupCart(1);
                    }
                    productsViewModel.addToCart(new Gson().toJson(cartItems));
                } else {
                    // Signed-out users get the item saved to the local cart, and the badge is
                    // redrawn from SessionManager's stored data.
                    cartItems = new ArrayList<>();
                    cartItems.add(new CartItem(product.getPrice().getId(), 1, product));
                    Utils.addItemToLocalCart(this, cartItems);
                    setupCart();
                }
            } else {
                Utils.showMessage(this, "Product is out of stock");
            }
        });
        getBinding().rvCategories.setAdapter(onSaleProductsAdapter);
        skeleton = SkeletonLayoutUtils.applySkeleton(getBinding().rvCategories, R.layout.item_on_sale_product, 10);
        skeleton.setShowShimmer(true);
        skeleton.setShimmerDurationInMillis(200);
        skeleton.showSkeleton();
        productsViewModel.getProducts(this.page, getBinding().toolbar.etSearch.getText().toString(), category == null ? null : String.valueOf(category.getId()), sort, minPrice, maxPrice);
    }

    private void showPopup() {
        // The option whose code matches sort gets the highlight colour and the rest get the
        // neutral one; a null sort, or a code other than these four, leaves the colours from the
        // previous opening unchanged.
        if (sort == null) {
            getBinding().tvRecommended.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvNew.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvLowPrice.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvHighPrice.setTextColor(Color.parseColor("#8A8787"));
        } else if (sort.equals("1")) {
            getBinding().tvRecommended.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvNew.setTextColor(Color.parseColor("#3DB54A"));
            getBinding().tvLowPrice.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvHighPrice.setTextColor(Color.parseColor("#8A8787"));
        } else if (sort.equals("2")) {
            getBinding().tvRecommended.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvNew.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvLowPrice.setTextColor(Color.parseColor("#3DB54A"));
            getBinding().tvHighPrice.setTextColor(Color.parseColor("#8A8787"));
        } else if (sort.equals("3")) {
            getBinding().tvRecommended.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvNew.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvLowPrice.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvHighPrice.setTextColor(Color.parseColor("#3DB54A"));
        } else if (sort.equals("10")) {
            getBinding().tvRecommended.setTextColor(Color.parseColor("#3DB54A"));
            getBinding().tvNew.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvLowPrice.setTextColor(Color.parseColor("#8A8787"));
            getBinding().tvHighPrice.setTextColor(Color.parseColor("#8A8787"));
        }

        // Codes 1, 2, 3 and 10 belong to the new, low-price, high-price and recommended options.
        // The listeners are set again each time the menu opens.
        getBinding().tvNew.setOnClickListener(v -> {
            onMenuSelected("1");
        });
        getBinding().tvLowPrice.setOnClickListener(v -> {
            onMenuSelected("2");
        });
        getBinding().tvHighPrice.setOnClickListener(v -> {
            onMenuSelected("3");
        });
        getBinding().tvRecommended.setOnClickListener(v -> {
            onMenuSelected("10");
        });


        getBinding().menu2.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the menu, stores the code and rebuilds the current mode, so the sorted results load
     * again from page 1.
     */
    private void onMenuSelected(String s) {
        getBinding().menu2.setVisibility(View.GONE);
        sort = s;
        if (isList) {
            setupList();
        } else {
            setupGrid();
        }
    }

    /**
     * Draws the badge from the stored cart data and hides it when there is no data or the item
     * count is zero.
     */
    private void setupCart() {
        CartData cartData = SessionManager.getInstance(this).getCartData();

        if (cartData != null) {
            if (cartData.getNoOfItems() != 0) {
                getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", cartData.getNoOfItems()));
                getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
            } else {
                getBinding().toolbar.tvCart.setVisibility(View.GONE);
            }
        } else {
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the badge from a count given by the caller instead of the stored data; a count of 0
     * hides it.
     */
    private void setupCart(int count) {
        if (count != 0) {
            getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", count));
            getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
        } else {
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the badge from SessionManager each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupCart();
    }

    /**
     * Handles only an OK result with data for request code 1, the FilterActivity launch; anything
     * else is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1) {
                    isFilter = true;

                    // The bounds arrive as long extras and are kept as strings for the query; a
                    // missing extra becomes "0".
                    minPrice = String.valueOf(data.getLongExtra("min", 0));
                    maxPrice = String.valueOf(data.getLongExtra("max", 0));

                    // category is replaced only when the filter returns one; otherwise the
                    // previous category, possibly the original, stays in effect.
                    if (data.getSerializableExtra("category") != null) {
                        category = (Category) data.getSerializableExtra("category");
                        getBinding().toolbar.tvTitle.setText(category.getTitle());
                    }

                    // Resetting page to 1 makes the products observer treat the response as a
                    // fresh first page and clear the current list; paging starts over with it.
                    page = 1;
                    isLastPage = false;

                    // The request reuses the current adapter and layout, with no new skeleton, and
                    // the sort code set earlier is kept.
                    productsViewModel.getProducts(1, getBinding().toolbar.etSearch.getText().toString(), category == null ? null : String.valueOf(category.getId()), sort, minPrice, maxPrice);
                }
            }
        }
    }
}
