/*
 * Wraps a Cycle so it can travel through an Android Parcel. write flattens the fields in a fixed
 * order, and read rebuilds a Cycle by reading them back in that same order, so the two must always
 * change together. An IdentityCollection is passed through one write or read pass and records each
 * instance already handled. A repeated Cycle is written as its identity number only and is read
 * back as the same object. The nested Temperature goes through Temperature$$Parcelable with the
 * same collection, so instance sharing is tracked across both types.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Cycle$$Parcelable
    implements Parcelable, ParcelWrapper<Cycle>
{

    /**
     * Android calls this to rebuild the wrapper. Each call starts a new IdentityCollection, so
     * identities are matched only within one parcel.
     */
    public static final android.os.Parcelable.Creator<Cycle$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Cycle$$Parcelable>() {


        public Cycle$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Cycle$$Parcelable(Cycle$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Cycle$$Parcelable[] newArray(int i)
        {
            return new Cycle$$Parcelable[i];
        }

    }
;
    /**
     * The wrapped Cycle, which getParcel returns and writeToParcel serializes.
     */
    private Cycle cycle$$0;

    public Cycle$$Parcelable(Cycle cycle)
    {
        cycle$$0 = cycle;
    }

    public static Cycle read(Parcel parcel, IdentityCollection identityCollection)
    {
        // The first int is the identity that write put in front of the Cycle. It is either a new
        // key or a key already seen earlier in the same parcel.
        int identity = parcel.readInt();
        Cycle cycle;
        int reservation;
        ArrayList arraylist;
        if(identityCollection.containsKey(identity))
        {
            // An identity that is reserved but not yet filled means this Cycle is still being read
            // higher up the call chain, so the data loops back into itself. A filled identity is a
            // back-reference, and the existing instance is shared.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException((new StringBuilder()).append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.").toString());
            else
                return (Cycle)identityCollection.get(identity);
        }
        // The bare Cycle is registered before its fields are read, so a nested read that points
        // back to it gets the same object.
        reservation = identityCollection.reserve();
        boolean flag;
        int size;
        int index;
        cycle = new Cycle();
        identityCollection.put(reservation, cycle);
        cycle.startDayMillis = parcel.readLong();
        cycle.coverlineTemperature = Temperature$$Parcelable.read(parcel, identityCollection);
        cycle.peakDay = parcel.readInt();
        // write uses a size of -1 for a null list, so null and empty both survive the trip. For
        // example, -1 gives null, and 0 gives an empty list.
        size = parcel.readInt();
        if(size < 0)
            arraylist = null;
        else
        {
            arraylist = new ArrayList<String>(size);
            index = 0;
            while(index < size) 
            {
                arraylist.add(parcel.readString());
                index++;
            }
        }
        cycle.pregnancyInfoIds = arraylist;
        // The boolean is stored as an int, and only 1 reads back as true.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        cycle.slowTempRise = flag;
        cycle.version = parcel.readInt();
        cycle.tempRiseDay = parcel.readInt();
        cycle.mode = parcel.readInt();
        cycle.id = parcel.readString();
        cycle.endDayMillis = parcel.readLong();
        cycle.fertileWindowEndDayMillis = parcel.readLong();
        cycle.fertileWindowStartDayMillis = parcel.readLong();
        cycle.ovulationDayMillis = parcel.readLong();
        // Registers the finished Cycle under the identity read at the start, so later
        // back-references resolve to this instance.
        identityCollection.put(identity, cycle);
        return cycle;
    }

    public static void write(Cycle cycle, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // getKey returns -1 for a Cycle not yet written in this pass. Any other key is written
        // alone as a back-reference, with none of the fields after it.
        int id = identityCollection.getKey(cycle);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            // put registers the Cycle and returns its new key. The key is written first so that
            // read can register the instance under the same number.
            parcel.writeInt(identityCollection.put(cycle));
            parcel.writeLong(cycle.startDayMillis);
            Temperature$$Parcelable.write(cycle.coverlineTemperature, parcel, i, identityCollection);
            parcel.writeInt(cycle.peakDay);
            if(cycle.pregnancyInfoIds == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(cycle.pregnancyInfoIds.size());
                String s;
                for(Iterator<String> iterator = cycle.pregnancyInfoIds.iterator(); iterator.hasNext(); parcel.writeString(s))
                    s = (String)iterator.next();

            }
            int slowTempRiseValue;
            if(cycle.slowTempRise)
                slowTempRiseValue = 1;
            else
                slowTempRiseValue = 0;
            parcel.writeInt(slowTempRiseValue);
            parcel.writeInt(cycle.version);
            parcel.writeInt(cycle.tempRiseDay);
            parcel.writeInt(cycle.mode);
            parcel.writeString(cycle.id);
            parcel.writeLong(cycle.endDayMillis);
            parcel.writeLong(cycle.fertileWindowEndDayMillis);
            parcel.writeLong(cycle.fertileWindowStartDayMillis);
            parcel.writeLong(cycle.ovulationDayMillis);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Cycle getParcel()
    {
        return cycle$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection per call means instance sharing spans only this one write.
        write(cycle$$0, parcel, i, new IdentityCollection());
    }


}
