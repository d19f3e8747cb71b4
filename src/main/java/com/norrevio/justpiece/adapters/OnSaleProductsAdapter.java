/*
 * Shows discounted products as cards in one of two modes, chosen by the isHome constructor flag.
 * On the home screen each card gets a computed width and margins for a horizontal strip; on other
 * screens the add-to-cart button is resized and centred through a ConstraintSet. The rest of the
 * bind matches the horizontal on-sale adapter: Glide image, price text that depends on the country
 * code, optional old price and discount label, rating, stock state and guarantee badge. The card
 * opens the product details screen, and the add-to-cart button passes its product straight to the
 * listener set through setOnItemClickListener, with no login check.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.databinding.ItemOnSaleProductBinding;
import com.norrevio.justpiece.ui.productdetails.ProductDetailsActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;
import java.util.Locale;

public class OnSaleProductsAdapter extends RecyclerView.Adapter<OnSaleProductsAdapter.ViewHolder> {

    private Activity activity;
    private List<Product> products;
    /**
     * This adapter's add-to-cart listener; each screen sets its own.
     */
    private SingleClickListener sClickListener;
    private boolean isList;
    /**
     * Set once in the constructor; on every bind it chooses between the home sizing and the
     * ConstraintSet change.
     */
    private boolean isHome;


    public OnSaleProductsAdapter(Activity activity, List<Product> products, boolean isHome) {
        this.activity = activity;
        this.products = products;
        this.isHome = isHome;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemOnSaleProductBinding binding = ItemOnSaleProductBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Product product = products.get(position);

        if (isHome) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int width = 0;
            // Width in pixels from the current display: a 1200 px tablet gives 1200 / 3 = 400 px,
            // and a 1080 px phone gives 1080 / 2 - 100 = 440 px.
            if (Utils.isTablet(activity))
                width = windowManager.getDefaultDisplay().getWidth() / 3;
            else
                width = (windowManager.getDefaultDisplay().getWidth() / 2) - 100;

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The first card gets a 24dp leading margin and later cards get 12dp, so the strip
            // starts with a wider inset than the gaps between cards. Start and end margins are set
            // after setMargins so the inset also lands on the leading side in right-to-left
            // layouts.
            if (position == 0) {
                layoutParams.setMargins(Utils.pxFromDp(24), Utils.pxFromDp(16), Utils.pxFromDp(4), Utils.pxFromDp(8));
                layoutParams.setMarginStart(Utils.pxFromDp(24));
                layoutParams.setMarginEnd(Utils.pxFromDp(4));
            } else {
                layoutParams.setMargins(Utils.pxFromDp(12), Utils.pxFromDp(16), Utils.pxFromDp(4), Utils.pxFromDp(8));
                layoutParams.setMarginStart(Utils.pxFromDp(12));
                layoutParams.setMarginEnd(Utils.pxFromDp(4));
            }
            // Keeps every home card at least 200dp tall while its width is fixed.
            holder.binding.cvOnSale.setMinHeight(Utils.pxFromDp(200));
            holder.binding.cvOnSale.setLayoutParams(layoutParams);
        } else {
            // Finds the card root by id and rewrites its constraints on every bind. clone copies
            // the current constraints, the edits centre the button with a bias of 0.5 and fix its
            // size at 120 by 25dp, and applyTo writes them back.
            ConstraintLayout layout = holder.itemView.findViewById(R.id.cvOnSale);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.setHorizontalBias(R.id.btnAddCart, 0.5f);
            constraintSet.constrainWidth(R.id.btnAddCart, Utils.pxFromDp(120));
            constraintSet.constrainHeight(R.id.btnAddCart, Utils.pxFromDp(25));

            constraintSet.applyTo(layout);
        }

        Glide.with(activity)
                .load(product.getMainImage())
                .apply(new RequestOptions().error(R.drawable.ic_product_placeholder))
                .into(holder.binding.ivProductImage);

        holder.binding.tvTitle.setText(product.getTitle());
        // An "eg" country code, compared after lowercasing, puts the formatted amount before the
        // currency; any other code puts the currency first.
        String priceFormat = Utils.getPriceFormat(product.getPrice().getSalePrice());
        if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg"))
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s", priceFormat,
                    SessionManager.getInstance(activity).getCurrency()));
        else
            holder.binding.tvPrice.setText(String.format(Locale.getDefault(), "%s %s",
                    SessionManager.getInstance(activity).getCurrency(), priceFormat));


        // A zero discount also clears the old price text before hiding it. Visibility is set in
        // both branches so a recycled holder never shows the previous product's discount.
        if (product.getPrice().getDiscountPercentage() == 0.0) {
            holder.binding.tvOldPrice.setText("");
            holder.binding.tvOffer.setVisibility(View.GONE);
            holder.binding.tvOldPrice.setVisibility(View.GONE);
            holder.binding.oldPriceView.setVisibility(View.GONE);
        } else {
            if (SessionManager.getInstance(activity).getCountryCode().toLowerCase().equals("eg"))
                holder.binding.tvOldPrice.setText(String.format(Locale.getDefault(), "%s %s",
                        Utils.getPriceFormat(product.getPrice().getOriginalPrice()),
                        SessionManager.getInstance(activity).getCurrency()));
            else
                holder.binding.tvOldPrice.setText(String.format(Locale.getDefault(), "%s %s",
                        SessionManager.getInstance(activity).getCurrency(),
                        Utils.getPriceFormat(product.getPrice().getOriginalPrice())));
            holder.binding.tvOffer.setVisibility(View.VISIBLE);
            holder.binding.tvOldPrice.setVisibility(View.VISIBLE);
            holder.binding.oldPriceView.setVisibility(View.VISIBLE);
        }

        // Written even when tvOffer is hidden, in the form "<percentage>% " followed by the
        // R.string.off text.
        holder.binding.tvOffer.setText(String.format("%s%% %s",
                Utils.getPriceFormat(product.getPrice().getDiscountPercentage()),
                activity.getString(R.string.off)));
        holder.binding.ratingBar.setRating(product.getAvgRate());

        // Zero stock hides the button with INVISIBLE, which keeps its space in the layout, and
        // disables it.
        if (product.getPrice().getStock() == 0) {
            holder.binding.tvOutStock.setVisibility(View.VISIBLE);
            holder.binding.btnAddCart.setVisibility(View.INVISIBLE);
            holder.binding.btnAddCart.setEnabled(false);
        } else {
            holder.binding.tvOutStock.setVisibility(View.GONE);
            holder.binding.btnAddCart.setVisibility(View.VISIBLE);
            holder.binding.btnAddCart.setEnabled(true);
        }

        if (product.getGuaranteed())
            holder.binding.ivGuaranteed.setVisibility(View.VISIBLE);
        else
            holder.binding.ivGuaranteed.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity,
                ProductDetailsActivity.class).putExtra("product", product)));

        // The listener receives the product bound at this position on this bind.
        holder.binding.btnAddCart.setOnClickListener(view -> {
            sClickListener.onItemClickListener(product);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClickListener(SingleClickListener sClickListener) {
        this.sClickListener = sClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemOnSaleProductBinding binding;

        ViewHolder(ItemOnSaleProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SingleClickListener {
        void onItemClickListener(Product product);
    }
}
