/*
 * Parcels the Reminders aggregate for Parceler. After its identity token it writes the
 * period-start-advance, contraceptive, period-start and period-end reminders, then the pill list,
 * then the ovulation and BBT reminders, each through that type's wrapper with one shared
 * IdentityCollection. read consumes the same sequence, so a Reminder object placed in several
 * slots is written once and restored as a single shared instance.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Reminders$$Parcelable implements Parcelable, ParcelWrapper<Reminders> {
	private Reminders reminders$$0;


		public static final Parcelable.Creator<Reminders$$Parcelable> CREATOR = new Parcelable.Creator<Reminders$$Parcelable>() {
			
			public Reminders$$Parcelable createFromParcel(Parcel parcel) {
				return new Reminders$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public Reminders$$Parcelable[] newArray(int size) {
				return new Reminders$$Parcelable[size];
			}
			
		};

		public Reminders$$Parcelable(Reminders reminders$$2) {
			this.reminders$$0 = reminders$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(reminders$$0, parcel, flags, new IdentityCollection());
		}
		
		public static void write(Reminders reminders$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			int towrite$$0 = identity$$0.getKey(reminders$$1);
			// A key other than -1 means this aggregate was already written in this pass, so only
			// the key is emitted.
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			parcel.writeInt(identity$$0.put(reminders$$1));
			Reminder$$Parcelable.write((reminders$$1).periodStartAdvanceReminder, parcel, flags, identity$$0);
			ContraceptiveReminder$$Parcelable.write((reminders$$1).contraceptiveReminder, parcel, flags, identity$$0);
			Reminder$$Parcelable.write((reminders$$1).periodStartReminder, parcel, flags, identity$$0);
			Reminder$$Parcelable.write((reminders$$1).periodEndReminder, parcel, flags, identity$$0);
			// The list is written as a count followed by each element, and -1 marks a null list so
			// read can tell it from an empty one.
			if (((reminders$$1).pillReminders == null)) {
				parcel.writeInt(-1);
			}
			else {
				parcel.writeInt(((reminders$$1).pillReminders).size());
				// Elements go out in list order, and the reader appends them in that same order.
				for (PillReminder pillReminder$$1 : (reminders$$1).pillReminders) {
					PillReminder$$Parcelable.write(pillReminder$$1, parcel, flags, identity$$0);
				}
			}
			Reminder$$Parcelable.write((reminders$$1).ovulationDateReminder, parcel, flags, identity$$0);
			Reminder$$Parcelable.write((reminders$$1).bbtReminder, parcel, flags, identity$$0);
		}
		

		public Reminders getParcel() {
			return reminders$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		public static Reminders read(Parcel parcel, IdentityCollection identity$$1) {
			int token$$0 = parcel.readInt();
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (Reminders) identity$$1.get(token$$0);
			}
			// The aggregate is registered before any child is read, so a child that refers back to
			// it resolves instead of being rebuilt.
			int id$$0 = identity$$1.reserve();
			Reminders reminders$$3 = new Reminders();
			identity$$1.put(id$$0, reminders$$3);
			reminders$$3.periodStartAdvanceReminder = Reminder$$Parcelable.read(parcel, identity$$1);
			reminders$$3.contraceptiveReminder = ContraceptiveReminder$$Parcelable.read(parcel, identity$$1);
			reminders$$3.periodStartReminder = Reminder$$Parcelable.read(parcel, identity$$1);
			reminders$$3.periodEndReminder = Reminder$$Parcelable.read(parcel, identity$$1);
			int pillrem$$0 = parcel.readInt();
			List<PillReminder> list$$0;
			// A negative count restores null and zero gives an empty ArrayList; for a count of 3,
			// three PillReminders are read and added in order.
			if (pillrem$$0 < 0) {
				list$$0 = null;
			} else {
				// Sizing the ArrayList to the count avoids regrowth while filling.
				list$$0 = new ArrayList<PillReminder>(pillrem$$0);
				for (int count$$0 = 0; count$$0 < pillrem$$0; count$$0++)
				{
					PillReminder pillreminder$$0 = PillReminder$$Parcelable.read(parcel, identity$$1);
					list$$0 .add(pillreminder$$0);
				}
				
			}
			reminders$$3.pillReminders = list$$0;
			reminders$$3.ovulationDateReminder = Reminder$$Parcelable.read(parcel, identity$$1);
			reminders$$3.bbtReminder = Reminder$$Parcelable.read(parcel, identity$$1);
			// Also filed under the streamed token so later references to it resolve.
			identity$$1.put(token$$0, reminders$$3);
			return reminders$$3;
		}
		
}
