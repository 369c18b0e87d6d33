/*
 * Copies an Emotions object through an Android Parcel. write emits an identity number followed by
 * the types list, and read consumes the same ints in the same order to rebuild it. Within one pass
 * the IdentityCollection maps each Emotions instance to a key. An instance written earlier is sent
 * again only as that key and is read back as the existing object. A null list is sent as size -1,
 * and every element is preceded by a marker that separates null from a real value.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Emotions$$Parcelable
    implements Parcelable, ParcelWrapper<Emotions>
{

    /**
     * Android's entry point for rebuilding the wrapper. It uses a fresh collection, so keys from
     * other parcels never match.
     */
    public static final android.os.Parcelable.Creator<Emotions$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Emotions$$Parcelable>() {


        public Emotions$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Emotions$$Parcelable(Emotions$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Emotions$$Parcelable[] newArray(int i)
        {
            return new Emotions$$Parcelable[i];
        }

    }
;
    private Emotions emotions$$0;

    public Emotions$$Parcelable(Emotions emotions)
    {
        emotions$$0 = emotions;
    }

    public static Emotions read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        Emotions emotions;
        int reservation;
        ArrayList arraylist;
        if(identityCollection.containsKey(identity))
        {
            // Still reserved means the identity belongs to an Emotions whose read has not
            // finished, so the data refers back into itself and reading stops. Otherwise the
            // earlier instance is reused.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException((new StringBuilder()).append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.").toString());
            else
                return (Emotions)identityCollection.get(identity);
        }
        // The empty Emotions is registered under the reserved slot before its list is read.
        reservation = identityCollection.reserve();
        emotions = new Emotions();
        identityCollection.put(reservation, emotions);
        int size = parcel.readInt();
        if(size < 0)
            arraylist = null;
        else
        {
            arraylist = new ArrayList<Integer>(size);
            for(int index = 0; index < size; index++)
                arraylist.add(parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);

        }
        emotions.types = arraylist;
        identityCollection.put(identity, emotions);
        return emotions;
    }

    public static void write(Emotions emotions, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // -1 means this instance is new to the pass. Any other key is written as the whole entry.
        int id = identityCollection.getKey(emotions);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityCollection.put(emotions));
            if(emotions.types == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(emotions.types.size());
                Integer integer;
                for(Iterator<Integer> iterator = emotions.types.iterator(); iterator.hasNext();)
                {
                    integer = (Integer)iterator.next();
                    // Each null is written as -1 alone; each value is written as 1 followed by the
                    // value.
                    if(integer == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(1);
                        parcel.writeInt(integer.intValue());
                    }
                }

            }
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Emotions getParcel()
    {
        return emotions$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Sharing is tracked only within this call, because the collection is new.
        write(emotions$$0, parcel, i, new IdentityCollection());
    }


}
