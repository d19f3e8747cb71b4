/*
 * Wraps the home screen's view tree, a NestedScrollView root, and exposes seven views as final
 * fields: the banner skeleton, the swipeable view pager and its page indicator, three
 * RecyclerViews and a see-all text. Both inflate overloads end in bind, which looks up each id
 * once in a fixed order and throws, naming the first absent view; bind can also wrap a tree
 * inflated elsewhere. Nothing is looked up after construction, so the fields belong to one tree
 * only.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ui.customViews.WrapContentViewPagerWithSwipe;
import com.rd.PageIndicatorView;

/**
 * Binds R.layout.fragment_home: the banner pager (inside its skeleton) with its indicator, and the
 * categories, featured and on-sale lists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, the type getRoot returns; bind's cast throws ClassCastException if the
   * root is of another type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * findViewById searches the whole subtree from the root, so views nested inside this layout are
   * still found directly.
   */
  @NonNull
  public final SkeletonLayout bannerSkeletonLayout;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvFeaturedProducts;

  @NonNull
  public final RecyclerView rvOnSaleProducts;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * The project's own pager type; a plain ViewPager under this id would throw ClassCastException
   * in bind.
   */
  @NonNull
  public final WrapContentViewPagerWithSwipe viewPager;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull SkeletonLayout bannerSkeletonLayout, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvFeaturedProducts,
      @NonNull RecyclerView rvOnSaleProducts, @NonNull TextView tvSeeAll,
      @NonNull WrapContentViewPagerWithSwipe viewPager) {
    this.rootView = rootView;
    this.bannerSkeletonLayout = bannerSkeletonLayout;
    this.pageIndicatorView = pageIndicatorView;
    this.rvCategories = rvCategories;
    this.rvFeaturedProducts = rvFeaturedProducts;
    this.rvOnSaleProducts = rvOnSaleProducts;
    this.tvSeeAll = tvSeeAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fragment passes its container here only for layout params; the fragment manager attaches
    // the view itself.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaches only when asked; parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order runs from bannerSkeletonLayout to viewPager; if pageIndicatorView and viewPager
    // are both absent, the message reports pageIndicatorView, because the block breaks at the
    // first null.
    missingId: {
      id = R.id.bannerSkeletonLayout;
      SkeletonLayout bannerSkeletonLayout = rootView.findViewById(id);
      if (bannerSkeletonLayout == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvFeaturedProducts;
      RecyclerView rvFeaturedProducts = rootView.findViewById(id);
      if (rvFeaturedProducts == null) {
        break missingId;
      }

      id = R.id.rvOnSaleProducts;
      RecyclerView rvOnSaleProducts = rootView.findViewById(id);
      if (rvOnSaleProducts == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentViewPagerWithSwipe viewPager =
          rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentHomeBinding((NestedScrollView) rootView, bannerSkeletonLayout,
          pageIndicatorView, rvCategories, rvFeaturedProducts, rvOnSaleProducts, tvSeeAll,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
