/*
 * Carries one account-closing rule between components as a Parcelable. writeToParcel writes title,
 * state, errortitle and message in that order, and the Parcel constructor reads them back in the
 * same order. Because the two orders must match, a new field has to be added at the same position
 * in both.
 */
package com.landetia.home.core.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rule checked before an account may be closed: state 0 means it is met; otherwise errortitle
 * and message say why not.
 */
public class RegulationBean implements Parcelable {

    private String title;
    private int state;
    private String errortitle;
    private String message;

    /**
     * Each read must have the type and position of the matching write; a mismatch shifts every
     * later field.
     */
    protected RegulationBean(Parcel in) {
        title = in.readString();
        state = in.readInt();
        errortitle = in.readString();
        message = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this public static field named CREATOR to rebuild
     * instances and arrays.
     */
    public static final Creator<RegulationBean> CREATOR = new Creator<RegulationBean>() {
        @Override
        public RegulationBean createFromParcel(Parcel in) {
            return new RegulationBean(in);
        }

        @Override
        public RegulationBean[] newArray(int size) {
            return new RegulationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(state);
        dest.writeString(errortitle);
        dest.writeString(message);
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public String getErrortitle() {
        return errortitle;
    }

    public String getMessage() {
        return message;
    }
}
