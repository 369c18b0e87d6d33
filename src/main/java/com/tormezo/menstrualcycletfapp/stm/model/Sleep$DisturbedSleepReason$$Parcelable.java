/*
 * Wraps a Sleep.DisturbedSleepReason for Android Parcels and writes it as an id followed by
 * reason, count and otherReasonText. The static read and write are also called by the Sleep parcel
 * code with that code's IdentityCollection, so a reason shared inside one Sleep is serialized
 * once. writeToParcel and CREATOR instead start a fresh collection for a standalone reason.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sleep$DisturbedSleepReason$$Parcelable
    implements Parcelable, ParcelWrapper<Sleep.DisturbedSleepReason>
{

    private Sleep.DisturbedSleepReason disturbedSleepReason;
    public static final android.os.Parcelable.Creator<Sleep$DisturbedSleepReason$$Parcelable> CREATOR = new Creator<Sleep$DisturbedSleepReason$$Parcelable>() {


        @Override
        public Sleep$DisturbedSleepReason$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Sleep$DisturbedSleepReason$$Parcelable(Sleep$DisturbedSleepReason$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Sleep$DisturbedSleepReason$$Parcelable[] newArray(int size)
        {
            return new Sleep$DisturbedSleepReason$$Parcelable[size];
        }

    }
;

    public Sleep$DisturbedSleepReason$$Parcelable(Sleep.DisturbedSleepReason disturbedSleepReason)
    {
        this.disturbedSleepReason = disturbedSleepReason;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Sleep.DisturbedSleepReason getParcel()
    {
        return disturbedSleepReason;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Sleep$DisturbedSleepReason$$Parcelable.write(disturbedSleepReason, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the earlier instance for a repeated id and throws on an id whose object is still
     * under construction. Otherwise it builds a new reason.
     */
    public static Sleep.DisturbedSleepReason read(Parcel parcel, IdentityCollection identityMap)
    {
        int id = parcel.readInt();
        if(identityMap.containsKey(id))
        {
            if(identityMap.isReserved(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Sleep.DisturbedSleepReason)identityMap.get(id);
        }
        // Reserving a slot before the fields are read means a back-reference seen mid-read is
        // reported instead of looping.
        int reservedId = identityMap.reserve();
        Sleep.DisturbedSleepReason disturbedSleepReason = new Sleep.DisturbedSleepReason();
        identityMap.put(reservedId, disturbedSleepReason);
        // Fields are read in the same order write emits them: reason, count, then the text, which
        // may be null.
        disturbedSleepReason.reason = parcel.readInt();
        disturbedSleepReason.count = parcel.readInt();
        disturbedSleepReason.otherReasonText = parcel.readString();
        identityMap.put(id, disturbedSleepReason);
        return disturbedSleepReason;
    }

    public static void write(Sleep.DisturbedSleepReason disturbedSleepReason, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this reason is not yet in the collection. Otherwise only its id is written and
        // the fields are skipped.
        int id = identityMap.getKey(disturbedSleepReason);
        if(id != -1)
        {
            parcel.writeInt(id);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(disturbedSleepReason));
            parcel.writeInt(disturbedSleepReason.reason);
            parcel.writeInt(disturbedSleepReason.count);
            parcel.writeString(disturbedSleepReason.otherReasonText);
            return;
        }
    }
}
