/*
 * Parcels PregnancyInfo.BabyInfo for Parceler, and because the class has no fields to copy, the
 * stream holds only an identity token per instance. write and read follow the same token scheme as
 * the other wrappers, and PregnancyInfo's wrapper passes its shared IdentityCollection in, so a
 * repeated BabyInfo is restored as one object.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PregnancyInfo$BabyInfo$$Parcelable implements Parcelable, ParcelWrapper<PregnancyInfo.BabyInfo> {
	private PregnancyInfo.BabyInfo babyInfo$$0;


		public static final Parcelable.Creator<PregnancyInfo$BabyInfo$$Parcelable> CREATOR = new Parcelable.Creator<PregnancyInfo$BabyInfo$$Parcelable>() {
			
			public PregnancyInfo$BabyInfo$$Parcelable createFromParcel(Parcel parcel) {
				return new PregnancyInfo$BabyInfo$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public PregnancyInfo$BabyInfo$$Parcelable[] newArray(int size) {
				return new PregnancyInfo$BabyInfo$$Parcelable[size];
			}
			
		};

		public PregnancyInfo$BabyInfo$$Parcelable(PregnancyInfo.BabyInfo babyInfo$$2) {
			this.babyInfo$$0 = babyInfo$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(babyInfo$$0, parcel, flags, new IdentityCollection());
		}
		
		public static void write(PregnancyInfo.BabyInfo babyInfo$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			int towrite$$0 = identity$$0.getKey(babyInfo$$1);
			// A key other than -1 means the object was already written in this pass, so only that
			// key is emitted.
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			parcel.writeInt(identity$$0.put(babyInfo$$1));
		}
		

		public PregnancyInfo.BabyInfo getParcel() {
			return babyInfo$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		public static PregnancyInfo.BabyInfo read(Parcel parcel, IdentityCollection identity$$1) {
			int token$$0 = parcel.readInt();
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (PregnancyInfo.BabyInfo) identity$$1.get(token$$0);
			}
			// Reserving an id, then storing the new object under both the reserved id and the
			// streamed token, makes later references to either resolve to this instance.
			int id$$0 = identity$$1.reserve();
			PregnancyInfo.BabyInfo babyInfo$$3 = new PregnancyInfo.BabyInfo();
			identity$$1.put(id$$0, babyInfo$$3);
			identity$$1.put(token$$0, babyInfo$$3);
			return babyInfo$$3;
		}
		
}
