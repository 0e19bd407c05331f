/*
 * Read-only Gson mapping of one points entry with its points, reason, type and creation time, all
 * kept as strings exactly as the JSON sent them, so any numeric use must parse points first.
 */
package com.brilezo.axiosdemo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PPCreditPoints {

    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getPoints() {
        return points;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
