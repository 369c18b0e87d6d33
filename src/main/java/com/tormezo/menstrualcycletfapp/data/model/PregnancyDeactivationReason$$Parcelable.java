package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The reason code follows the identity key.
 */
public class PregnancyDeactivationReason$$Parcelable implements Parcelable, ParcelWrapper<PregnancyDeactivationReason> {
	private PregnancyDeactivationReason pregnancyDeactivationReason$$0;


		public static final Parcelable.Creator<PregnancyDeactivationReason$$Parcelable> CREATOR = new Parcelable.Creator<PregnancyDeactivationReason$$Parcelable>() {
			
			public PregnancyDeactivationReason$$Parcelable createFromParcel(Parcel parcel) {
				// Each top-level parcel gets its own IdentityCollection, so keys only hold within
				// it.
				return new PregnancyDeactivationReason$$Parcelable(read(parcel, new IdentityCollection()));
			}
			
			public PregnancyDeactivationReason$$Parcelable[] newArray(int size) {
				return new PregnancyDeactivationReason$$Parcelable[size];
			}
			
		};

		public PregnancyDeactivationReason$$Parcelable(PregnancyDeactivationReason pregnancyDeactivationReason$$2) {
			this.pregnancyDeactivationReason$$0 = pregnancyDeactivationReason$$2;
		}
		
		
		public void writeToParcel(Parcel parcel, int flags) {
			write(pregnancyDeactivationReason$$0, parcel, flags, new IdentityCollection());
		}
		
		/**
		 * A repeat of the same instance writes only the key it was given the first time.
		 */
		public static void write(PregnancyDeactivationReason pregnancyDeactivationReason$$1, Parcel parcel, int flags, IdentityCollection identity$$0) {
			int towrite$$0 = identity$$0.getKey(pregnancyDeactivationReason$$1);
			if ((towrite$$0 != -1)) {
				parcel.writeInt(towrite$$0);
				return;
			}
			// put hands out the key for this instance, which read later sees as the token.
			parcel.writeInt(identity$$0.put(pregnancyDeactivationReason$$1));
			// The only field, and read takes it from the same place right after the token.
			parcel.writeInt((pregnancyDeactivationReason$$1).reason);
		}
		

		public PregnancyDeactivationReason getParcel() {
			return pregnancyDeactivationReason$$0;
		}
		

		public int describeContents() {
			return 0;
		}
		

		/**
		 * A token already seen returns the instance built earlier.
		 */
		public static PregnancyDeactivationReason read(Parcel parcel, IdentityCollection identity$$1) {
			// The token is the key that write put first, for a new instance or a repeat.
			int token$$0 = parcel.readInt();
			if (identity$$1.containsKey(token$$0)) {
				if (identity$$1.isReserved(token$$0)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
				return (PregnancyDeactivationReason) identity$$1.get(token$$0);
			}
			// It is reserved before it is built so that a reference back to it during the build is
			// caught as a loop.
			int id$$0 = identity$$1.reserve();
			PregnancyDeactivationReason pregnancyDeactivationReason$$3 = new PregnancyDeactivationReason();
			// The reserved id holds the instance while its field is read.
			identity$$1.put(id$$0, pregnancyDeactivationReason$$3);
			pregnancyDeactivationReason$$3.reason = parcel.readInt();
			// Registered under the token, so a repeat later in the parcel returns this same
			// instance.
			identity$$1.put(token$$0, pregnancyDeactivationReason$$3);
			return pregnancyDeactivationReason$$3;
		}
		
}
