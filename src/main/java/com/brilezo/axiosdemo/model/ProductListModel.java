/*
 * Gson mapping of one product in a list response: id, name, price, type and its images, using the
 * productdetail Image type. Price stays a string as received. getImages returns the stored list
 * itself, or null when the JSON has no images key.
 */
package com.brilezo.axiosdemo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brilezo.axiosdemo.model.productdetail.Image;

import java.util.List;

public class ProductListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("images")
    @Expose
    private List<Image> images;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public List<Image> getImages() {
        return images;
    }
}
