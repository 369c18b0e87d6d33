package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;
import org.parceler.d_2;

public class Notes$$Parcelable
implements Parcelable,
d_2<Notes>
{
    public static final Parcelable.Creator<Notes$$Parcelable> CREATOR = new Parcelable.Creator<Notes$$Parcelable>(){

        public Notes$$Parcelable createFromParcel(Parcel parcel) {
            return new Notes$$Parcelable(Notes$$Parcelable.read(parcel, new a_2()));
        }

        public Notes$$Parcelable[] newArray(int size) {
            return new Notes$$Parcelable[size];
        }
    };
    private Notes notes$$0;

    public Notes$$Parcelable(Notes notes) {
        this.notes$$0 = notes;
    }

    public static Notes read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Notes)identityMap.b(identity);
        }
        int reservation = identityMap.g();
        Notes notes = new Notes();
        identityMap.f(reservation, notes);
        notes.text = parcel.readString();
        identityMap.f(identity, notes);
        return notes;
    }

    public static void write(Notes notes, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(notes);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(notes));
            parcel.writeString(notes.text);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Notes getParcel() {
        return this.notes$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Notes$$Parcelable.write(this.notes$$0, parcel, flags, new a_2());
    }
}
