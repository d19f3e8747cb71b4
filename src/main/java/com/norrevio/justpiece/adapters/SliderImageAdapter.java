/*
 * Supplies ViewPager pages for a list of image URLs, inflating one page per position and loading
 * its image with Glide. When isHome is false, a tap opens the whole image list in ImageViewer at
 * that page. On home, the banner at the same index in ad decides where a tap goes. A product URL
 * with a plain slug after "product/" opens ProductDetailsActivity with that slug, and any other
 * banner URL opens through Utils.openUrl. Because images and ad share the same index, on home each
 * image position needs a banner at that index.
 */
package com.norrevio.justpiece.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Banner;
import com.norrevio.justpiece.ui.productdetails.ProductDetailsActivity;
import com.norrevio.justpiece.utils.Utils;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.List;

public class SliderImageAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> images;
    private List<Banner> ad;
    /**
     * Holds the position last passed to setPrimaryItem, and is -1 before the first call.
     */
    private int mCurrentPosition = -1;
    private boolean isHome;

    public SliderImageAdapter(Context context, List<String> images, List<Banner> ad, boolean isHome) {
        this.context = context;
        this.images = images;
        this.ad = ad;
        this.isHome = isHome;
    }

    @Override
    public int getCount() {

        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns each page's root View as its key object, so an identity
        // comparison matches a view to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, and the view is attached by container.addView below.
        View view = layoutInflater.inflate(R.layout.slider_item, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.ic_product_placeholder))
                .load(images.get(position)).into(imageView);
        imageView.setOnClickListener(clickedView -> {
            if (!isHome) {
                new ImageViewer.Builder<>(context, images)
                        .setStartPosition(position)
                        .show();
            } else {
                if (ad.size() != 0 && ad.get(position).getUrl().contains("product/")) {
                    // index just past "product/" in the banner URL
                    int slugStart = ad.get(position).getUrl().lastIndexOf("product/") + 8;

                    // A slash or "filter?" anywhere after the slug start makes the banner open as
                    // a link. For example, ".../product/shoe" goes to product details with slug
                    // "shoe", while ".../product/shoe/reviews" opens through Utils.openUrl.
                    if (ad.get(position).getUrl().substring(slugStart).contains("/") || ad.get(position).getUrl().substring(slugStart).contains("filter?")) {
                        Utils.openUrl(context, ad.get(position).getUrl());
                    } else {
                        // Takes the text after the last slash, which is the slug itself when no
                        // slash follows "product/".
                        String slug = ad.get(position).getUrl().substring(ad.get(position).getUrl().lastIndexOf("/")).replace("/", "");
                        context.startActivity(new Intent(context, ProductDetailsActivity.class).putExtra("slug", slug));
                    }

                } else if (ad.size() != 0) {
                    Utils.openUrl(context, ad.get(position).getUrl());

                }
            }
        });
        // The returned view is the key that PagerAdapter later passes to destroyItem, which
        // removes this same view from the container.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
        }

    }
}
