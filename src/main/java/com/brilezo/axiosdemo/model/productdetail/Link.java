/*
 * Title and link pair parsed by Gson from a product's links array; both stay raw strings with only
 * getters.
 */
package com.brilezo.axiosdemo.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("link")
    @Expose
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
