/*
 * Shows one product: its images in a pager, attribute rows, prices, an HTML description with
 * remote images, specs and the first page of reviews. It also lets the user add the product to the
 * cart, write a review, share the product and open the cart. init takes the product from one of
 * three launch sources: a serialized extra, a link path whose last segment is the slug, or a slug
 * extra. The last two fetch the product through ProductViewModel and call setData only when the
 * product LiveData fires. setData fills the views and registers every listener and observer, so
 * none of them exist until a product is known. setupCart reads the cart badge count from
 * SessionManager at start, on resume and after each cart change.
 */
package com.norrevio.justpiece.ui.productdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.ReviewsAdapter;
import com.norrevio.justpiece.adapters.SliderImageAdapter;
import com.norrevio.justpiece.adapters.SpecsAdapter;
import com.norrevio.justpiece.data.models.Banner;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.data.models.Review;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityProductDetailsBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.dialogs.RatingDialog;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the Html.ImageGetter for the description, so Html.fromHtml calls
 * getDrawable(String) once for each img tag it parses.
 */
public class ProductDetailsActivity extends BaseActivity<ActivityProductDetailsBinding> implements Html.ImageGetter {
    /**
     * The binding inflated in init; it is also passed to setBinding, so getBinding() returns this
     * same instance.
     */
    private ActivityProductDetailsBinding binding;
    private Product product;
    /**
     * Placeholder for level 0 of each description image until its bitmap loads; reassigned on
     * every getDrawable call.
     */
    private Drawable empty;
    /**
     * Backing list shared with reviewsAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<Review> reviews = new ArrayList<>();
    private ReviewsAdapter reviewsAdapter;
    private ProductViewModel productViewModel;
    RatingDialog ratingDialog;
    private SpecsAdapter specsAdapter;
    /**
     * Rebuilt with a single item on each add-to-cart tap, then sent as JSON to the server or
     * stored in the local cart.
     */
    private List<CartItem> cartItems;

