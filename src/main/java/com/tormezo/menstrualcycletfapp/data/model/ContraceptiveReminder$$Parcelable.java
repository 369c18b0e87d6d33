/*
 * Converts a ContraceptiveReminder to and from an Android Parcel through the Parceler runtime.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the static write
 * and read, which other wrappers can also call with a shared collection. write emits an identity
 * number followed by the reminder's fields, and read must consume those same fields in exactly the
 * same order and types, so a change to one method needs the matching change in the other.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContraceptiveReminder$$Parcelable implements Parcelable, ParcelWrapper {
    private ContraceptiveReminder contraceptiveReminder;

    public static final Creator<ContraceptiveReminder$$Parcelable> CREATOR = new Creator<ContraceptiveReminder$$Parcelable>() {
        public ContraceptiveReminder$$Parcelable createFromParcel(Parcel parcel) {
            return new ContraceptiveReminder$$Parcelable(ContraceptiveReminder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ContraceptiveReminder$$Parcelable[] newArray(int size) {
            return new ContraceptiveReminder$$Parcelable[size];
        }
    };

    public ContraceptiveReminder$$Parcelable(ContraceptiveReminder reminder) {
        this.contraceptiveReminder = reminder;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.contraceptiveReminder, parcel, i, new IdentityCollection());
    }

    /**
     * The leading int is the identity written by write; a known, finished identity returns the
     * instance already built, so an object shared within one parcel is rebuilt only once.
     */
    public static ContraceptiveReminder read(Parcel parcel, IdentityCollection identityMap) {
        boolean value;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (ContraceptiveReminder) identityMap.get(identity);
            }
            // A reserved identity means its object is still being filled in, so meeting it again
            // means the parcel refers back into an unfinished object.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        ContraceptiveReminder reminder = new ContraceptiveReminder();
        // Reserving a slot before reading fields lets nested reads detect a loop; the slot is
        // replaced by the real entry once all fields are read.
        identityMap.put(identityMap.reserve(), reminder);
        // Booleans travel as ints: 1 is true and any other value is false.
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        reminder.remindIntakeEndDate = value;
        reminder.name = parcel.readString();
        reminder.numberOfOCPills = parcel.readInt();
        reminder.intakeStartDateMillis = parcel.readLong();
        reminder.injectionMonths = parcel.readInt();
        reminder.type = parcel.readInt();
        reminder.intakeEndDateMillis = parcel.readLong();
        reminder.minuteUTC = parcel.readInt();
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        reminder.isDeactivated = value;
        reminder.hour24FormatUTC = parcel.readInt();
        reminder.id = parcel.readString();
        if (parcel.readInt() == 1) {
            value = true;
        } else {
            value = false;
        }
        reminder.dailyReminder = value;
        reminder.text = parcel.readString();
        reminder.version = parcel.readInt();
        reminder.hour24Format = parcel.readInt();
        reminder.minute = parcel.readInt();
        identityMap.put(identity, reminder);
        return reminder;
    }

    public static void write(ContraceptiveReminder reminder, Parcel parcel, int i, IdentityCollection identityMap) {
        int value;
        // getKey returns -1 for an unseen reminder; a seen one is written as its identity only,
        // and read resolves it from the map.
        int identity = identityMap.getKey(reminder);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns and returns a new identity, which read receives as its first int.
        parcel.writeInt(identityMap.put(reminder));
        if (reminder.remindIntakeEndDate) {
            value = 1;
        } else {
            value = 0;
        }
        parcel.writeInt(value);
        parcel.writeString(reminder.name);
        parcel.writeInt(reminder.numberOfOCPills);
        parcel.writeLong(reminder.intakeStartDateMillis);
        parcel.writeInt(reminder.injectionMonths);
        parcel.writeInt(reminder.type);
        parcel.writeLong(reminder.intakeEndDateMillis);
        parcel.writeInt(reminder.minuteUTC);
        if (reminder.isDeactivated) {
            value = 1;
        } else {
            value = 0;
        }
        parcel.writeInt(value);
        parcel.writeInt(reminder.hour24FormatUTC);
        parcel.writeString(reminder.id);
        if (reminder.dailyReminder) {
            value = 1;
        } else {
            value = 0;
        }
        parcel.writeInt(value);
        parcel.writeString(reminder.text);
        parcel.writeInt(reminder.version);
        parcel.writeInt(reminder.hour24Format);
        parcel.writeInt(reminder.minute);
    }

    public ContraceptiveReminder getParcel() {
        return this.contraceptiveReminder;
    }
}
