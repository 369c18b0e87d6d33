/*
 * Wraps a Digestion for passing through an Android Parcel. write stores an identity number and
 * then the types list, and read rebuilds the Digestion from the same sequence. An
 * IdentityCollection shared through one pass lets a Digestion met twice be written as a
 * back-reference and read back as the same instance. Both a null list and null elements survive: a
 * null list is written as size -1, and each element carries a marker int ahead of its value.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Digestion$$Parcelable
    implements Parcelable, ParcelWrapper<Digestion>
{

    /**
     * Each rebuild starts with a fresh IdentityCollection, so back-references resolve only within
     * one parcel.
     */
    public static final android.os.Parcelable.Creator<Digestion$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Digestion$$Parcelable>() {


        public Digestion$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Digestion$$Parcelable(Digestion$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Digestion$$Parcelable[] newArray(int i)
        {
            return new Digestion$$Parcelable[i];
        }

    }
;
    private Digestion digestion$$0;

    public Digestion$$Parcelable(Digestion digestion)
    {
        digestion$$0 = digestion;
    }

    public static Digestion read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        Digestion digestion;
        int reservation;
        ArrayList arraylist;
        if(identityCollection.containsKey(identity))
        {
            // A reserved identity with no finished instance means a reference back into a
            // Digestion still being built, which is reported as an error. A finished one is
            // returned as is.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException((new StringBuilder()).append("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.").toString());
            else
                return (Digestion)identityCollection.get(identity);
        }
        // Registering the empty Digestion before its list is read lets nested references find it.
        reservation = identityCollection.reserve();
        digestion = new Digestion();
        identityCollection.put(reservation, digestion);
        int size = parcel.readInt();
        if(size < 0)
            arraylist = null;
        else
        {
            arraylist = new ArrayList<Integer>(size);
            for(int index = 0; index < size; index++)
                arraylist.add(parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);

        }
        digestion.types = arraylist;
        identityCollection.put(identity, digestion);
        return digestion;
    }

    public static void write(Digestion digestion, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // A key of -1 means this Digestion has not been written in this pass. Otherwise only the
        // earlier key is written.
        int id = identityCollection.getKey(digestion);
        if(id != -1)
        {
            parcel.writeInt(id);
        } else
        {
            parcel.writeInt(identityCollection.put(digestion));
            if(digestion.types == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(digestion.types.size());
                Integer integer;
                for(Iterator<Integer> iterator = digestion.types.iterator(); iterator.hasNext();)
                {
                    integer = (Integer)iterator.next();
                    // A null element takes one int and any other element takes two, matching the
                    // marker check in read.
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

    public Digestion getParcel()
    {
        return digestion$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection per call limits sharing to this single write.
        write(digestion$$0, parcel, i, new IdentityCollection());
    }


}
