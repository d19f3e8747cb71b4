/*
 * Shows a styled dialog where the user enters a comment and a star rating. On a valid submit it
 * rounds the rating, hides the keyboard, passes both values to the registered IReview listener and
 * closes.
 */
package com.norrevio.justpiece.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.DialogRatingBinding;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

public class RatingDialog extends Dialog {
    private Activity context;
    private IReview iReview;
    private DialogRatingBinding binding;
    private int rating;
    private String comment;

    public RatingDialog(Activity context) {

        super(context,R.style.YourDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=DialogRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The language is lower-cased first, so "AR" also matches. A negative X scale mirrors the
        // stars so they fill from the right.
        if (SessionManager.getInstance(getContext()).getLanguage().toLowerCase().equals("ar")) {

            binding.ratingBar.setScaleX(-1);

        }
        binding.btnRate.setOnClickListener(v->{
            // Checks run in order: a blank comment gets a field error first, and only then is a
            // rating under one star rejected with a message.
            if (binding.etComment.getText().toString().trim().isEmpty())
                binding.etComment.setError(context.getString(R.string.enter_comment));
            else if (binding.ratingBar.getRating()<1)
                Utils.showMessage(context,context.getString(R.string.rate_msg));
            else {
                // Half stars are rounded to a whole number, so 3.5 becomes 4 and 2.4 becomes 2.
                rating=Math.round(binding.ratingBar.getRating());
                comment=binding.etComment.getText().toString();
                Utils.hideKeyboard(context);
                // The listener is called directly, so setIReview must be called before the user
                // can submit.
                iReview.onReviewAdded(rating,comment);
                dismiss();
            }
        });
    }

    public void setIReview(IReview iReview) {
        this.iReview = iReview;
    }

    public interface IReview {
        void onReviewAdded(int rating,String comment);
    }
}
