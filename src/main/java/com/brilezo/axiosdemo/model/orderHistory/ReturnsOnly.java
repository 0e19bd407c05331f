/*
 * Returned part of an order as parsed by Gson: the product, the returned quantity and the returned
 * amount. It is Parcelable because OrderHistory writes its list of these with writeTypedList. The
 * Parcel constructor must read productOnly, returnQty and returnAmount in the order they are
 * written.
 */
package com.brilezo.axiosdemo.model.orderHistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnsOnly implements Parcelable {

    @SerializedName("product_only")
    @Expose
    private Product productOnly;
    @SerializedName("return_qty")
    @Expose
    private Integer returnQty;
    /**
     * This amount is a Float while OrderHistory's amounts are Doubles; writeValue tags it as a
     * Float, so the cast on read must stay Float to match.
     */
    @SerializedName("return_amount")
    @Expose
    private Float returnAmount;

    public Product getProductOnly() {
        return productOnly;
    }

    public Integer getReturnQty() {
        return returnQty;
    }

    public Float getReturnAmount() {
        return returnAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.productOnly, flags);
        dest.writeValue(this.returnQty);
        dest.writeValue(this.returnAmount);
    }

    public ReturnsOnly() {
    }

    protected ReturnsOnly(Parcel in) {
        this.productOnly = in.readParcelable(Product.class.getClassLoader());
        this.returnQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returnAmount = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReturnsOnly> CREATOR = new Parcelable.Creator<ReturnsOnly>() {
        @Override
        public ReturnsOnly createFromParcel(Parcel source) {
            return new ReturnsOnly(source);
        }

        @Override
        public ReturnsOnly[] newArray(int size) {
            return new ReturnsOnly[size];
        }
    };
}
