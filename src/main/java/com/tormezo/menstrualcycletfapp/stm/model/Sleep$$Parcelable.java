/*
 * Wraps a Sleep so it can travel in an Android Parcel, and flattens it field by field.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * and read. Those pass the same collection down to the DisturbedSleepReason reader and writer, so
 * an object met twice is sent once and after that only by its id. read must take values in exactly
 * the order write emits them: id, disturbed flag, reason list, hours, good flag, minutes.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sleep$$Parcelable
    implements Parcelable, ParcelWrapper<Sleep>
{

    private Sleep sleep;
    /**
     * Android uses this to rebuild the wrapper. Each top-level read gets its own identity
     * collection, so sharing is tracked only within one parcelled Sleep.
     */
    public static final android.os.Parcelable.Creator<Sleep$$Parcelable> CREATOR = new Creator<Sleep$$Parcelable>() {


        @Override
        public Sleep$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Sleep$$Parcelable(Sleep$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Sleep$$Parcelable[] newArray(int size)
        {
            return new Sleep$$Parcelable[size];
        }

    }
;

    public Sleep$$Parcelable(Sleep sleep)
    {
        this.sleep = sleep;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Sleep getParcel()
    {
        return sleep;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Sleep$$Parcelable.write(sleep, parcel, flags, new IdentityCollection());
    }

    public static Sleep read(Parcel parcel, IdentityCollection identityMap)
    {
        int id = parcel.readInt();
        // A known id whose slot is still reserved means that object is still being filled in
        // further up the call chain, so this throws. A completed object is returned and shared.
        if(identityMap.containsKey(id))
        {
            if(identityMap.isReserved(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Sleep)identityMap.get(id);
        }
        // The instance is registered under a reserved slot before its fields are read, so a nested
        // read that points back at it is detected instead of recursing.
        int reservedId = identityMap.reserve();
        Sleep sleep = new Sleep();
        identityMap.put(reservedId, sleep);
        boolean disturbedSleep;
        // Booleans travel as ints, and only the exact value 1 reads as true.
        if(parcel.readInt() == 1)
            disturbedSleep = true;
        else
            disturbedSleep = false;
        sleep.disturbedSleep = disturbedSleep;
        int size = parcel.readInt();
        ArrayList<Sleep.DisturbedSleepReason> disturbedSleepReasons;
        int i;
        // A negative size is the null marker written by write, so a null list comes back as null
        // rather than empty.
        if(size < 0)
        {
            disturbedSleepReasons = null;
        } else
        {
            disturbedSleepReasons = new ArrayList<>(size);
            // Each reason is read with the same identity collection, so a reason repeated in the
            // list comes back as the same object.
            for(i = 0; i < size; i++)
                disturbedSleepReasons.add(Sleep$DisturbedSleepReason$$Parcelable.read(parcel, identityMap));

        }
        sleep.disturbedSleepReasons = disturbedSleepReasons;
        sleep.sleepHours = parcel.readInt();
        boolean goodSleep;
        if(parcel.readInt() == 1)
            goodSleep = true;
        else
            goodSleep = false;
        sleep.goodSleep = goodSleep;
        sleep.sleepMinutes = parcel.readInt();
        // Registers the finished object under the id read from the parcel.
        identityMap.put(id, sleep);
        return sleep;
    }

    public static void write(Sleep sleep, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this collection. Otherwise only its id
        // is emitted, and read resolves it to the earlier instance.
        int id = identityMap.getKey(sleep);
        if(id != -1)
        {
            parcel.writeInt(id);
            return;
        }
        // put assigns the new id, which read will see first.
        parcel.writeInt(identityMap.put(sleep));
        int disturbedSleepFlag;
        if(sleep.disturbedSleep)
            disturbedSleepFlag = 1;
        else
            disturbedSleepFlag = 0;
        parcel.writeInt(disturbedSleepFlag);
        if(sleep.disturbedSleepReasons == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(sleep.disturbedSleepReasons.size());
            Sleep.DisturbedSleepReason reason;
            // The write sits in the loop's update clause, so it runs after each next(). For
            // example, two reasons emit size 2 followed by two reason records.
            for(Iterator<Sleep.DisturbedSleepReason> iterator = sleep.disturbedSleepReasons.iterator(); iterator.hasNext(); Sleep$DisturbedSleepReason$$Parcelable.write(reason, parcel, flags, identityMap))
                reason = iterator.next();

        }
        parcel.writeInt(sleep.sleepHours);
        int goodSleepFlag;
        if(sleep.goodSleep)
            goodSleepFlag = 1;
        else
            goodSleepFlag = 0;
        parcel.writeInt(goodSleepFlag);
        parcel.writeInt(sleep.sleepMinutes);
    }
}
