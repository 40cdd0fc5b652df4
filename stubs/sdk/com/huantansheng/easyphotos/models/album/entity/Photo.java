// Stand-in for EasyPhotos' Photo (not served here): a picked picture, Parcelable so it travels in the result Intent.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the path is kept and parcelled; EasyPhotos' Photo also carries the name, size, width,
 * height and type of the picture.
 */
public class Photo implements Parcelable {

    /**
     * Local file path of the picture.
     */
    public String path;

    public Photo(String path) {
        this.path = path;
    }

    protected Photo(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
