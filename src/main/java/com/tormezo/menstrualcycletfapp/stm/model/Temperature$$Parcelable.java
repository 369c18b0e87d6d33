/*
 * Wraps a Temperature for Android Parcels and writes it as id, celsius double, single location,
 * locations list, time long and isFahr flag. read takes them back in that same order. The list is
 * written as a size, with -1 for null, and each element has a marker, with -1 for a null entry. An
 * IdentityCollection passed through read and write lets a repeated instance be written as just its
 * id. writeToParcel and CREATOR each create a fresh collection.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Temperature$$Parcelable
    implements Parcelable, ParcelWrapper<Temperature>
{

    private Temperature temperature;
    public static final android.os.Parcelable.Creator<Temperature$$Parcelable> CREATOR = new Creator<Temperature$$Parcelable>() {


        @Override
        public Temperature$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Temperature$$Parcelable(Temperature$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Temperature$$Parcelable[] newArray(int size)
        {
            return new Temperature$$Parcelable[size];
        }

    }
;

    public Temperature$$Parcelable(Temperature temperature)
    {
        this.temperature = temperature;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Temperature getParcel()
    {
        return temperature;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Temperature$$Parcelable.write(temperature, parcel, flags, new IdentityCollection());
    }

    public static Temperature read(Parcel parcel, IdentityCollection identityMap)
    {
        int id = parcel.readInt();
        // For an id already seen, a slot still reserved means an instance loop and raises an
        // exception. Otherwise the earlier instance is returned.
        if(identityMap.containsKey(id))
        {
            if(identityMap.isReserved(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Temperature)identityMap.get(id);
        }
        // The new object sits in a reserved slot while its fields are read. The package-private
        // no-arg constructor leaves every field for this method to fill directly.
        int reservedId = identityMap.reserve();
        Temperature temperature = new Temperature();
        identityMap.put(reservedId, temperature);
        // celsius is read as a double and time, below, as a long, matching writeDouble and
        // writeLong in write.
        temperature.celsius = parcel.readDouble();
        temperature.location = parcel.readInt();
        int size = parcel.readInt();
        ArrayList<Integer> locations;
        int i;
        if(size < 0)
        {
            locations = null;
        } else
        {
            locations = new ArrayList<>(size);
            for(i = 0; i < size; i++)
            {
                Integer value;
                // A negative marker means a null element. Otherwise the value is in the next int,
                // so a list [0] arrives as 1, 1, 0 (size, marker, value).
                if(parcel.readInt() < 0)
                    value = null;
                else
                    value = Integer.valueOf(parcel.readInt());
                locations.add(value);
            }

        }
        temperature.locations = locations;
        temperature.time = parcel.readLong();
        boolean isFahr;
        // Only 1 reads as true.
        if(parcel.readInt() == 1)
            isFahr = true;
        else
            isFahr = false;
        temperature.isFahr = isFahr;
        identityMap.put(id, temperature);
        return temperature;
    }

    public static void write(Temperature temperature, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // A non-negative key means this object was already written in this collection, so only its
        // id is emitted.
        int id = identityMap.getKey(temperature);
        if(id != -1)
        {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityMap.put(temperature));
        parcel.writeDouble(temperature.celsius);
        parcel.writeInt(temperature.location);
        if(temperature.locations == null)
        {
            // -1 keeps a null list null on read, while an empty list writes 0.
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(temperature.locations.size());
            Integer value;
            for(Iterator<Integer> iterator = temperature.locations.iterator(); iterator.hasNext();)
            {
                value = iterator.next();
                if(value == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    parcel.writeInt(value);
                }
            }

        }
        parcel.writeLong(temperature.time);
        int isFahrFlag;
        if(temperature.isFahr)
            isFahrFlag = 1;
        else
            isFahrFlag = 0;
        parcel.writeInt(isFahrFlag);
    }
}
