/*
 * Moves a CervicalMucus object through an Android Parcel using Parceler. writeToParcel sends the
 * wrapped object to the static write with a new IdentityCollection. CREATOR calls read with its
 * own new collection and wraps the result, which getParcel returns. Both sides rely on the same
 * order of ints: identity key, list size, then a flag and value per element.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CervicalMucus$$Parcelable implements Parcelable, ParcelWrapper<CervicalMucus> {
  private CervicalMucus cervicalMucus$$0;

  public CervicalMucus$$Parcelable(CervicalMucus cervicalMucus$$0) {
    this.cervicalMucus$$0 = cervicalMucus$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(cervicalMucus$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A repeated instance costs one int, its existing key. A first occurrence writes the key
   * assigned by put, then the size or -1 for a null list, then -1 for each null element or 1 and
   * the value otherwise. Example: types [2, 5] becomes key, 2, 1, 2, 1, 5.
   */
  public static void write(CervicalMucus cervicalMucus$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$1 = identity$$0.getKey(cervicalMucus$$1);
    if (identityKey$$1 != -1) {
      parcel$$1.writeInt(identityKey$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(cervicalMucus$$1));
      if (cervicalMucus$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(cervicalMucus$$1.types.size());
        for (java.lang.Integer int$$0 : cervicalMucus$$1.types) {
          if (int$$0 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(int$$0);
          }
        }
      }
    }
  }

  @Override
  public CervicalMucus getParcel() {
    return cervicalMucus$$0;
  }

  public static final Parcelable.Creator<CervicalMucus$$Parcelable> CREATOR = new Parcelable.Creator<CervicalMucus$$Parcelable>() {
    @Override
    public CervicalMucus$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new CervicalMucus$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CervicalMucus$$Parcelable[] newArray(int size) {
      return new CervicalMucus$$Parcelable[size];
    }
  };

  public static CervicalMucus read(Parcel parcel$$3, IdentityCollection identity$$1) {
    CervicalMucus cervicalMucus$$2;
    int identityKey$$0 = parcel$$3.readInt();
    // A key seen before either returns the finished instance or, if it is still reserved, throws,
    // because that instance is still being filled in.
    if (identity$$1.containsKey(identityKey$$0)) {
      if (identity$$1.isReserved(identityKey$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      cervicalMucus$$2 = (CervicalMucus) identity$$1.get(identityKey$$0);
    } else {
      // The instance is reserved before its fields are read and is stored under the stream key
      // only after types is assigned.
      identity$$1.put(identity$$1.reserve(), cervicalMucus$$2 = new CervicalMucus());
      int size$$0;
      java.util.ArrayList<java.lang.Integer> list$$0;
      if ((size$$0 = parcel$$3.readInt()) < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.Integer>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.Integer integer$$0;
          // Consumes the presence flag. A value int follows only when the flag is non-negative,
          // which mirrors write.
          if (parcel$$3.readInt() < 0) {
            integer$$0 = null;
          } else {
            integer$$0 = parcel$$3.readInt();
          }
          list$$0.add(integer$$0);
        }
      }
      cervicalMucus$$2.types = list$$0;
      identity$$1.put(identityKey$$0, cervicalMucus$$2);
    }
    return cervicalMucus$$2;
  }
}