    @Override
    public void init(ActivityProductDetailsBinding binding) {
        super.init(binding);
        this.binding = ActivityProductDetailsBinding.inflate(getLayoutInflater());
        setBinding(this.binding);
        setContentView(this.binding.getRoot());

        // The arguments are left, top, right, bottom, so in right-to-left locales the cart icon
        // goes on the right of the button and otherwise on the left.
        if (Utils.isRTL(Locale.getDefault())) {
            this.binding.btnAddCart.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_menu_cart_2), null);
        } else {
            this.binding.btnAddCart.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_menu_cart_2), null, null, null);

        }
        // Scoped to this activity, so the same ViewModel and its LiveData survive configuration
        // changes.
        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        // The toolbar's search icon slot is reused as the share button; its click handler is set
        // in setData.
        this.binding.toolbar.ivSearch.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));

        this.binding.toolbar.toolbar2.setNavigationOnClickListener(view -> finish());
        // Shows the badge from stored cart data before any product is loaded.
        setupCart();
        // The sources are checked in this order, so a product extra takes precedence over link
        // data, and link data over a slug extra.
        if (getIntent().hasExtra("product")) {
            product = (Product) getIntent().getSerializableExtra("product");
            setData(product);
        } else if (getIntent().getData() != null && getIntent().getData().getPath() != null && getIntent().getData().getPath().toLowerCase().contains("product")) {
            progressDialog.show();
            // The slug is the text after the last slash: for the path /en/product/red-shirt,
            // lastIndexOf gives the final slash, substring yields /red-shirt and replace leaves
            // red-shirt. A path ending in a slash yields an empty slug.
            String slug = getIntent().getData().getPath().substring(getIntent().getData().getPath().lastIndexOf("/")).replace("/", "");
            productViewModel.getProduct(slug);

            // Whichever of the product or error observers fires first closes the progress dialog
            // opened above.
            productViewModel.product.observe(this, product -> {
                progressDialog.dismiss();
                this.product = product;
                setData(product);
            });

            productViewModel.error.observe(this, s -> {
                progressDialog.dismiss();
                Utils.showMessage(this, s);
            });

        } else if (getIntent().hasExtra("slug")) {
            progressDialog.show();
            productViewModel.getProduct(getIntent().getStringExtra("slug"));

            productViewModel.product.observe(this, product -> {
                progressDialog.dismiss();
                this.product = product;
                setData(product);
            });

            productViewModel.error.observe(this, s -> {
                progressDialog.dismiss();
                Utils.showMessage(this, s);
            });
        }


    }

    /**
     * Expects a non-null product whose type, brand, code, specs and price are non-null, because
     * they are read directly. madeIn, description and shipping time may be null. The type, brand,
     * origin and code rows are only ever made visible here, so an empty value leaves them at their
     * layout visibility.
     */
    private void setData(Product product) {
        String currency = SessionManager.getInstance(this).getCurrency();
        // Starts loading the first reviews page; the result arrives through the reviewsData
        // observer registered further down.
        productViewModel.getReviews(1, product.getId());

        binding.toolbar.tvTitle.setText(product.getTitle());
        binding.tvName.setText(product.getTitle());

        // The product's own image list is passed, so setBanner may add a fallback entry to it.
        setBanner(product.getImages(), null);
        reviewsAdapter = new ReviewsAdapter(this, reviews);
        binding.rvReviews.setAdapter(reviewsAdapter);

        if (product.getGuaranteed())
            binding.ivGuaranteed.setVisibility(View.VISIBLE);
        else
            binding.ivGuaranteed.setVisibility(View.GONE);

        if (!product.getType().equals("")) {
            binding.tvType.setText(product.getType());
            binding.tvTypeLbl.setVisibility(View.VISIBLE);
            binding.tvType.setVisibility(View.VISIBLE);
        }

        if (!product.getBrand().equals("")) {
            binding.tvBrand.setText(product.getBrand());
            binding.tvBrandLbl.setVisibility(View.VISIBLE);
            binding.tvBrand.setVisibility(View.VISIBLE);

        }

        if (product.getMadeIn() != null && !product.getMadeIn().equals("")) {
            binding.tvOrigin.setText(product.getMadeIn());
            binding.tvOriginLbl.setVisibility(View.VISIBLE);
            binding.tvOrigin.setVisibility(View.VISIBLE);

        }

        if (!product.getCode().equals("")) {
            binding.tvCode.setText(product.getCode());
            binding.tvCodeLbl.setVisibility(View.VISIBLE);
            binding.tvCode.setVisibility(View.VISIBLE);
        }
        if (product.getSpecs().size() != 0)
            binding.rvSpecs.setAdapter(new SpecsAdapter(this, product.getSpecs()));

        if (product.getShippingTime() != null && product.getShippingTime().getName() != null)
            binding.tvShipping2.setText(product.getShippingTime().getName());


        // For egp, matched case-insensitively, the amount comes before the currency text; for any
        // other currency the currency comes first.
        if (currency.toLowerCase().equals("egp")) {
            binding.tvPrice.setText(String.format("%s%s", Utils.getPriceFormat(product.getPrice().getSalePrice()), currency));
            binding.tvOriginalPrice.setText(String.format("%s%s", Utils.getPriceFormat(product.getPrice().getOriginalPrice()), currency));
        } else {
            binding.tvPrice.setText(String.format("%s%s", currency, Utils.getPriceFormat(product.getPrice().getSalePrice())));
            binding.tvOriginalPrice.setText(String.format("%s%s", currency, Utils.getPriceFormat(product.getPrice().getOriginalPrice())));
        }
        // With a discount of exactly zero, the original price and binding.view are hidden;
        // otherwise they keep their layout visibility.
        if (product.getPrice().getDiscountPercentage() == 0.0) {
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }


        if (product.getDescription() != null && !product.getDescription().equals("")) {
            // Passing this as the ImageGetter means each img tag gets a placeholder drawable at
            // once, while the real bitmap loads in the background.
            Spanned spannedText = Html.fromHtml(product.getDescription(), this, null);
            binding.tvDesc.setText(spannedText);
        } else {
            binding.tvAboutLbl.setVisibility(View.GONE);
        }

        // Each successfully added review triggers a reload of the first reviews page.
        productViewModel.reviewData.observe(this, review -> productViewModel.getReviews(1, product.getId()));

        binding.tvWriteReview.setOnClickListener(view -> {
            if (SessionManager.getInstance(this).isLoggedIn()) {
                ratingDialog = new RatingDialog(this);
                // The dialog supplies rating then comment; addReview takes them in the order id,
                // comment, rating.
                ratingDialog.setIReview((rating, comment) -> {
                    productViewModel.addReview(product.getId(), comment, rating);

                });
                ratingDialog.show();
            } else {
                startActivity(new Intent(this, LoginActivity.class).putExtra("isProduct", true));
            }
        });

        binding.tvSeeAll.setOnClickListener(view -> startActivity(new Intent(this, ReviewsActivity.class).putExtra("id", product.getId())));

        binding.toolbar.ivSearch.setOnClickListener(view -> Utils.shareUrl(this, product.getAbsoluteUrl()));


        // A result with a count of zero leaves the reviews section at its layout visibility and
        // keeps the previous list unchanged.
        productViewModel.reviewsData.observe(this, data -> {
            if (data.getCount() != 0) {
                getBinding().tvReviewsLbl.setVisibility(View.VISIBLE);
                getBinding().tvSeeAll.setVisibility(View.VISIBLE);
                getBinding().rvReviews.setVisibility(View.VISIBLE);

                reviews.clear();
                reviews.addAll(data.getList());
                reviewsAdapter.notifyDataSetChanged();
            }

        });

        // Stock below 1 shows an out-of-stock message. For a logged-in user, one unit is added
        // through the server, and the badge updates when cartData arrives. For a guest, the item
        // is stored in the local cart with the product attached, and the badge is refreshed at
        // once.
        binding.btnAddCart.setOnClickListener(view -> {
            if (product.getPrice().getStock() >= 1) {
                if (SessionManager.getInstance(this).isLoggedIn()) {
                    progressDialog.show();
                    cartItems = new ArrayList<>();
                    cartItems.add(new CartItem(product.getPrice().getId(), 1));
                    productViewModel.addToCart(new Gson().toJson(cartItems));
                } else {
                    cartItems = new ArrayList<>();
                    cartItems.add(new CartItem(product.getPrice().getId(), 1, product));
                    Utils.addItemToLocalCart(this, cartItems);
                    setupCart();
                }
            } else Utils.showMessage(this, getString(R.string.msg_out_of_stock));
        });

        // The server's cart is stored in the session so that setupCart reads the new item count.
        productViewModel.cartData.observe(this, data -> {
            progressDialog.dismiss();
            SessionManager.getInstance(this).setCartData(data);

            setupCart();
        });
        // A deep link or slug registered an error observer in init; it is replaced, so each
        // message shows once.
        productViewModel.error.removeObservers(this);
        productViewModel.error.observe(this, s -> {
            progressDialog.dismiss();
            Utils.showMessage(this, s);
        });

        binding.toolbar.ivCart.setOnClickListener(view -> startActivity(new Intent(this, CartActivity.class)));
        // Only a stock of exactly zero hides the button. Any other value, including a fraction
        // below 1, shows it, and the tap handler then reports the product as out of stock.
        if (product.getPrice().getStock() == 0.0)
            binding.btnAddCart.setVisibility(View.GONE);
        else binding.btnAddCart.setVisibility(View.VISIBLE);

    }

    /**
     * The badge shows the stored item count and is hidden when no cart is stored or its count is
     * zero.
     */
    private void setupCart() {
        CartData cartData = SessionManager.getInstance(this).getCartData();
        if (cartData != null) {
            if (cartData.getNoOfItems() != 0) {
                getBinding().toolbar.tvCart.setText(String.format(Locale.getDefault(), "%d", cartData.getNoOfItems()));
                getBinding().toolbar.tvCart.setVisibility(View.VISIBLE);
            } else
                getBinding().toolbar.tvCart.setVisibility(View.GONE);
        } else
            getBinding().toolbar.tvCart.setVisibility(View.GONE);
    }

    /**
     * Fills the image pager and keeps the page indicator on the selected page. banners is passed
     * to the adapter unchanged; this screen always passes null.
     */
    private void setBanner(List<String> images, List<Banner> banners) {
        // An empty list gets a fixed fallback image URL, so the pager and indicator have one page;
        // the entry is added to the caller's list.
        if (images.size() == 0)
            images.add("https://jpeg.org/images/jbig-home.jpg");

        getBinding().pageIndicatorView.setCount(images.size());
        SliderImageAdapter adapter = new SliderImageAdapter(this, images, banners, false);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getBinding().pageIndicatorView.setSelection(position);
            }
        });

    }

    /**
     * Once a product is known, reloads the first page of reviews. Also refreshes the cart badge,
     * which may have changed while another screen was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (product != null)
            productViewModel.getReviews(1, product.getId());

        setupCart();
    }

    /**
     * Returns a drawable at once. Level 0 is the placeholder, sized to the description's current
     * width, which is 0 before layout, and 150dp tall. LoadImage later adds the bitmap as level 1
     * and switches to it.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        empty = getResources().getDrawable(R.drawable.ic_contact);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, getBinding().tvDesc.getWidth(), Utils.pxFromDp(150));


        new ProductDetailsActivity.LoadImage().execute(source, d);

        return d;
    }

    /**
     * Receives the image URL and the LevelListDrawable as its two parameters, downloads and
     * decodes the image in the background, and updates the drawable on the main thread.
     */
    private class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // Kept in a field because onPostExecute receives only the bitmap but must update this
            // drawable.
            mDrawable = (LevelListDrawable) params[1];


            try (InputStream is = new URL(source).openStream()) {
                // If the data can't be decoded, the result is null, the same as an IOException,
                // and the placeholder stays. The stream is closed either way.
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The bounds become the bitmap's pixel size, replacing the placeholder's
                // width-by-150dp box.
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);

                // Setting the same text again makes the TextView redraw with the loaded image
                CharSequence t = getBinding().tvDesc.getText();
                getBinding().tvDesc.setText(t);
            }
        }
    }

}
