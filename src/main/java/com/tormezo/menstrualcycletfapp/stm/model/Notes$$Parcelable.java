/*
 * Converts a Notes to and from an Android Parcel for Parceler by writing an identity followed by
 * the text. The CREATOR and writeToParcel each start a new IdentityCollection, and read must
 * consume values in the same order that write emits them.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Notes$$Parcelable
implements Parcelable,
ParcelWrapper<Notes>
{
    public static final Parcelable.Creator<Notes$$Parcelable> CREATOR = new Parcelable.Creator<Notes$$Parcelable>(){

        public Notes$$Parcelable createFromParcel(Parcel parcel) {
            return new Notes$$Parcelable(Notes$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Notes$$Parcelable[] newArray(int size) {
            return new Notes$$Parcelable[size];
        }
    };
    private Notes notes$$0;

    public Notes$$Parcelable(Notes notes) {
        this.notes$$0 = notes;
    }

    public static Notes read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity seen earlier in this pass returns the instance already built, unless that
        // instance is still only reserved, in which case it throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Notes)identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Notes notes = new Notes();
        identityMap.put(reservation, notes);
        // Parcel strings can carry null, so a null text reads back as null.
        notes.text = parcel.readString();
        identityMap.put(identity, notes);
        return notes;
    }

    public static void write(Notes notes, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(notes);
        // A known instance is written only as its identity. Otherwise put assigns a new identity,
        // and the text follows it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(notes));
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
        Notes$$Parcelable.write(this.notes$$0, parcel, flags, new IdentityCollection());
    }
}
