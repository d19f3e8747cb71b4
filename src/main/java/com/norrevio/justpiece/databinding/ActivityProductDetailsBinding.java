/*
 * Gives typed access to the views of the product details layout, so callers use fields instead of
 * repeated id lookups. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each required child by id, wraps the included toolbar in its own ToolbarBinding, and
 * builds one instance whose fields never change. If any id is missing, it throws a
 * NullPointerException that names that id. Callers attach or show getRoot(), the LinearLayout all
 * children were found under, and then read the public fields.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ui.customViews.WrapContentViewPagerWithSwipe;
import com.phillipcalvin.iconbutton.IconButton;
import com.rd.PageIndicatorView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; inflating again yields a new binding rather than updating this
 * one.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; its LinearLayout type must match the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkeletonLayout bannerSkeletonLayout;

  @NonNull
  public final IconButton btnAddCart;

  @NonNull
  public final ImageView ivGuaranteed;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvSpecs;

  /**
   * A nested binding built from the included toolbar rather than a View, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAboutLbl;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandLbl;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLbl;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMeasurement;

  @NonNull
  public final TextView tvMeasurement2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvOriginLbl;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReviewsLbl;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShipping2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLbl;

  @NonNull
  public final TextView tvWriteReview;

  /**
   * Held as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * A project view type, so any id or class change in the layout must stay in step with the type
   * bind expects for this field.
   */
  @NonNull
  public final WrapContentViewPagerWithSwipe viewPager;

  /**
   * Private and called only from bind after every argument has passed its null check, which is
   * what lets all fields carry NonNull.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SkeletonLayout bannerSkeletonLayout, @NonNull IconButton btnAddCart,
      @NonNull ImageView ivGuaranteed, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvSpecs,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAboutLbl, @NonNull TextView tvBrand,
      @NonNull TextView tvBrandLbl, @NonNull TextView tvCode, @NonNull TextView tvCodeLbl,
      @NonNull TextView tvDesc, @NonNull TextView tvMeasurement, @NonNull TextView tvMeasurement2,
      @NonNull TextView tvName, @NonNull TextView tvOrigin, @NonNull TextView tvOriginLbl,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvReviewsLbl,
      @NonNull TextView tvSeeAll, @NonNull TextView tvShipping, @NonNull TextView tvShipping2,
      @NonNull TextView tvType, @NonNull TextView tvTypeLbl, @NonNull TextView tvWriteReview,
      @NonNull View view, @NonNull View view2, @NonNull WrapContentViewPagerWithSwipe viewPager) {
    this.rootView = rootView;
    this.bannerSkeletonLayout = bannerSkeletonLayout;
    this.btnAddCart = btnAddCart;
    this.ivGuaranteed = ivGuaranteed;
    this.pageIndicatorView = pageIndicatorView;
    this.rvReviews = rvReviews;
    this.rvSpecs = rvSpecs;
    this.toolbar = toolbar;
    this.tvAboutLbl = tvAboutLbl;
    this.tvBrand = tvBrand;
    this.tvBrandLbl = tvBrandLbl;
    this.tvCode = tvCode;
    this.tvCodeLbl = tvCodeLbl;
    this.tvDesc = tvDesc;
    this.tvMeasurement = tvMeasurement;
    this.tvMeasurement2 = tvMeasurement2;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvOriginLbl = tvOriginLbl;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvReviewsLbl = tvReviewsLbl;
    this.tvSeeAll = tvSeeAll;
    this.tvShipping = tvShipping;
    this.tvShipping2 = tvShipping2;
    this.tvType = tvType;
    this.tvTypeLbl = tvTypeLbl;
    this.tvWriteReview = tvWriteReview;
    this.view = view;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a given parent only supplies layout params here, and the root
    // is added by hand below so bind still receives the inflated root instead of the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerSkeletonLayout;
      // findViewById searches rootView and its descendants and is cast to the declared type on
      // assignment; a view with this id but another class throws ClassCastException here instead
      // of being reported as missing.
      SkeletonLayout bannerSkeletonLayout = rootView.findViewById(id);
      if (bannerSkeletonLayout == null) {
        break missingId;
      }

      id = R.id.btnAddCart;
      IconButton btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.ivGuaranteed;
      ImageView ivGuaranteed = rootView.findViewById(id);
      if (ivGuaranteed == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = rootView.findViewById(id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rvSpecs;
      RecyclerView rvSpecs = rootView.findViewById(id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View and its children are resolved by ToolbarBinding.bind,
      // not by this method's checks.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAboutLbl;
      TextView tvAboutLbl = rootView.findViewById(id);
      if (tvAboutLbl == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandLbl;
      TextView tvBrandLbl = rootView.findViewById(id);
      if (tvBrandLbl == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLbl;
      TextView tvCodeLbl = rootView.findViewById(id);
      if (tvCodeLbl == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMeasurement;
      TextView tvMeasurement = rootView.findViewById(id);
      if (tvMeasurement == null) {
        break missingId;
      }

      id = R.id.tvMeasurement2;
      TextView tvMeasurement2 = rootView.findViewById(id);
      if (tvMeasurement2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvOriginLbl;
      TextView tvOriginLbl = rootView.findViewById(id);
      if (tvOriginLbl == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReviewsLbl;
      TextView tvReviewsLbl = rootView.findViewById(id);
      if (tvReviewsLbl == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = rootView.findViewById(id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvShipping2;
      TextView tvShipping2 = rootView.findViewById(id);
      if (tvShipping2 == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLbl;
      TextView tvTypeLbl = rootView.findViewById(id);
      if (tvTypeLbl == null) {
        break missingId;
      }

      id = R.id.tvWriteReview;
      TextView tvWriteReview = rootView.findViewById(id);
      if (tvWriteReview == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentViewPagerWithSwipe viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the cast assumes the layout's root is a
      // LinearLayout, and any other root type throws ClassCastException here even though all
      // children exist.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, bannerSkeletonLayout,
          btnAddCart, ivGuaranteed, pageIndicatorView, rvReviews, rvSpecs, binding_toolbar,
          tvAboutLbl, tvBrand, tvBrandLbl, tvCode, tvCodeLbl, tvDesc, tvMeasurement, tvMeasurement2,
          tvName, tvOrigin, tvOriginLbl, tvOriginalPrice, tvPrice, tvReviewsLbl, tvSeeAll,
          tvShipping, tvShipping2, tvType, tvTypeLbl, tvWriteReview, view, view2, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name so the error shows which view
    // is missing rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
