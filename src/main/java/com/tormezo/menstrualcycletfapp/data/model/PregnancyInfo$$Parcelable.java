/*
 * Converts a PregnancyInfo to and from an Android Parcel for Parceler, wrapping one instance so it
 * can travel as a Parcelable. write emits an identity token, then each field in a fixed sequence,
 * and hands the deactivation reason and baby info to their own wrappers with the same
 * IdentityCollection; read consumes exactly that sequence. The shared IdentityCollection lets an
 * object reached twice in one graph be written once and restored as a single instance.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PregnancyInfo$$Parcelable implements Parcelable, ParcelWrapper<PregnancyInfo> {
	private PregnancyInfo pregnancyInfo$$0;


		public static final Parcelable.Creator<PregnancyInfo$$Parcelable> CREATOR = new Parcelable.Creator<PregnancyInfo$$Parcelable>() {
			
			public PregnancyInfo$$Parcelable createFromParcel(Parcel parcel) {
				// Each top-level unparcel starts with a fresh IdentityCollection, so tokens only
				// match within one parcel.
				return new PregnancyInfo$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public PregnancyInfo$$Parcelable[] newArray(int size) {
				return new PregnancyInfo$$Parcelable[size];
			}
			
		};

		public PregnancyInfo$$Parcelable(PregnancyInfo pregnancyInfo$$2) {
			this.pregnancyInfo$$0 = pregnancyInfo$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(pregnancyInfo$$0, parcel, flags, new IdentityCollection());
		}
		
		public static void write(PregnancyInfo pregnancyInfo$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			// A key other than -1 means this instance was already written in this pass, so only
			// its token goes out and the reader returns the earlier object.
			int towrite$$0 = identity$$0.getKey(pregnancyInfo$$1);
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			parcel.writeInt(identity$$0.put(pregnancyInfo$$1));
			parcel.writeLong((long)(pregnancyInfo$$1).startDayMillis);
			PregnancyDeactivationReason$$Parcelable.write((pregnancyInfo$$1).deactivationReason, parcel, flags, identity$$0);
			PregnancyInfo$BabyInfo$$Parcelable.write((pregnancyInfo$$1).babyInfo, parcel, flags, identity$$0);
			// Booleans are stored as int 1 or 0, and read treats only 1 as true.
			if ((((pregnancyInfo$$1).isDeactivated))) {
				parcel.writeInt(1);
			}
			else {
				parcel.writeInt(0);
			}
			if ((((pregnancyInfo$$1).completedWeekMode))) {
				parcel.writeInt(1);
			}
			else {
				parcel.writeInt(0);
			}
			parcel.writeString((pregnancyInfo$$1).id);
			parcel.writeLong((long)(pregnancyInfo$$1).endDayMillis);
		}
		

		public PregnancyInfo getParcel() {
			return pregnancyInfo$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		public static PregnancyInfo read(Parcel parcel, IdentityCollection identity$$1) {
			int token$$0 = parcel.readInt();
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (PregnancyInfo) identity$$1.get(token$$0);
			}
			// The id is reserved and the empty object stored before any field is read, so nested
			// reads that refer back to it can find it; a token still marked reserved when looked
			// up signals a loop the reader cannot resolve.
			int id$$0 = identity$$1.reserve();
			PregnancyInfo pregnancyInfo$$3 = new PregnancyInfo();
			identity$$1.put(id$$0, pregnancyInfo$$3);
			// Fields must be read in the order write produced them, because reordering either side
			// shifts every later value.
			pregnancyInfo$$3.startDayMillis = (long)parcel.readLong();
			pregnancyInfo$$3.deactivationReason = PregnancyDeactivationReason$$Parcelable.read(parcel, identity$$1);
			pregnancyInfo$$3.babyInfo = PregnancyInfo$BabyInfo$$Parcelable.read(parcel, identity$$1);
			pregnancyInfo$$3.isDeactivated = parcel.readInt() == 1;
			pregnancyInfo$$3.completedWeekMode = parcel.readInt() == 1;
			pregnancyInfo$$3.id = parcel.readString();
			pregnancyInfo$$3.endDayMillis = (long)parcel.readLong();
			// Filing the object under the streamed token lets later back-references to that token
			// resolve to it.
			identity$$1.put(token$$0, pregnancyInfo$$3);
			return pregnancyInfo$$3;
		}
		
}
