/*
 * Parcels a Reminder for Parceler by writing an identity token followed by its nine fields, and
 * rebuilds it by reading them back in the same order. Reminders$$Parcelable calls these static
 * write and read methods directly with its own IdentityCollection, so one Reminder held in two
 * slots comes back as one shared object.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Reminder$$Parcelable implements Parcelable, ParcelWrapper<Reminder> {
	private Reminder reminder$$0;


		public static final Parcelable.Creator<Reminder$$Parcelable> CREATOR = new Parcelable.Creator<Reminder$$Parcelable>() {
			
			public Reminder$$Parcelable createFromParcel(Parcel parcel) {
				return new Reminder$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public Reminder$$Parcelable[] newArray(int size) {
				return new Reminder$$Parcelable[size];
			}
			
		};

		public Reminder$$Parcelable(Reminder reminder$$2) {
			this.reminder$$0 = reminder$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(reminder$$0, parcel, flags, new IdentityCollection());
		}
		
		public static void write(Reminder reminder$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			int towrite$$0 = identity$$0.getKey(reminder$$1);
			// A key other than -1 means this Reminder was already emitted in this pass, so only
			// the key is written.
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			parcel.writeInt(identity$$0.put(reminder$$1));
			parcel.writeInt((int)(reminder$$1).minuteUTC);
			// Booleans travel as int 1 or 0 and are read back as true only for 1.
			if ((((reminder$$1).isDeactivated))) {
				parcel.writeInt(1);
			}
			else {
				parcel.writeInt(0);
			}
			parcel.writeInt((int)(reminder$$1).hour24FormatUTC);
			// Parcel writeString and readString carry a null string through unchanged.
			parcel.writeString((reminder$$1).id);
			if ((((reminder$$1).dailyReminder))) {
				parcel.writeInt(1);
			}
			else {
				parcel.writeInt(0);
			}
			parcel.writeString((reminder$$1).text);
			parcel.writeInt((int)(reminder$$1).version);
			parcel.writeInt((int)(reminder$$1).hour24Format);
			parcel.writeInt((int)(reminder$$1).minute);
		}
		

		public Reminder getParcel() {
			return reminder$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		public static Reminder read(Parcel parcel, IdentityCollection identity$$1) {
			int token$$0 = parcel.readInt();
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (Reminder) identity$$1.get(token$$0);
			}
			int id$$0 = identity$$1.reserve();
			// The no-arg constructor assigns a random id through the instance initializer, and the
			// streamed id then overwrites it.
			Reminder reminder$$3 = new Reminder();
			identity$$1.put(id$$0, reminder$$3);
			// Reads mirror the write order field by field, so changing one side alone misaligns
			// every later value.
			reminder$$3.minuteUTC = (int)parcel.readInt();
			reminder$$3.isDeactivated = parcel.readInt() == 1;
			reminder$$3.hour24FormatUTC = (int)parcel.readInt();
			reminder$$3.id = (String)parcel.readString();
			reminder$$3.dailyReminder = parcel.readInt() == 1;
			reminder$$3.text = (String)parcel.readString();
			reminder$$3.version = (int)parcel.readInt();
			reminder$$3.hour24Format = (int)parcel.readInt();
			reminder$$3.minute = (int)parcel.readInt();
			// Filing the object under the streamed token lets later back-references to it resolve.
			identity$$1.put(token$$0, reminder$$3);
			return reminder$$3;
		}
		
}
