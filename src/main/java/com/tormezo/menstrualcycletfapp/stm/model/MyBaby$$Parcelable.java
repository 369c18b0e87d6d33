/*
 * Converts a MyBaby to and from an Android Parcel for the Parceler library. The CREATOR rebuilds
 * an instance through read, and writeToParcel passes the wrapped instance to write. Each of these
 * calls starts a fresh IdentityCollection, so an instance met again within one pass is sent only
 * as its identity. read must consume values in exactly the order write emits them: identity,
 * kicking, hiccup, nameOfDay, list size, then a flag and a value for each list entry.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MyBaby$$Parcelable
implements Parcelable,
ParcelWrapper<MyBaby>
{
    /**
     * Android uses this to rebuild the wrapper from a Parcel, and getParcel on the result returns
     * the rebuilt MyBaby.
     */
    public static final Parcelable.Creator<MyBaby$$Parcelable> CREATOR = new Parcelable.Creator<MyBaby$$Parcelable>(){

        public MyBaby$$Parcelable createFromParcel(Parcel parcel) {
            return new MyBaby$$Parcelable(MyBaby$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MyBaby$$Parcelable[] newArray(int size) {
            return new MyBaby$$Parcelable[size];
        }
    };
    private MyBaby myBaby$$0;

    public MyBaby$$Parcelable(MyBaby myBaby) {
        this.myBaby$$0 = myBaby;
    }

    public static MyBaby read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map was met earlier in this pass, so its instance is
        // returned. If that instance is still only reserved, its own fields are still being read,
        // so the loop is rejected rather than handing back a half-built object.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyBaby)identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        MyBaby myBaby = new MyBaby();
        // The instance is stored under the written identity only after all fields are set.
        identityMap.put(reservation, myBaby);
        boolean kicking = parcel.readInt() == 1;
        myBaby.kicking = kicking;
        myBaby.hiccup = parcel.readInt() == 1;
        myBaby.nameOfDay = parcel.readString();
        // A size of -1 leaves movements null, and a size of 0 gives an empty list. For example,
        // the ints 2, 1, 3, -1 read back as [3, null].
        int size = parcel.readInt();
        ArrayList<Integer> movements = null;
        if (size >= 0) {
            ArrayList<Integer> arrayList = new ArrayList<Integer>(size);
            int i = 0;
            do {
                movements = arrayList;
                if (i >= size) break;
                // Each entry is a flag followed, when the flag is not negative, by the value. A
                // negative flag means a null entry, and no value follows it.
                Integer value = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
                arrayList.add(value);
                ++i;
            } while (true);
        }
        myBaby.movements = movements;
        identityMap.put(identity, myBaby);
        return myBaby;
    }

    public static void write(MyBaby myBaby, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not been written in this pass. Otherwise only its
        // identity is written, and read returns the instance it already rebuilt.
        int identity = identityMap.getKey(myBaby);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(myBaby));
            parcel.writeInt(myBaby.kicking ? 1 : 0);
            parcel.writeInt(myBaby.hiccup ? 1 : 0);
            parcel.writeString(myBaby.nameOfDay);
            ArrayList<Integer> movements = myBaby.movements;
            if (movements == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(movements.size());
                Iterator<Integer> iterator = myBaby.movements.iterator();
                while (iterator.hasNext()) {
                    Integer value = iterator.next();
                    if (value == null) {
                        parcel.writeInt(-1);
                        continue;
                    }
                    parcel.writeInt(1);
                    parcel.writeInt(value);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MyBaby getParcel() {
        return this.myBaby$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        MyBaby$$Parcelable.write(this.myBaby$$0, parcel, flags, new IdentityCollection());
    }
}
