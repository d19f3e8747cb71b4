/*
 * Binds each Review to one row showing the reviewer's name, a star rating from the numeric rate, a
 * date formatted by Utils.getDate, and the review text. Whether a row's view element is shown
 * depends on the list size at bind time, so only the last position hides it.
 */
package com.norrevio.justpiece.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.data.models.Review;
import com.norrevio.justpiece.databinding.ItemReviewBinding;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {
    private List<Review> reviews;

    private Activity activity;


    public ReviewsAdapter(Activity activity, List<Review> reviews) {
        this.activity = activity;
        this.reviews = reviews;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReviewBinding binding = ItemReviewBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Review review = reviews.get(position);
        // Both branches set visibility because a recycled holder keeps whatever its previous bind
        // set. With 3 reviews, position 2 hides the element and positions 0 and 1 show it.
        if (position == reviews.size() - 1) {
            holder.binding.view.setVisibility(View.GONE);
        } else {
            holder.binding.view.setVisibility(View.VISIBLE);
        }
        holder.binding.tvName.setText(review.getUser().getName());
        // The rate is cast to float because RatingBar.setRating takes a float.
        holder.binding.ratingBar.setRating(((float) review.getRate()));
        holder.binding.tvTime.setText(Utils.getDate(review.getCreateDate()));
        holder.binding.tvReview.setText(review.getReview());

    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemReviewBinding binding;

        ViewHolder(ItemReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
