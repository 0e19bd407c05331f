/*
 * User profile parsed by Gson from one JSON object, with personal fields and shop and registration
 * fields. Which of them the server fills is not decided here. Every field is a read-only String
 * except the Integer id, so dates such as DOB and anniversary_date arrive unparsed. A key missing
 * from the JSON leaves the matching getter returning null.
 */
package com.brilezo.axiosdemo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("DOB")
    @Expose
    private String DOB;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("other")
    @Expose
    private String other;
    @SerializedName("registration_no")
    @Expose
    private String registrationNo;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("manager_name")
    @Expose
    private String managerName;
    @SerializedName("drug_licenses_no")
    @Expose
    private String drugLicensesNo;
    @SerializedName("gumasta_dhara_no")
    @Expose
    private String gumastaDharaNo;
    @SerializedName("gst_no")
    @Expose
    private String gstNo;
    @SerializedName("pan_number")
    @Expose
    private String panNumber;
    @SerializedName("anniversary_date")
    @Expose
    private String anniversaryDate;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * type is a free string from the server; nothing here restricts its values.
     */
    public String getType() {
        return type;
    }

    public String getDOB() {
        return DOB;
    }

    public String getGender() {
        return gender;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDegree() {
        return degree;
    }

    public String getOther() {
        return other;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getDrugLicensesNo() {
        return drugLicensesNo;
    }

    public String getGumastaDharaNo() {
        return gumastaDharaNo;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }
}
