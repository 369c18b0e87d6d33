/*
 * Converts a PillReminder to and from a Parcel: an identity token, three strings, the icon type,
 * the reminder list, then the intake fields. The Reminder entries are delegated to
 * Reminder$$Parcelable with the same IdentityCollection, so an object reached twice in one pass is
 * written once and read back as one instance.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Field order in write and read must match one to one; the intake times follow as a counted list
 * (-1 for null).
 */
public class PillReminder$$Parcelable implements Parcelable, ParcelWrapper<PillReminder> {
	private PillReminder pillReminder$$0;


		public static final Parcelable.Creator<PillReminder$$Parcelable> CREATOR = new Parcelable.Creator<PillReminder$$Parcelable>() {
			
			public PillReminder$$Parcelable createFromParcel(Parcel parcel) {
				// Each parcel read starts a fresh identity collection, so shared references
				// resolve only within that read.
				return new PillReminder$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public PillReminder$$Parcelable[] newArray(int size) {
				return new PillReminder$$Parcelable[size];
			}
			
		};

		public PillReminder$$Parcelable(PillReminder pillReminder$$2) {
			this.pillReminder$$0 = pillReminder$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(pillReminder$$0, parcel, flags, new IdentityCollection());
		}
		
		public static void write(PillReminder pillReminder$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			int towrite$$0 = identity$$0.getKey(pillReminder$$1);
			// An already written reminder is sent as its key alone.
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			// The key comes first, and read uses it to register the rebuilt object.
			parcel.writeInt(identity$$0.put(pillReminder$$1));
			parcel.writeString((pillReminder$$1).id);
			parcel.writeString((pillReminder$$1).pill);
			parcel.writeString((pillReminder$$1).text);
			parcel.writeInt((int)(pillReminder$$1).iconType);
			if (((pillReminder$$1).reminders == null)) {
				parcel.writeInt(-1);
			}
			else {
				parcel.writeInt(((pillReminder$$1).reminders).size());
				// Passing the same identity lets a Reminder shared by several entries be written
				// once and then referred to by key.
				for (Reminder reminder$$1 : (pillReminder$$1).reminders) {
					Reminder$$Parcelable.write(reminder$$1, parcel, flags, identity$$0);
				}
			}
			// Booleans travel as 1 or 0, and read treats only 1 as true.
			parcel.writeInt((pillReminder$$1).remindIntakeEndDate ? 1 : 0);
			parcel.writeLong((pillReminder$$1).intakeStartDateMillis);
			parcel.writeLong((pillReminder$$1).intakeEndDateMillis);
			parcel.writeInt((int)(pillReminder$$1).numberOfOCPills);
			parcel.writeInt((pillReminder$$1).isDeactivated ? 1 : 0);
		}
		

		public PillReminder getParcel() {
			return pillReminder$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		public static PillReminder read(Parcel parcel, IdentityCollection identity$$1) {
			int token$$0 = parcel.readInt();
			// A reserved token means a loop back to an object still being read, which throws;
			// otherwise the earlier instance is returned.
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (PillReminder) identity$$1.get(token$$0);
			}
			// Reserving before the fields are read lets nested reads detect a loop back to this
			// object.
			int id$$0 = identity$$1.reserve();
			PillReminder pillReminder$$3 = new PillReminder();
			identity$$1.put(id$$0, pillReminder$$3);
			pillReminder$$3.id = (String)parcel.readString();
			pillReminder$$3.pill = (String)parcel.readString();
			pillReminder$$3.text = (String)parcel.readString();
			pillReminder$$3.iconType = (int)parcel.readInt();
			int reminders$$0 = parcel.readInt();
			List<Reminder> list$$0;
			// A negative count restores null, and 0 gives an empty list, so null and empty survive
			// the round trip as distinct values.
			if (reminders$$0 < 0) {
				list$$0 = null;
			} else {
				list$$0 = new ArrayList<Reminder>(reminders$$0);
				for (int count$$0 = 0; count$$0 < reminders$$0; count$$0++)
				{
					list$$0 .add(Reminder$$Parcelable.read(parcel, identity$$1));
				}
			}
			pillReminder$$3.reminders = list$$0;
			pillReminder$$3.remindIntakeEndDate = parcel.readInt() == 1;
			pillReminder$$3.intakeStartDateMillis = parcel.readLong();
			pillReminder$$3.intakeEndDateMillis = parcel.readLong();
			pillReminder$$3.numberOfOCPills = (int)parcel.readInt();
			pillReminder$$3.isDeactivated = parcel.readInt() == 1;
			// Registered under the stream token, so later references to it in the same read
			// resolve to this instance.
			identity$$1.put(token$$0, pillReminder$$3);
			return pillReminder$$3;
		}
		
}
