/*
 * Converts an OralContraceptives to and from an Android Parcel for Parceler. write emits the
 * instance's identity, then the types list as a size followed by a flag and a value for each
 * entry, and read consumes the same sequence to rebuild the list. Each top-level call starts a
 * fresh IdentityCollection, so an instance repeated within one pass is sent once and then
 * referenced by its identity.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OralContraceptives$$Parcelable
implements Parcelable,
ParcelWrapper<OralContraceptives>
{
    public static final Parcelable.Creator<OralContraceptives$$Parcelable> CREATOR = new Parcelable.Creator<OralContraceptives$$Parcelable>(){

        public OralContraceptives$$Parcelable createFromParcel(Parcel parcel) {
            return new OralContraceptives$$Parcelable(OralContraceptives$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OralContraceptives$$Parcelable[] newArray(int size) {
            return new OralContraceptives$$Parcelable[size];
        }
    };
    private OralContraceptives oralContraceptives$$0;

    public OralContraceptives$$Parcelable(OralContraceptives oralContraceptives) {
        this.oralContraceptives$$0 = oralContraceptives;
    }

    public static OralContraceptives read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // Reuses an instance finished earlier in this pass. An instance that is still reserved is
        // in the middle of its own read, so it is rejected.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OralContraceptives)identityMap.get(identity);
        }
        OralContraceptives oralContraceptives = new OralContraceptives();
        identityMap.put(identityMap.reserve(), oralContraceptives);
        // A size of -1 leaves types null and a size of 0 gives an empty list. A negative flag
        // before an entry means null, with no value following it.
        int size = parcel.readInt();
        ArrayList<Integer> arrayList = null;
        if (size >= 0) {
            arrayList = new ArrayList<Integer>(size);
            for (int i = 0; i < size; ++i) {
                Integer value = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
                arrayList.add(value);
            }
        }
        oralContraceptives.types = arrayList;
        identityMap.put(identity, oralContraceptives);
        return oralContraceptives;
    }

    public static void write(OralContraceptives oralContraceptives, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(oralContraceptives);
        // This instance was already written in this pass, so only its identity goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(oralContraceptives));
        ArrayList<Integer> types = oralContraceptives.types;
        // Writing -1 as the size tells read to leave types null.
        if (types == null) {
            parcel.writeInt(-1);
            return;
        }
        // For example, types [1, null, 3] writes 3, then 1, 1, then -1, then 1, 3.
        parcel.writeInt(types.size());
        Iterator<Integer> iterator = oralContraceptives.types.iterator();
        while (iterator.hasNext()) {
            Integer value = iterator.next();
            if (value == null) {
                parcel.writeInt(-1);
                continue;
            }
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OralContraceptives getParcel() {
        return this.oralContraceptives$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        OralContraceptives$$Parcelable.write(this.oralContraceptives$$0, parcel, flags, new IdentityCollection());
    }
}
