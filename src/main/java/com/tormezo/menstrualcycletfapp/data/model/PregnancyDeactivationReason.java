package com.tormezo.menstrualcycletfapp.data.model;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * Why a pregnancy was ended: 1 the baby was born, 2 miscarriage, 3 missed miscarriage,
 * 4 abortion, 0 not given. Stored inside PregnancyInfo as a serialized blob.
 */
@Parcel
public class PregnancyDeactivationReason implements Serializable {

    static final long serialVersionUID = 1L;

    int reason;

    public PregnancyDeactivationReason() {
    }

    public PregnancyDeactivationReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
