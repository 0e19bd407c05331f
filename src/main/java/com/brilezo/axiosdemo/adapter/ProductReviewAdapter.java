/*
 * RecyclerView adapter that binds each Review in the list given to its constructor to one inflated
 * row, writing the reviewer name, a star rating and the review text. The ViewHolder looks up these
 * views once per row. The list is kept by reference, so its current size drives getItemCount, and
 * a caller that changes it must notify the adapter.
 */
package com.brilezo.axiosdemo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.model.productdetail.Review;

import java.util.List;

/**
 * Lists a product's reviews: the reviewer's name, the rating and the review text.
 */
public class ProductReviewAdapter extends RecyclerView.Adapter<ProductReviewAdapter.ViewHolder> {

    /**
     * Backing list, stored exactly as passed in; a null list makes getItemCount throw.
     */
    List<Review> reviewList;

    public ProductReviewAdapter(List<Review> reviewList) {
        this.reviewList = reviewList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Review review = reviewList.get(position);
        holder.tvReviewName.setText(review.getName());
        // A null boxed rating would throw when unboxed for setRating, so it is shown as 0 stars
        // instead, e.g. a review with no rating shows an empty bar.
        holder.rbReviewRating.setRating(review.getRating() != null ? review.getRating() : 0);
        holder.tvReviewText.setText(review.getReview());
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReviewName, tvReviewText;
        RatingBar rbReviewRating;

        /**
         * Views are found once here and reused each time the holder is rebound to another
         * position.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvReviewName = itemView.findViewById(R.id.tvReviewName);
            rbReviewRating = itemView.findViewById(R.id.rbReviewRating);
            tvReviewText = itemView.findViewById(R.id.tvReviewText);
        }
    }
}
