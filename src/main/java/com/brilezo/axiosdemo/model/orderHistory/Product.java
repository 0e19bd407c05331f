/*
 * Minimal product shape nested in order lines and returns, holding a name and an image list. It is
 * parsed by Gson and is Parcelable, so it can be written to a Parcel along with Detail or
 * ReturnsOnly. The image list is written with writeTypedList and rebuilt through Image.CREATOR, so
 * both methods must keep name first and images second.
 */
package com.brilezo.axiosdemo.model.orderHistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brilezo.axiosdemo.model.productdetail.Image;

import java.util.ArrayList;

public class Product implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images;

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.images);
    }

    public Product() {
    }

    protected Product(Parcel in) {
        this.name = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
