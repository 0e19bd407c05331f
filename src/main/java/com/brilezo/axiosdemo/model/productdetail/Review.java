/*
 * Gson model of one product review: reviewer name, rating and review text, each bound to the JSON
 * key of the same name.
 */
package com.brilezo.axiosdemo.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("review")
    @Expose
    private String review;

    public String getName() {
        return name;
    }

    public Float getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }
}
