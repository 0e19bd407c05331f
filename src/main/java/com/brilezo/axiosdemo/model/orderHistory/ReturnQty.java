/*
 * Quantity held as a String and tied to a product id and an order-detail id. Unlike the other
 * order types it is built in code through its constructor and is not Parcelable, and only qty can
 * be changed afterwards.
 */
package com.brilezo.axiosdemo.model.orderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnQty {

    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("order_detail_id")
    @Expose
    private Integer order_detail_id;

    public ReturnQty(String qty, Integer productId, Integer order_detail_id) {
        this.qty = qty;
        this.productId = productId;
        this.order_detail_id = order_detail_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getOrder_detail_id() {
        return order_detail_id;
    }
}
