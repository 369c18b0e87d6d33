/*
 * Converts a CycleBasicInfo to and from a Parcel as five ints after an identity token, and wraps
 * the instance for passing as a Parcelable. Within one write or read, the IdentityCollection makes
 * a repeated reference to the same object travel as its key only, and read back as the same
 * instance.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CycleBasicInfo$$Parcelable implements Parcelable, ParcelWrapper<CycleBasicInfo> {
	private CycleBasicInfo cycleBasicInfo$$0;


		public static final Parcelable.Creator<CycleBasicInfo$$Parcelable> CREATOR = new Parcelable.Creator<CycleBasicInfo$$Parcelable>() {
			
			public CycleBasicInfo$$Parcelable createFromParcel(Parcel parcel) {
				// Each parcel read starts a fresh identity collection, so shared references
				// resolve only within that one read.
				return new CycleBasicInfo$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public CycleBasicInfo$$Parcelable[] newArray(int size) {
				return new CycleBasicInfo$$Parcelable[size];
			}
			
		};

		public CycleBasicInfo$$Parcelable(CycleBasicInfo cycleBasicInfo$$2) {
			this.cycleBasicInfo$$0 = cycleBasicInfo$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(cycleBasicInfo$$0, parcel, flags, new IdentityCollection());
		}
		
		public static void write(CycleBasicInfo cycleBasicInfo$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			// An object already written in this pass gets only its key, with no fields after it.
			int towrite$$0 = identity$$0.getKey(cycleBasicInfo$$1);
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			// A new object's key goes first, then its fields in the order read expects.
			parcel.writeInt(identity$$0.put(cycleBasicInfo$$1));
			parcel.writeInt((int)(cycleBasicInfo$$1).avgCycleLength);
			parcel.writeInt((int)(cycleBasicInfo$$1).avgPeriodLength);
			parcel.writeInt((int)(cycleBasicInfo$$1).avgLutealPhaseLength);
			parcel.writeInt((int)(cycleBasicInfo$$1).avgDefaultCycleLength);
			parcel.writeInt((int)(cycleBasicInfo$$1).avgDefaultPeriodLength);
		}
		

		public CycleBasicInfo getParcel() {
			return cycleBasicInfo$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		public static CycleBasicInfo read(Parcel parcel, IdentityCollection identity$$1) {
			int token$$0 = parcel.readInt();
			// A known token either points at an instance still being built, which is a loop and
			// throws, or returns the instance already read.
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (CycleBasicInfo) identity$$1.get(token$$0);
			}
			// The reserved slot marks the object as under construction until its fields are read.
			int id$$0 = identity$$1.reserve();
			CycleBasicInfo cycleBasicInfo$$3 = new CycleBasicInfo();
			identity$$1.put(id$$0, cycleBasicInfo$$3);
			cycleBasicInfo$$3.avgCycleLength = (int)parcel.readInt();
			cycleBasicInfo$$3.avgPeriodLength = (int)parcel.readInt();
			cycleBasicInfo$$3.avgLutealPhaseLength = (int)parcel.readInt();
			cycleBasicInfo$$3.avgDefaultCycleLength = (int)parcel.readInt();
			cycleBasicInfo$$3.avgDefaultPeriodLength = (int)parcel.readInt();
			// Registers the finished object under the token from the stream, so later occurrences
			// of that token return it.
			identity$$1.put(token$$0, cycleBasicInfo$$3);
			return cycleBasicInfo$$3;
		}
		
}
