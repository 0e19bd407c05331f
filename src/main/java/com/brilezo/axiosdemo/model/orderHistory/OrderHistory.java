/*
 * One past order as parsed by Gson, holding status strings, a set of Double money amounts, and two
 * nested lists: details for the ordered lines and returns_only for returned ones. It is
 * Parcelable. Its Parcel constructor rebuilds the lists through Detail.CREATOR and
 * ReturnsOnly.CREATOR, which in turn rebuild each line's Product. writeToParcel and the
 * constructor must stay in step across all eighteen fields, because a Parcel carries no field
 * names.
 */
package com.brilezo.axiosdemo.model.orderHistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderHistory implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Status fields are kept as raw server strings; nothing here checks or maps their values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("delivery_status")
    @Expose
    private String deliveryStatus;
    /**
     * The field name follows the JSON key paymentmode as it stands.
     */
    @SerializedName("paymentmode")
    @Expose
    private String paymentmode;
    @SerializedName("payment_response")
    @Expose
    private String paymentResponse;
    @SerializedName("return_status")
    @Expose
    private String returnStatus;
    @SerializedName("refund_status")
    @Expose
    private String refundStatus;
    /**
     * Money amounts are boxed Doubles, so each may be null when its key is absent. No amount is
     * derived from another: payabletotal, for example, is taken as sent rather than computed from
     * grandtotal and appliedCredit.
     */
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("applied_margin_amount")
    @Expose
    private Double appliedMarginAmount;
    @SerializedName("applied_offer_amount")
    @Expose
    private Double appliedOfferAmount;
    @SerializedName("gst_amount")
    @Expose
    private Double gstAmount;
    @SerializedName("cd_amount")
    @Expose
    private Double cdAmount;
    @SerializedName("baseprice")
    @Expose
    private Double baseprice;
    @SerializedName("grandtotal")
    @Expose
    private Double grandtotal;
    @SerializedName("applied_credit")
    @Expose
    private Double appliedCredit;
    @SerializedName("payabletotal")
    @Expose
    private Double payabletotal;
    /**
     * Declared as ArrayList so the result of createTypedArrayList can be assigned without a cast;
     * Gson fills it from the JSON array.
     */
    @SerializedName("details")
    @Expose
    private ArrayList<Detail> details;
    @SerializedName("returns_only")
    @Expose
    private ArrayList<ReturnsOnly> returnsOnly;

    public Integer getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public String getPaymentResponse() {
        return paymentResponse;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public Double getMrp() {
        return mrp;
    }

    public Double getAppliedMarginAmount() {
        return appliedMarginAmount;
    }

    public Double getAppliedOfferAmount() {
        return appliedOfferAmount;
    }

    public Double getGstAmount() {
        return gstAmount;
    }

    public Double getCdAmount() {
        return cdAmount;
    }

    public Double getBaseprice() {
        return baseprice;
    }

    public Double getGrandtotal() {
        return grandtotal;
    }

    public Double getAppliedCredit() {
        return appliedCredit;
    }

    public Double getPayabletotal() {
        return payabletotal;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this order.
     */
    public ArrayList<Detail> getDetails() {
        return details;
    }

    public ArrayList<ReturnsOnly> getReturnsOnly() {
        return returnsOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings use writeString and boxed numbers use writeValue; the constructor reads each one
        // back with the matching call in the same position.
        dest.writeValue(this.id);
        dest.writeString(this.status);
        dest.writeString(this.deliveryStatus);
        dest.writeString(this.paymentmode);
        dest.writeString(this.paymentResponse);
        dest.writeString(this.returnStatus);
        dest.writeString(this.refundStatus);
        dest.writeValue(this.mrp);
        dest.writeValue(this.appliedMarginAmount);
        dest.writeValue(this.appliedOfferAmount);
        dest.writeValue(this.gstAmount);
        dest.writeValue(this.cdAmount);
        dest.writeValue(this.baseprice);
        dest.writeValue(this.grandtotal);
        dest.writeValue(this.appliedCredit);
        dest.writeValue(this.payabletotal);
        // writeTypedList writes a count and then each element's fields, without class names; a
        // null list is written as count -1 and reads back as null from createTypedArrayList.
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.returnsOnly);
    }

    public OrderHistory() {
    }

    protected OrderHistory(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.deliveryStatus = in.readString();
        this.paymentmode = in.readString();
        this.paymentResponse = in.readString();
        this.returnStatus = in.readString();
        this.refundStatus = in.readString();
        // readValue returns Object, so each number is cast back; a null written by writeValue
        // reads back as null.
        this.mrp = (Double) in.readValue(Double.class.getClassLoader());
        this.appliedMarginAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.appliedOfferAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.gstAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.cdAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.baseprice = (Double) in.readValue(Double.class.getClassLoader());
        this.grandtotal = (Double) in.readValue(Double.class.getClassLoader());
        this.appliedCredit = (Double) in.readValue(Double.class.getClassLoader());
        this.payabletotal = (Double) in.readValue(Double.class.getClassLoader());
        // The CREATOR passed in fixes the element type, since writeTypedList stored no class
        // names; swapping the two CREATORs would misread the data.
        this.details = in.createTypedArrayList(Detail.CREATOR);
        this.returnsOnly = in.createTypedArrayList(ReturnsOnly.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparceling, e.g. from getParcelableExtra.
     */
    public static final Parcelable.Creator<OrderHistory> CREATOR = new Parcelable.Creator<OrderHistory>() {
        @Override
        public OrderHistory createFromParcel(Parcel source) {
            return new OrderHistory(source);
        }

        @Override
        public OrderHistory[] newArray(int size) {
            return new OrderHistory[size];
        }
    };
}
