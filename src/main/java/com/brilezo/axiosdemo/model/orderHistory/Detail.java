/*
 * One order line as parsed by Gson from an order's details array: ids, price as a string, ordered
 * and free quantities, timestamps and a nested Product. It is Parcelable so that an OrderHistory
 * holding these lines can go into Intents or Bundles. writeToParcel and the Parcel constructor
 * form a pair that must keep the same nine-field order. The nested Product is written through its
 * own Parcelable code.
 */
package com.brilezo.axiosdemo.model.orderHistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * qty and freeQuantity are separate boxed values, e.g. qty 10 with free_quantity 2 stays as
     * two fields; nothing here sums them, and either may be null.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("free_quantity")
    @Expose
    private Integer freeQuantity;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("product")
    @Expose
    private Product product;

    public Integer getId() {
        return id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public Integer getQty() {
        return qty;
    }

    public Integer getFreeQuantity() {
        return freeQuantity;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed number goes through writeValue, which records a type tag so that both null
        // and non-null values round-trip.
        dest.writeValue(this.id);
        dest.writeValue(this.orderId);
        dest.writeValue(this.productId);
        dest.writeString(this.price);
        dest.writeValue(this.qty);
        dest.writeValue(this.freeQuantity);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        // writeParcelable stores Product's class name ahead of its fields so readParcelable can
        // find the CREATOR; a null product reads back as null.
        dest.writeParcelable(this.product, flags);
    }

    /**
     * Needed by Gson and left empty; Parcel data goes through the protected constructor instead.
     */
    public Detail() {
    }

    protected Detail(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = in.readString();
        this.qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        // The class loader passed here lets readParcelable resolve Product from the class name
        // written with it.
        this.product = in.readParcelable(Product.class.getClassLoader());
    }

    public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel source) {
            return new Detail(source);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
