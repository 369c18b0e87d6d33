/*
 * Wraps a Spotting for Android Parcels and flattens it into ints in a fixed order: id, the types
 * list, the single color, the single type, then the colors list. read must mirror write exactly,
 * because both rely only on position. Each list is written as a size, with -1 for a null list, and
 * every element carries its own null marker. That way null lists and null entries both survive a
 * round trip. Repeat references within one IdentityCollection are written as just their id.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Spotting$$Parcelable
    implements Parcelable, ParcelWrapper<Spotting>
{

    private Spotting spotting;
    /**
     * Each top-level read starts a new identity collection, matching writeToParcel, which starts
     * one per write.
     */
    public static final android.os.Parcelable.Creator<Spotting$$Parcelable> CREATOR = new Creator<Spotting$$Parcelable>() {


        @Override
        public Spotting$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Spotting$$Parcelable(Spotting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Spotting$$Parcelable[] newArray(int size)
        {
            return new Spotting$$Parcelable[size];
        }

    }
;

    public Spotting$$Parcelable(Spotting spotting)
    {
        this.spotting = spotting;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Spotting getParcel()
    {
        return spotting;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Spotting$$Parcelable.write(spotting, parcel, flags, new IdentityCollection());
    }

    public static Spotting read(Parcel parcel, IdentityCollection identityMap)
    {
        int id = parcel.readInt();
        // A repeated id returns the instance already built. One still reserved is being built
        // higher up, and reading it again would loop.
        if(identityMap.containsKey(id))
        {
            if(identityMap.isReserved(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Spotting)identityMap.get(id);
        }
        // The reserved slot holds the new object while its fields are read. It is stored under the
        // real id at the end.
        int reservedId = identityMap.reserve();
        Spotting spotting = new Spotting();
        identityMap.put(reservedId, spotting);
        int typesSize = parcel.readInt();
        ArrayList<Integer> types;
        int i;
        // A negative size restores a null list, and 0 gives an empty list.
        if(typesSize < 0)
        {
            types = null;
        } else
        {
            types = new ArrayList<>(typesSize);
            for(i = 0; i < typesSize; i++)
            {
                Integer value;
                // Each element is preceded by a marker: a negative marker means null, otherwise
                // the value is in the next int. For example, the stream 1, 3 yields 3, while -1
                // alone yields null.
                if(parcel.readInt() < 0)
                    value = null;
                else
                    value = Integer.valueOf(parcel.readInt());
                types.add(value);
            }

        }
        spotting.types = types;
        // The single color and type are read between the two lists, exactly where write places
        // them.
        spotting.color = parcel.readInt();
        spotting.type = parcel.readInt();
        int colorsSize = parcel.readInt();
        ArrayList<Integer> colors;
        int j;
        if(colorsSize < 0)
        {
            colors = null;
        } else
        {
            colors = new ArrayList<>(colorsSize);
            for(j = 0; j < colorsSize; j++)
            {
                Integer value;
                if(parcel.readInt() < 0)
                    value = null;
                else
                    value = Integer.valueOf(parcel.readInt());
                colors.add(value);
            }

        }
        spotting.colors = colors;
        identityMap.put(id, spotting);
        return spotting;
    }

    public static void write(Spotting spotting, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 from getKey means this is the first time this object is seen in the collection.
        // Otherwise only the id is written.
        int id = identityMap.getKey(spotting);
        if(id != -1)
        {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityMap.put(spotting));
        if(spotting.types == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // Example: types [1, null] writes 2, then 1 and 1, then -1.
            parcel.writeInt(spotting.types.size());
            Integer value;
            for(Iterator<Integer> iterator = spotting.types.iterator(); iterator.hasNext();)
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
        parcel.writeInt(spotting.color);
        parcel.writeInt(spotting.type);
        if(spotting.colors == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // Same encoding as types: the size or -1, then a marker and a value for each element.
            parcel.writeInt(spotting.colors.size());
            Integer value;
            for(Iterator<Integer> iterator = spotting.colors.iterator(); iterator.hasNext();)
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
    }
}
