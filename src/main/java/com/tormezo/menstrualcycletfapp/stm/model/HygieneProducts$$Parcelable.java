/*
 * Lets a HygieneProducts travel through an Android Parcel by way of the Parceler library.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to
 * the static write or read. That collection lets an object be written once and then referred to by
 * its key. write and read must agree on one int sequence: identity key, then list size (-1 for a
 * null list), then for each element a marker (-1 for null, 1 for present) followed by its value.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class HygieneProducts$$Parcelable
    implements Parcelable, ParcelWrapper<HygieneProducts> {
  private HygieneProducts hygieneProducts$$0;

  public HygieneProducts$$Parcelable(HygieneProducts hygieneProducts$$2) {
    hygieneProducts$$0 = hygieneProducts$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(hygieneProducts$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * For an instance not yet in the collection with types [1, 4], this writes the new key, then 2,
   * 1, 1, 1, 4. An instance already recorded costs only its existing key.
   */
  public static void write(HygieneProducts hygieneProducts$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0) {
    int identity$$0 = identitySet$$0.getKey(hygieneProducts$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitySet$$0.put(hygieneProducts$$1));
      if (hygieneProducts$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(hygieneProducts$$1.types.size());
        for (java.lang.Integer integer$$0 : hygieneProducts$$1.types) {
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
  public com.tormezo.menstrualcycletfapp.stm.model.HygieneProducts getParcel() {
    return hygieneProducts$$0;
  }

  public static final Parcelable.Creator<HygieneProducts$$Parcelable> CREATOR = new Parcelable.Creator<HygieneProducts$$Parcelable>() {
    @Override
    public HygieneProducts$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new HygieneProducts$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public HygieneProducts$$Parcelable[] newArray(int size) {
      return new HygieneProducts$$Parcelable[size];
    }
  };

  /**
   * A key that is already mapped returns that same instance. A key that is mapped but still
   * reserved means the object refers to itself while being built, so reading stops with an
   * exception.
   */
  public static HygieneProducts read(Parcel parcel$$3, IdentityCollection identitySet$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identitySet$$1.containsKey(identity$$1)) {
      if (identitySet$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HygieneProducts) identitySet$$1.get(identity$$1);
    }
    // Reserving a slot before any field is read marks this instance as under construction, which
    // the loop check above relies on.
    int localIdentity$$0 = identitySet$$1.reserve();
    HygieneProducts hygieneProducts$$3;
    java.util.ArrayList<java.lang.Integer> types$$0;
    int int$$0 = parcel$$3.readInt();
    // Any negative count, not only -1, yields a null list, and any negative element marker yields
    // a null element.
    if (int$$0 < 0) {
      types$$0 = null;
    } else {
      types$$0 = new java.util.ArrayList<java.lang.Integer>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        java.lang.Integer integer$$1;
        if (parcel$$3.readInt() < 0) {
          integer$$1 = null;
        } else {
          integer$$1 = parcel$$3.readInt();
        }
        types$$0 .add(integer$$1);
      }
    }
    hygieneProducts$$3 = new HygieneProducts();
    identitySet$$1.put(localIdentity$$0, hygieneProducts$$3);
    hygieneProducts$$3.types = types$$0;
    com.tormezo.menstrualcycletfapp.stm.model.HygieneProducts hygieneProducts$$2 = hygieneProducts$$3;
    // Storing the instance under the key read from the parcel makes later back-references carrying
    // that key resolve to this same object.
    identitySet$$1.put(identity$$1, hygieneProducts$$2);
    return hygieneProducts$$2;
  }
}
