/*
 * Lets an Activities object travel through an Android Parcel using Parceler. writeToParcel passes
 * the wrapped instance to the static write with a fresh IdentityCollection. CREATOR rebuilds the
 * instance with read and a fresh collection, and getParcel hands it back. write and read share one
 * stream layout and must stay in step: an identity key, then the types list.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activities$$Parcelable implements Parcelable, ParcelWrapper<Activities> {
  private Activities activities$$0;

  public Activities$$Parcelable(Activities activities$$0) {
    this.activities$$0 = activities$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(activities$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An instance already in the collection is written as its key alone. Otherwise the key from put
   * is written, then the list size (or -1 for a null list), then each element as -1 for null or as
   * 1 followed by its value. Example: a new instance with types [1, 4] writes the key, 2, 1, 1, 1,
   * 4.
   */
  public static void write(Activities activities$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$1 = identity$$0.getKey(activities$$1);
    if (identityKey$$1 != -1) {
      parcel$$1.writeInt(identityKey$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(activities$$1));
      if (activities$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(activities$$1.types.size());
        for (java.lang.Integer int$$0 : activities$$1.types) {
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
  public Activities getParcel() {
    return activities$$0;
  }

  public static final Parcelable.Creator<Activities$$Parcelable> CREATOR = new Parcelable.Creator<Activities$$Parcelable>() {
    @Override
    public Activities$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Activities$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Activities$$Parcelable[] newArray(int size) {
      return new Activities$$Parcelable[size];
    }
  };

  public static Activities read(Parcel parcel$$3, IdentityCollection identity$$1) {
    Activities activities$$2;
    int identityKey$$0 = parcel$$3.readInt();
    // A key that is known returns the instance already built. A key that is still reserved means
    // that instance is only partly built, so reading stops with an exception.
    if (identity$$1.containsKey(identityKey$$0)) {
      if (identity$$1.isReserved(identityKey$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      activities$$2 = (Activities) identity$$1.get(identityKey$$0);
    } else {
      // The new instance sits in a reserved slot while its fields are read. It is registered under
      // the key from the stream only once it is complete.
      identity$$1.put(identity$$1.reserve(), activities$$2 = new Activities());
      int size$$0;
      java.util.ArrayList<java.lang.Integer> list$$0;
      if ((size$$0 = parcel$$3.readInt()) < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.Integer>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.Integer integer$$0;
          if (parcel$$3.readInt() < 0) {
            integer$$0 = null;
          } else {
            integer$$0 = parcel$$3.readInt();
          }
          list$$0.add(integer$$0);
        }
      }
      activities$$2.types = list$$0;
      identity$$1.put(identityKey$$0, activities$$2);
    }
    return activities$$2;
  }
}
