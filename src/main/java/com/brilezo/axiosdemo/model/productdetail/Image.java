/*
 * Wraps one image string from a JSON images array, read by Gson under the key image. It is
 * Parcelable with a single string field, so image lists inside Product can be written with
 * writeTypedList and rebuilt via CREATOR.
 */
package com.brilezo.axiosdemo.model.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
    }

    public Image() {
    }

    protected Image(Parcel in) {
        this.image = in.readString();
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
