/*
 * Holds free text in a package-private field that Notes$$Parcelable sets directly; isEmpty treats
 * null and empty text alike.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Notes implements Serializable {
    static final long serialVersionUID = 1L;

    String text;

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    public void setText(String text) {
        this.text = text;
    }
}
