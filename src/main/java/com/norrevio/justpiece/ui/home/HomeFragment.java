/*
 * Builds the home screen. It shows skeleton placeholders, requests home data from HomeViewModel
 * and, when the data arrives, stores the country code and currency in SessionManager and fills the
 * banner pager and the featured, category and on-sale lists. Tapping an on-sale product adds it to
 * the cart: on the server through addToCart when logged in, or to the local cart otherwise. The
 * cart badge in MainActivity's toolbar is refreshed from SessionManager cart data. Error messages
 * also remove the skeletons, and the host must be MainActivity because the badge is reached by
 * casting.
 */
package com.norrevio.justpiece.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.FeatureProductsAdapter;
import com.norrevio.justpiece.adapters.HomeCategoriesAdapter;
import com.norrevio.justpiece.adapters.OnSaleProductsAdapter;
import com.norrevio.justpiece.adapters.SliderImageAdapter;
import com.norrevio.justpiece.data.models.Banner;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.databinding.FragmentHomeBinding;
import com.norrevio.justpiece.ui.categories.CategoriesActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;
    private Activity activity;
    private Skeleton featuredSkeleton, categoriesSkeleton, onSaleSkeleton;
    private OnSaleProductsAdapter onSaleProductsAdapter;
    private List<CartItem> cartItems;
    private List<String> imagesList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        activity = getActivity();

        // Two horizontal rows. The span lookup gives position 0 both spans, so the first category
        // fills a whole column and the rest pair up; items 0 to 4 lay out as [0], [1,2], [3,4].
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 0 ? 2 : 1;
            }
        });
        binding.rvCategories.setLayoutManager(gridLayoutManager);
        // Must run before showSkeleton and setOriginal, which use the Skeleton fields it assigns.
        setupSkeleton();
        showSkeleton();
        // Sent on every view creation, so a view rebuilt from the back stack reloads the home
        // data.
        homeViewModel.getHome();

        // Observers are tied to the view lifecycle, so they stop with the view and attach again
        // when it is rebuilt. LiveData then redelivers the latest value.
        homeViewModel.homeResponse.observe(getViewLifecycleOwner(), data -> {

            SessionManager.getInstance(getContext()).setCountryCode(data.getCountry().getCountryCode());
            SessionManager.getInstance(getContext()).setCurrency(data.getCountry().getCurrency().getSymbol());
            setOriginal();

            // imagesList is a field that outlives the view, so each emission (also to a view
            // rebuilt from the back stack) starts a fresh list.
            imagesList = new ArrayList<>();
            for (Banner banner:data.getBanners())
            {
                imagesList.add(banner.getImage());
            }

            setBanner(imagesList,data.getBanners());


            binding.rvFeaturedProducts.setAdapter(new FeatureProductsAdapter(activity, data.getFeaturedProducts()));
            binding.rvCategories.setAdapter(new HomeCategoriesAdapter(activity, data.getMainCategories()));

            onSaleProductsAdapter = new OnSaleProductsAdapter(activity, data.getOnSaleProducts(), true);
            // Both branches put one CartItem with quantity 1 into a fresh list. When logged in,
            // the badge is raised at once to the stored count plus one (or 1 with no cart data)
            // before the server call, and cartData later overwrites it with the server count. When
            // logged out, the item with its product goes to the local cart and the badge reads the
            // stored count afterwards.
            onSaleProductsAdapter.setOnItemClickListener(product -> {
                if (SessionManager.getInstance(activity).isLoggedIn()) {
                    cartItems = new ArrayList<>();
                    cartItems.add(new CartItem(product.getPrice().getId(), 1));
                    if (SessionManager.getInstance(activity).getCartData() != null) {
                        setupCart(SessionManager.getInstance(activity).getCartData().getNoOfItems() + 1);

                    } else {
                        setupCart(1);
                    }

                    homeViewModel.addToCart(new Gson().toJson(cartItems));
                } else {
                    cartItems = new ArrayList<>();
                    cartItems.add(new CartItem(product.getPrice().getId(), 1, product));
                    Utils.addItemToLocalCart(activity, cartItems);
                    setupCart(SessionManager.getInstance(activity).getCartData().getNoOfItems());
                }
            });

            binding.rvOnSaleProducts.setAdapter(onSaleProductsAdapter);
        });

        // The server cart replaces the stored cart data, and the badge is then read back from
        // SessionManager.
        homeViewModel.cartData.observe(getViewLifecycleOwner(), cartData -> {
            SessionManager.getInstance(activity).setCartData(cartData);
            setupCart(SessionManager.getInstance(activity).getCartData().getNoOfItems());
        });

        homeViewModel.errorMsg.observe(getViewLifecycleOwner(), s -> {
            setOriginal();
            // A message containing either update marker gets the update dialog; every other
            // message is shown plainly.
            if (s.contains("update") || s.contains("تحديث"))
                Utils.showUpdateMessage(activity, s);
            else
                Utils.showMessage(activity, s);
        });
        // Runs before any response arrives, so the badge shows a saved count at once.
        setupSavedCart();
        binding.tvSeeAll.setOnClickListener(view -> {
            startActivity(new Intent(activity, CategoriesActivity.class));

        });
        return binding.getRoot();
    }

    /**
     * An empty path list gets one fallback image, so the pager and indicator never have zero
     * pages. The indicator count is taken afterwards: no banners gives a count of 1.
     */
    private void setBanner(List<String> imagePaths, List<Banner> banners) {
        if (imagePaths.size() == 0) {
            imagePaths.add("https://jpeg.org/images/jbig-home.jpg");
        }


        binding.pageIndicatorView.setCount(imagePaths.size());

        SliderImageAdapter adapter = new SliderImageAdapter(activity, imagePaths,banners,true);

        binding.viewPager.setAdapter(adapter);

        // Keeps the page indicator on the page the pager settles on.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setupSkeleton() {
        binding.bannerSkeletonLayout.setShowShimmer(true);
        binding.bannerSkeletonLayout.setShimmerDurationInMillis(200);

        featuredSkeleton = SkeletonLayoutUtils.applySkeleton(binding.rvFeaturedProducts, R.layout.item_featured_product, 10);
        featuredSkeleton.setShowShimmer(true);
        featuredSkeleton.setShimmerDurationInMillis(200);

        categoriesSkeleton = SkeletonLayoutUtils.applySkeleton(binding.rvCategories, R.layout.item_category_skelton, 1);
        categoriesSkeleton.setShowShimmer(true);
        categoriesSkeleton.setShimmerDurationInMillis(200);

        onSaleSkeleton = SkeletonLayoutUtils.applySkeleton(binding.rvOnSaleProducts, R.layout.item_onsale_skeleton, 1);
        onSaleSkeleton.setShowShimmer(true);
        onSaleSkeleton.setShimmerDurationInMillis(200);

    }

    private void showSkeleton() {
        binding.bannerSkeletonLayout.showSkeleton();
        featuredSkeleton.showSkeleton();
        categoriesSkeleton.showSkeleton();
        onSaleSkeleton.showSkeleton();
    }

    /**
     * Called on both data and error, so placeholders never remain after either kind of response.
     */
    private void setOriginal() {
        binding.bannerSkeletonLayout.showOriginal();
        featuredSkeleton.showOriginal();
        categoriesSkeleton.showOriginal();
        onSaleSkeleton.showOriginal();
    }

    /**
     * Stored cart data is used first. A logged-in user without it falls back to the cart count in
     * the user details, parsed from a string. A logged-out user without cart data gets no badge.
     */
    private void setupSavedCart() {
        if (SessionManager.getInstance(activity).isLoggedIn()) {
            if (SessionManager.getInstance(activity).getCartData() != null) {
                setupCart(SessionManager.getInstance(activity).getCartData().getNoOfItems());
            } else {
                setupCart(Integer.parseInt(SessionManager.getInstance(activity).getUserDetails().getCartItemCount()));
            }
        } else {
            if (SessionManager.getInstance(activity).getCartData() != null) {
                setupCart(SessionManager.getInstance(activity).getCartData().getNoOfItems());
            } else {
                ((MainActivity) activity).getBinding().toolbar.tvCart.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Zero hides the badge instead of showing 0. Other counts are formatted with the default
     * locale, so the digits follow the device locale.
     */
    private void setupCart(int noOfItems) {
        if (noOfItems != 0) {
            (((MainActivity) activity).getBinding()).toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", noOfItems));
            (((MainActivity) activity).getBinding()).toolbar.tvCart.setVisibility(View.VISIBLE);
        } else {
            (((MainActivity) activity).getBinding()).toolbar.tvCart.setVisibility(View.GONE);

        }
    }

    /**
     * Refreshes the badge so that changes to the stored cart made while the fragment was paused
     * show up. Nothing changes when there is no cart data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SessionManager.getInstance(activity).getCartData() != null)
            setupCart(SessionManager.getInstance(activity).getCartData().getNoOfItems());
    }
}
