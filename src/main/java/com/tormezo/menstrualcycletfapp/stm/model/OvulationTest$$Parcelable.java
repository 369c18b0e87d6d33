/*
 * Converts an OvulationTest to and from an Android Parcel for Parceler. write emits the instance's
 * identity, then the results list as a size followed by a flag and a value for each entry, and
 * read consumes that sequence in the same order. The CREATOR and writeToParcel each start a new
 * IdentityCollection, so a repeated instance within one pass is sent only as its identity.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OvulationTest$$Parcelable
implements Parcelable,
ParcelWrapper<OvulationTest>
{
    public static final Parcelable.Creator<OvulationTest$$Parcelable> CREATOR = new Parcelable.Creator<OvulationTest$$Parcelable>(){

        public OvulationTest$$Parcelable createFromParcel(Parcel parcel) {
            return new OvulationTest$$Parcelable(OvulationTest$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OvulationTest$$Parcelable[] newArray(int size) {
            return new OvulationTest$$Parcelable[size];
        }
    };
    private OvulationTest ovulationTest$$0;

    public OvulationTest$$Parcelable(OvulationTest ovulationTest) {
        this.ovulationTest$$0 = ovulationTest;
    }

    public static OvulationTest read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // Returns the instance finished earlier in this pass. One that is still only reserved is
        // in the middle of being built, so it throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OvulationTest)identityMap.get(identity);
        }
        OvulationTest ovulationTest = new OvulationTest();
        identityMap.put(identityMap.reserve(), ovulationTest);
        // A size of -1 leaves results null. For example, the ints 2, 1, 1, -1 read back as
        // [POSITIVE, null].
        int size = parcel.readInt();
        ArrayList<Integer> arrayList = null;
        if (size >= 0) {
            arrayList = new ArrayList<Integer>(size);
            for (int i = 0; i < size; ++i) {
                Integer value = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
                arrayList.add(value);
            }
        }
        ovulationTest.results = arrayList;
        identityMap.put(identity, ovulationTest);
        return ovulationTest;
    }

    public static void write(OvulationTest ovulationTest, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(ovulationTest);
        // This instance was already written in this pass, so its identity alone stands for it.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(ovulationTest));
        ArrayList<Integer> results = ovulationTest.results;
        // Writing -1 as the size lets read restore a null list rather than an empty one.
        if (results == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(results.size());
        Iterator<Integer> iterator = ovulationTest.results.iterator();
        while (iterator.hasNext()) {
            Integer value = iterator.next();
            if (value == null) {
                parcel.writeInt(-1);
                continue;
            }
            // A non-null entry is written as flag 1 followed by the value; read only checks that
            // the flag is not negative.
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OvulationTest getParcel() {
        return this.ovulationTest$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        OvulationTest$$Parcelable.write(this.ovulationTest$$0, parcel, flags, new IdentityCollection());
    }
}
