/*
 * Wraps a Weight for Android Parcels through Parceler's ParcelWrapper, with write and read each
 * using one IdentityCollection per parcel. An object not yet seen is written as its identity int
 * followed by the weight float. An object already in the cache is written as just its identity,
 * and read returns the cached instance for it.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Weight$$Parcelable
    implements Parcelable, ParcelWrapper<com.tormezo.menstrualcycletfapp.stm.model.Weight>
{

  private com.tormezo.menstrualcycletfapp.stm.model.Weight weight$$0;

  public Weight$$Parcelable(com.tormezo.menstrualcycletfapp.stm.model.Weight weight$$2) {
    weight$$0 = weight$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(weight$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * getKey returns -1 for an unseen instance, which is then registered and written in full.
   */
  public static void write(com.tormezo.menstrualcycletfapp.stm.model.Weight weight$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection cache$$1) {
    int identity$$1 = cache$$1.getKey(weight$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      identity$$1 = cache$$1.put(weight$$1);
      parcel$$1.writeInt(identity$$1);
      parcel$$1.writeFloat(weight$$1.weight);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.model.Weight getParcel() {
    return weight$$0;
  }

  public static final Parcelable.Creator<Weight$$Parcelable> CREATOR = new Parcelable.Creator<Weight$$Parcelable>() {
    public Weight$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new Weight$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    public Weight$$Parcelable[] newArray(int size) {
      return new Weight$$Parcelable[size];
    }
  };

  /**
   * Must read in write's order: identity, then float. The empty Weight is placed under a
   * reservation before its field is read, so meeting a reserved identity again signals a loop and
   * throws. The finished object is then stored under the identity from the parcel.
   */
  public static com.tormezo.menstrualcycletfapp.stm.model.Weight read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection cache$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (cache$$2.containsKey(identity$$2)) {
      if (cache$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.tormezo.menstrualcycletfapp.stm.model.Weight) cache$$2.get(identity$$2);
      }
    } else {
      int reservation$$0 = cache$$2.reserve();
      com.tormezo.menstrualcycletfapp.stm.model.Weight weight$$3;
      weight$$3  = new com.tormezo.menstrualcycletfapp.stm.model.Weight();
      cache$$2.put(reservation$$0, weight$$3);
      weight$$3.weight = parcel$$3.readFloat();
      com.tormezo.menstrualcycletfapp.stm.model.Weight weight$$2 = weight$$3;
      cache$$2.put(identity$$2, weight$$2);
      return weight$$2;
    }
  }

}
