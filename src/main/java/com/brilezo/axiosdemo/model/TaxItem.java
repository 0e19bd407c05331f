/*
 * Name and value pair parsed by Gson; value is a boxed Float, so it is null when the JSON omits
 * it.
 */
package com.brilezo.axiosdemo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private Float value;

    public String getName() {
        return name;
    }

    public Float getValue() {
        return value;
    }
}
