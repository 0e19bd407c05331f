/*
 * Holds the server URLs, string keys and user type names shared across the app, plus small helpers
 * that check an email address and turn codes into display labels.
 */
package com.brilezo.axiosdemo.api;

import android.text.TextUtils;
import android.util.Patterns;

public class Const {

    /**
     * Base URL handed to Retrofit in ApiService; it must end in a slash.
     */
    public static final String URL = "http://shop.example/api/";
    public static final String ABOUTUSURL = "http://shop.example/";
    public static final String URLVERSION = "http://vendor.example/beta";
    public static final String IMAGEURL = "http://shop.example/uploads/user-images/";
    public static final String BURL = "http://shop.example/";
    public static final String FORGOTPASSWEBVIEWURL = "http://shop.example/";

    public static final String BUCKET_NAME = "example-bucket";

    public static final String FIRST_TIME = "FIRST_TIME";
    public static final String POOL_ID = "YOUR_IDENTITY_POOL_ID";

    /**
     * User type values; getReplaceType compares against CHEMIST.
     */
    public static final String PETIENT = "patient";
    public static final String DOCTOR = "doctor";
    public static final String CHEMIST = "chemist";
    public static final String PP = "pp";

    /**
     * Returns false for null or empty input; otherwise the whole sequence must match Android's
     * EMAIL_ADDRESS pattern, not just a part of it.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !(target == null || TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Only an exact match with CHEMIST changes the value, so "chemist" becomes "Retail" and
     * "doctor" comes back unchanged. type must not be null, because equals is called on it.
     */
    public static String getReplaceType(String type) {
        String replaceType = type;
        if (type.equals(CHEMIST)) {
            replaceType = "Retail";
        }
        return replaceType;
    }

    /**
     * Maps a code from "0" to "9" to a product form, for example "2" gives "Syrup"; any other code
     * returns the empty string. A null value throws NullPointerException, since Java cannot switch
     * on a null String.
     */
    public static String getProductType(String value) {

        String productType = "";
        switch (value) {
            case "0":
                productType = "Tablet";
                break;
            case "1":
                productType = "Capsule";
                break;
            case "2":
                productType = "Syrup";
                break;
            case "3":
                productType = "Spray";
                break;
            case "4":
                productType = "Ointment";
                break;
            case "5":
                productType = "Gel";
                break;
            case "6":
                productType = "Liniment";
                break;
            case "7":
                productType = "Oil";
                break;
            case "8":
                productType = "Veg.Capsule";
                break;
            case "9":
                productType = "Soft Gelatin Capsule";
                break;
        }
        return productType;

    }
}
