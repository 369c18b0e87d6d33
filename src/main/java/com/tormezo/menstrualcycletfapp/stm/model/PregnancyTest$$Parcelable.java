/*
 * Moves a PregnancyTest, which holds only a list of Integer results, in and out of an Android
 * Parcel. write emits an identity int, then the list size or -1 for a null list, then each entry
 * as a marker followed by its value; read reverses those steps in the same order and keeps nulls
 * at both levels.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PregnancyTest$$Parcelable implements Parcelable, ParcelWrapper<PregnancyTest>
{

    private PregnancyTest pregnancyTest$$0;

    public PregnancyTest$$Parcelable(PregnancyTest pregnancyTest$$2)
    {
        pregnancyTest$$0 = pregnancyTest$$2;
    }

    @Override
        public int describeContents() {
        return 0;
    }

    @Override
        public void writeToParcel(Parcel parcel$$1, int flags) {
        write(pregnancyTest$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(PregnancyTest instance, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
int identity = parcelContext.getKey(instance);
// Seen before in this parcel: only the stored key is written.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(instance));
java.util.ArrayList<java.lang.Integer> results$$3 = instance.results;
if (results$$3 == null)
{
    parcel.writeInt(-1);
}
else
{
    parcel.writeInt(results$$3.size());
    for (java.lang.Integer integer : instance.results) {
        // Each entry gets a marker because the list may hold nulls: -1 means null with no value
        // following, 1 means one int value follows.
        if (integer == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            // For results [1, null, 2] the ints after the identity are 3, 1, 1, -1, 1, 2.
            parcel.writeInt(1);
            parcel.writeInt(integer);
        }
    }
}
}
    }

    @Override
        public PregnancyTest getParcel() {
        return pregnancyTest$$0;
    }

    public static final Parcelable.Creator<PregnancyTest$$Parcelable> CREATOR = new Parcelable.Creator<PregnancyTest$$Parcelable>() {
        @Override
        public PregnancyTest$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new PregnancyTest$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public PregnancyTest$$Parcelable[] newArray(int size) {
            return new PregnancyTest$$Parcelable[size];
        }
    };

    public static PregnancyTest read(Parcel parcel$$6, IdentityCollection parcelContext)
    {
int identity$$1 = parcel$$6.readInt();
if (parcelContext.containsKey(identity$$1))
{
    if (parcelContext.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (PregnancyTest) parcelContext.get(identity$$1);
}

int identity$$0 = parcelContext.reserve();

PregnancyTest pregnancyTest$$2 = new PregnancyTest();

parcelContext.put(identity$$0, pregnancyTest$$2);

java.util.ArrayList<java.lang.Integer> results$$3;
int count$$0 = parcel$$6.readInt();
if (count$$0 < 0)
{
    results$$3 = null;
}
else
{
    results$$3 = new java.util.ArrayList<java.lang.Integer>(count$$0);
    for (int i$$1 = 0; i$$1 < count$$0; i$$1++) {
        int value$$1 = parcel$$6.readInt();
        java.lang.Integer object$$0;
        // Any negative marker reads as null; the writer only ever emits -1 or 1 here.
        if (value$$1 < 0)
        {
            object$$0 = null;
        }
        else
        {
            object$$0 = parcel$$6.readInt();
        }
        results$$3.add(object$$0);
    }
}

pregnancyTest$$2.results = results$$3;

// Storing under the parcel's id lets a later reference to the same object in this parcel return
// this instance.
parcelContext.put(identity$$1, pregnancyTest$$2);
return pregnancyTest$$2;
    }

}
