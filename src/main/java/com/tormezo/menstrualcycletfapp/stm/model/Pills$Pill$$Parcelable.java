/*
 * Converts a single Pills.Pill to and from a Parcel as a flat run of values after an identity int:
 * eight fields, with isTaken as 1 or 0 and id and text as strings. write and read list the fields
 * in the same order, and read assigns them straight to the fields, so the UTC values come from the
 * parcel rather than being recomputed.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Pills$Pill$$Parcelable implements Parcelable, ParcelWrapper<Pills.Pill>
{

    private Pills.Pill pill$$0;

    public Pills$Pill$$Parcelable(Pills.Pill pill$$2)
    {
        pill$$0 = pill$$2;
    }

    @Override
        public int describeContents() {
        return 0;
    }

    @Override
        public void writeToParcel(Parcel parcel$$1, int flags) {
        write(pill$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Pills.Pill instance, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
int identity = parcelContext.getKey(instance);
// A known instance is written as its key alone, so a Pill shared within one parcel comes back as
// one object.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(instance));
// Field order here must match read exactly; moving one field on either side shifts every later
// value into the wrong field.
parcel.writeInt(instance.minuteUTC);
parcel.writeInt(instance.isTaken ? 1 : 0);
parcel.writeInt(instance.iconType);
parcel.writeInt(instance.hour24FormatUTC);
parcel.writeString(instance.id);
parcel.writeString(instance.text);
parcel.writeInt(instance.hour24Format);
parcel.writeInt(instance.minute);
}
    }

    @Override
        public Pills.Pill getParcel() {
        return pill$$0;
    }

    public static final Parcelable.Creator<Pills$Pill$$Parcelable> CREATOR = new Parcelable.Creator<Pills$Pill$$Parcelable>() {
        @Override
        public Pills$Pill$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Pills$Pill$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public Pills$Pill$$Parcelable[] newArray(int size) {
            return new Pills$Pill$$Parcelable[size];
        }
    };

    public static Pills.Pill read(Parcel parcel$$6, IdentityCollection parcelContext)
    {
int identity$$1 = parcel$$6.readInt();
if (parcelContext.containsKey(identity$$1))
{
    if (parcelContext.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (Pills.Pill) parcelContext.get(identity$$1);
}

int identity$$0 = parcelContext.reserve();

Pills.Pill pill$$2 = new Pills.Pill();

parcelContext.put(identity$$0, pill$$2);

pill$$2.minuteUTC = parcel$$6.readInt();
// Only 1 reads as true, and write only ever emits 1 or 0 for this field.
pill$$2.isTaken = parcel$$6.readInt() == 1;
pill$$2.iconType = parcel$$6.readInt();
pill$$2.hour24FormatUTC = parcel$$6.readInt();
pill$$2.id = parcel$$6.readString();
pill$$2.text = parcel$$6.readString();
pill$$2.hour24Format = parcel$$6.readInt();
pill$$2.minute = parcel$$6.readInt();

// Also storing under the parcel's id is what lets a back-reference written with the write-side key
// resolve to this Pill.
parcelContext.put(identity$$1, pill$$2);
return pill$$2;
    }

}
