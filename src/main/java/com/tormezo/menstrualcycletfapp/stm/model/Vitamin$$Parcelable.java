/*
 * Wraps a Vitamin so it can travel in an Android Parcel through Parceler's ParcelWrapper contract.
 * writeToParcel starts a fresh IdentityCollection and passes it to write, which records each
 * object once under an int key. createFromParcel does the same for read, which must consume ints
 * in exactly the order write produced them. For an object not yet seen, the stream holds its
 * identity, then the list size or -1 for a null list, then for each element either -1 for null or
 * 1 followed by the value.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Vitamin$$Parcelable
    implements Parcelable, ParcelWrapper<com.tormezo.menstrualcycletfapp.stm.model.Vitamin>
{

  private com.tormezo.menstrualcycletfapp.stm.model.Vitamin vitamin$$0;

  public Vitamin$$Parcelable(com.tormezo.menstrualcycletfapp.stm.model.Vitamin vitamin$$2) {
    vitamin$$0 = vitamin$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(vitamin$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes only the identity when the cache already holds this instance, so a Vitamin reached
   * twice in one parcel is written in full once. Example: types [1, null] seen for the first time
   * gives identity, 2, 1, 1, -1.
   */
  public static void write(com.tormezo.menstrualcycletfapp.stm.model.Vitamin vitamin$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection cache$$1) {
    int identity$$1 = cache$$1.getKey(vitamin$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      identity$$1 = cache$$1.put(vitamin$$1);
      parcel$$1.writeInt(identity$$1);
      if (vitamin$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(vitamin$$1.types.size());
        for (java.lang.Integer integer$$0 : vitamin$$1.types) {
          if (integer$$0 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(integer$$0.intValue());
          }
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.tormezo.menstrualcycletfapp.stm.model.Vitamin getParcel() {
    return vitamin$$0;
  }

  public static final Parcelable.Creator<Vitamin$$Parcelable> CREATOR = new Parcelable.Creator<Vitamin$$Parcelable>() {
    public Vitamin$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new Vitamin$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    public Vitamin$$Parcelable[] newArray(int size) {
      return new Vitamin$$Parcelable[size];
    }
  };

  /**
   * Reads back what write produced. A known identity returns the cached instance, and a reserved
   * one means that object is still being built, so it throws. A new object is put under a
   * reservation before its fields are read, then stored under the identity taken from the parcel.
   */
  public static com.tormezo.menstrualcycletfapp.stm.model.Vitamin read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection cache$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (cache$$2.containsKey(identity$$2)) {
      if (cache$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.tormezo.menstrualcycletfapp.stm.model.Vitamin) cache$$2.get(identity$$2);
      }
    } else {
      int reservation$$0 = cache$$2.reserve();
      com.tormezo.menstrualcycletfapp.stm.model.Vitamin vitamin$$3;
      vitamin$$3  = new com.tormezo.menstrualcycletfapp.stm.model.Vitamin();
      cache$$2.put(reservation$$0, vitamin$$3);
      int count$$1 = parcel$$3.readInt();
      java.util.ArrayList<java.lang.Integer> list$$0;
      if (count$$1 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.Integer>(count$$1);
        for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
          java.lang.Integer integer$$1;
          // write emits 1 before a present value, so any non-negative marker is followed by the
          // value itself.
          if (parcel$$3.readInt() < 0) {
            integer$$1 = null;
          } else {
            integer$$1 = parcel$$3.readInt();
          }
          list$$0.add(integer$$1);
        }
      }
      vitamin$$3.types = list$$0;
      com.tormezo.menstrualcycletfapp.stm.model.Vitamin vitamin$$2 = vitamin$$3;
      cache$$2.put(identity$$2, vitamin$$2);
      return vitamin$$2;
    }
  }

}
