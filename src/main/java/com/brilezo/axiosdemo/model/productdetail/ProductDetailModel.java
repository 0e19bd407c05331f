/*
 * Full product record parsed by Gson from one JSON object: descriptive text, stock quantities,
 * margin and offer figures for each audience, and nested lists of links, reviews and images. It
 * has only getters and does not implement Parcelable. The review list has the List<Review> type
 * that ProductReviewAdapter takes. Its image entries use the same Image type as the list and order
 * models.
 */
package com.brilezo.axiosdemo.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Price is a string as sent, while the quantities below are boxed Integers; any arithmetic
     * must parse price first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("packing_size")
    @Expose
    private String packingSize;
    @SerializedName("case_size")
    @Expose
    private String caseSize;
    /**
     * mfd_date stays an unparsed string.
     */
    @SerializedName("mfd_date")
    @Expose
    private String mfdDate;
    @SerializedName("dosage")
    @Expose
    private String dosage;
    @SerializedName("indication")
    @Expose
    private String indication;
    @SerializedName("contra_indication")
    @Expose
    private String contraIndication;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Quantity fields are boxed, so each is null when its key is missing; unboxing one directly,
     * e.g. int q = getMinQty(), would then throw.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("min_qty")
    @Expose
    private Integer minQty;
    @SerializedName("pp_qty")
    @Expose
    private Integer ppQty;
    @SerializedName("discount_qty")
    @Expose
    private Integer discountQty;
    /**
     * There are four margin fields and four offer fields, one for each suffix: doctor, chemist,
     * patient and pp. Choosing which one applies is left to callers.
     */
    @SerializedName("margin_for_doctor")
    @Expose
    private Integer marginForDoctor;
    @SerializedName("margin_for_chemist")
    @Expose
    private Integer marginForChemist;
    @SerializedName("margin_for_patient")
    @Expose
    private Integer marginForPatient;
    @SerializedName("margin_for_pp")
    @Expose
    private Integer marginForPp;
    @SerializedName("offer_for_doctor")
    @Expose
    private Integer offerForDoctor;
    @SerializedName("offer_for_chemist")
    @Expose
    private Integer offerForChemist;
    @SerializedName("offer_for_patient")
    @Expose
    private Integer offerForPatient;
    @SerializedName("offer_for_pp")
    @Expose
    private Integer offerForPp;
    /**
     * Lists keep the JSON array order; a missing key leaves a list null rather than empty.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links;
    /**
     * The JSON key is the singular review, though it holds a list.
     */
    @SerializedName("review")
    @Expose
    private List<Review> review;
    @SerializedName("images")
    @Expose
    private List<Image> images;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getPackingSize() {
        return packingSize;
    }

    public String getCaseSize() {
        return caseSize;
    }

    public String getMfdDate() {
        return mfdDate;
    }

    public String getDosage() {
        return dosage;
    }

    public String getIndication() {
        return indication;
    }

    public String getContraIndication() {
        return contraIndication;
    }

    public String getNote() {
        return note;
    }

    public Integer getQty() {
        return qty;
    }

    public Integer getMinQty() {
        return minQty;
    }

    public Integer getPpQty() {
        return ppQty;
    }

    public Integer getDiscountQty() {
        return discountQty;
    }

    public Integer getMarginForDoctor() {
        return marginForDoctor;
    }

    public Integer getMarginForChemist() {
        return marginForChemist;
    }

    public Integer getMarginForPatient() {
        return marginForPatient;
    }

    public Integer getMarginForPp() {
        return marginForPp;
    }

    public Integer getOfferForDoctor() {
        return offerForDoctor;
    }

    public Integer getOfferForChemist() {
        return offerForChemist;
    }

    public Integer getOfferForPatient() {
        return offerForPatient;
    }

    public Integer getOfferForPp() {
        return offerForPp;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Review> getReview() {
        return review;
    }

    public List<Image> getImages() {
        return images;
    }
}
