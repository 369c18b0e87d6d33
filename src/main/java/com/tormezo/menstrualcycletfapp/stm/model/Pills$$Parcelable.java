/*
 * Wraps a Pills so it can travel in an Android Parcel and rebuilds it on the other side. write
 * emits an identity int, then the pill count and each Pill through Pills$Pill$$Parcelable.write;
 * read consumes the same ints in the same order, so the two methods must change together. Both
 * pass one IdentityCollection down to the Pill code, so an object reached twice is written once
 * and read back as one shared instance.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Pills$$Parcelable implements Parcelable, ParcelWrapper<Pills>
{

    private Pills pills$$0;

    public Pills$$Parcelable(Pills pills$$2)
    {
        pills$$0 = pills$$2;
    }

    @Override
        public int describeContents() {
        return 0;
    }

    @Override
        public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write starts a new IdentityCollection, so identity keys only mean
        // something inside one parcel.
        write(pills$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Pills instance, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
int identity = parcelContext.getKey(instance);
// getKey gives -1 for an instance not yet in this context; any other key means the object was
// already written to this parcel, so only that key goes out.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(instance));
java.util.ArrayList<com.tormezo.menstrualcycletfapp.stm.model.Pills.Pill> pills$$3 = instance.pills;
if (pills$$3 == null)
{
    // A count of -1 stands for a null list, which read turns back into null, keeping null apart
    // from an empty list.
    parcel.writeInt(-1);
}
else
{
    // For two pills the stream is: identity, 2, then two Pill blocks in list order.
    parcel.writeInt(pills$$3.size());
    for (com.tormezo.menstrualcycletfapp.stm.model.Pills.Pill pill$$4 : instance.pills) {
        com.tormezo.menstrualcycletfapp.stm.model.Pills$Pill$$Parcelable.write(pill$$4, parcel, flags, parcelContext);
    }
}
}
    }

    @Override
        public com.tormezo.menstrualcycletfapp.stm.model.Pills getParcel() {
        return pills$$0;
    }

    public static final Parcelable.Creator<Pills$$Parcelable> CREATOR = new Parcelable.Creator<Pills$$Parcelable>() {
        @Override
        public Pills$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Pills$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Pills$$Parcelable[] newArray(int size) {
            return new Pills$$Parcelable[size];
        }
    };

    public static com.tormezo.menstrualcycletfapp.stm.model.Pills read(Parcel parcel$$6, IdentityCollection parcelContext)
    {
int identity$$1 = parcel$$6.readInt();
if (parcelContext.containsKey(identity$$1))
{
    // A reserved id belongs to an object whose read has started but not finished, so returning it
    // would hand back a half-built instance.
    if (parcelContext.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (com.tormezo.menstrualcycletfapp.stm.model.Pills) parcelContext.get(identity$$1);
}

int identity$$0 = parcelContext.reserve();

com.tormezo.menstrualcycletfapp.stm.model.Pills pills$$2 = new com.tormezo.menstrualcycletfapp.stm.model.Pills();

parcelContext.put(identity$$0, pills$$2);

java.util.ArrayList<com.tormezo.menstrualcycletfapp.stm.model.Pills.Pill> pills$$3;
int count$$0 = parcel$$6.readInt();
if (count$$0 < 0)
{
    pills$$3 = null;
}
else
{
    pills$$3 = new java.util.ArrayList<com.tormezo.menstrualcycletfapp.stm.model.Pills.Pill>(count$$0);
    for (int i$$1 = 0; i$$1 < count$$0; i$$1++) {
        com.tormezo.menstrualcycletfapp.stm.model.Pills.Pill object$$0 = com.tormezo.menstrualcycletfapp.stm.model.Pills$Pill$$Parcelable.read(parcel$$6, parcelContext);
        pills$$3.add(object$$0);
    }
}

pills$$2.pills = pills$$3;

// Storing the object under the id read from the parcel lets a later back-reference with that id
// return this same instance.
parcelContext.put(identity$$1, pills$$2);
return pills$$2;
    }

}
