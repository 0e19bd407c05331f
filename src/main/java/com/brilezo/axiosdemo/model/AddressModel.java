/*
 * Address record parsed by Gson from JSON keys such as "address_line_1" and "pin_code", and made
 * Parcelable so it can travel inside Intents or Bundles. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order with matching types. Android uses the CREATOR field
 * to rebuild instances.
 */
package com.brilezo.axiosdemo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;
    @SerializedName("street_address")
    @Expose
    private String streetAddress;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;

    public Integer getId() {
        return id;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so a null id survives the round trip; readValue
        // with a cast reverses it.
        dest.writeValue(this.id);
        dest.writeString(this.addressLine1);
        dest.writeString(this.streetAddress);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.pinCode);
    }

    /**
     * No-arg constructor that Gson uses; the fields stay null until JSON fills them.
     */
    public AddressModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * silently shifts values into the wrong fields.
     */
    protected AddressModel(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.addressLine1 = in.readString();
        this.streetAddress = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.pinCode = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; newArray supports unparceling typed arrays.
     */
    public static final Parcelable.Creator<AddressModel> CREATOR = new Parcelable.Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
