/*
 * Carries a CervicalPosition through an Android Parcel using Parceler. writeToParcel delegates to
 * the static write with a fresh IdentityCollection, and CREATOR rebuilds the object through read
 * with its own collection. getParcel returns the wrapped object either way. The stream holds an
 * identity key followed by the types list, and write and read must keep exactly this order.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CervicalPosition$$Parcelable implements Parcelable, ParcelWrapper<CervicalPosition> {
  private CervicalPosition cervicalPosition$$0;

  public CervicalPosition$$Parcelable(CervicalPosition cervicalPosition$$0) {
    this.cervicalPosition$$0 = cervicalPosition$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(cervicalPosition$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * When the collection already knows the instance, only its key is written. Otherwise the new key
   * from put comes first, then the list size or -1 for null, then -1 per null element or 1 plus
   * the value. Example: types [3] writes key, 1, 1, 3.
   */
  public static void write(CervicalPosition cervicalPosition$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$1 = identity$$0.getKey(cervicalPosition$$1);
    if (identityKey$$1 != -1) {
      parcel$$1.writeInt(identityKey$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(cervicalPosition$$1));
      if (cervicalPosition$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(cervicalPosition$$1.types.size());
        for (java.lang.Integer int$$0 : cervicalPosition$$1.types) {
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
  public CervicalPosition getParcel() {
    return cervicalPosition$$0;
  }

  public static final Parcelable.Creator<CervicalPosition$$Parcelable> CREATOR = new Parcelable.Creator<CervicalPosition$$Parcelable>() {
    @Override
    public CervicalPosition$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new CervicalPosition$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CervicalPosition$$Parcelable[] newArray(int size) {
      return new CervicalPosition$$Parcelable[size];
    }
  };

  public static CervicalPosition read(Parcel parcel$$3, IdentityCollection identity$$1) {
    CervicalPosition cervicalPosition$$2;
    int identityKey$$0 = parcel$$3.readInt();
    // Reuses the instance already read for this key. A key that is still reserved points to an
    // instance whose fields are not yet filled, so an exception ends the read.
    if (identity$$1.containsKey(identityKey$$0)) {
      if (identity$$1.isReserved(identityKey$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      cervicalPosition$$2 = (CervicalPosition) identity$$1.get(identityKey$$0);
    } else {
      // The instance is held in a reserved slot while its list is read. It is put under the key
      // from the stream only after types is set.
      identity$$1.put(identity$$1.reserve(), cervicalPosition$$2 = new CervicalPosition());
      int size$$0;
      java.util.ArrayList<java.lang.Integer> list$$0;
      if ((size$$0 = parcel$$3.readInt()) < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.Integer>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.Integer integer$$0;
          // The presence flag decides whether a value int follows. A negative flag means a null
          // element with no value behind it.
          if (parcel$$3.readInt() < 0) {
            integer$$0 = null;
          } else {
            integer$$0 = parcel$$3.readInt();
          }
          list$$0.add(integer$$0);
        }
      }
      cervicalPosition$$2.types = list$$0;
      identity$$1.put(identityKey$$0, cervicalPosition$$2);
    }
    return cervicalPosition$$2;
  }
}
