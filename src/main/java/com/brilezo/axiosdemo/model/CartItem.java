/*
 * Holds one cart line as Gson reads it from the server's JSON, with each field bound to a
 * snake_case key, and can be written to and rebuilt from an Android Parcel so it can travel
 * between components in an Intent or Bundle. writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order, because a Parcel keeps values by position, not by name.
 * CREATOR is the hook Android calls to rebuild instances. Numeric fields are boxed Integers, so a
 * key missing from the JSON leaves null rather than zero, and the parcel code keeps that null.
 */
package com.brilezo.axiosdemo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain getters and setters expose every field with no checks, so a value may be null.
 */
public class CartItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    /**
     * Price stays a String as received, so callers must parse it before doing arithmetic.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("to_whom")
    @Expose
    private String toWhom;
    @SerializedName("margin")
    @Expose
    private Integer margin;
    @SerializedName("offer")
    @Expose
    private Integer offer;
    @SerializedName("applied_margin")
    @Expose
    private Integer appliedMargin;
    @SerializedName("applied_offer")
    @Expose
    private Integer appliedOffer;
    @SerializedName("total_discount")
    @Expose
    private Integer totalDiscount;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("min_qty")
    @Expose
    private Integer minQty;
    @SerializedName("discount_qty")
    @Expose
    private Integer discountQty;
    @SerializedName("pp_qty")
    @Expose
    private Integer ppQty;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as a String like price, whatever form the server sends.
     */
    @SerializedName("gst")
    @Expose
    private String gst;

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getToWhom() {
        return toWhom;
    }

    public void setToWhom(String toWhom) {
        this.toWhom = toWhom;
    }

    public Integer getMargin() {
        return margin;
    }

    public void setMargin(Integer margin) {
        this.margin = margin;
    }

    public Integer getOffer() {
        return offer;
    }

    public void setOffer(Integer offer) {
        this.offer = offer;
    }

    public Integer getAppliedMargin() {
        return appliedMargin;
    }

    public void setAppliedMargin(Integer appliedMargin) {
        this.appliedMargin = appliedMargin;
    }

    public Integer getAppliedOffer() {
        return appliedOffer;
    }

    public void setAppliedOffer(Integer appliedOffer) {
        this.appliedOffer = appliedOffer;
    }

    public Integer getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Integer totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getMinQty() {
        return minQty;
    }

    public void setMinQty(Integer minQty) {
        this.minQty = minQty;
    }

    public Integer getDiscountQty() {
        return discountQty;
    }

    public void setDiscountQty(Integer discountQty) {
        this.discountQty = discountQty;
    }

    public Integer getPpQty() {
        return ppQty;
    }

    public void setPpQty(Integer ppQty) {
        this.ppQty = ppQty;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Integers go through writeValue, which writes a type tag so null is kept; Strings go through
     * writeString, which also records null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.productId);
        dest.writeString(this.price);
        dest.writeValue(this.qty);
        dest.writeString(this.toWhom);
        dest.writeValue(this.margin);
        dest.writeValue(this.offer);
        dest.writeValue(this.appliedMargin);
        dest.writeValue(this.appliedOffer);
        dest.writeValue(this.totalDiscount);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeValue(this.minQty);
        dest.writeValue(this.discountQty);
        dest.writeValue(this.ppQty);
        dest.writeString(this.image);
        // gst is written last, so the constructor must read it last too.
        dest.writeString(this.gst);
    }

    /**
     * Gson can build an instance through this no-argument constructor before filling the fields.
     */
    public CartItem() {
    }

    /**
     * Reads values in the same order writeToParcel wrote them; for example, reading price before
     * productId would put productId's value into the wrong field.
     */
    protected CartItem(Parcel in) {
        // readValue returns null for a null written by writeValue, and the cast to Integer passes
        // null through.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = in.readString();
        this.qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toWhom = in.readString();
        this.margin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.appliedMargin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.appliedOffer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalDiscount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readString();
        this.minQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discountQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ppQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image = in.readString();
        this.gst = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a CartItem from a
     * Parcel.
     */
    public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel source) {
            return new CartItem(source);
        }

        @Override
        public CartItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CartItem[size];
        }
    };
}
