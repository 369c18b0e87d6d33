/*
 * Lets a Medication travel through an Android Parcel with the Parceler library. writeToParcel and
 * the CREATOR each create a new IdentityCollection and pass it to the static write or read. That
 * collection makes a repeated instance cost only its key. The carried state is the types list: a
 * size (negative for null), then a marker of -1 or 1 and the value for each element.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Medication$$Parcelable
    implements Parcelable, ParcelWrapper<Medication> {
  private Medication medication$$0;

  public Medication$$Parcelable(Medication medication$$2) {
    medication$$0 = medication$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(medication$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A new instance with types [5, 8] writes its new key, then 2, 1, 5, 1, 8. A null element writes
   * only -1, with no value after it.
   */
  public static void write(Medication medication$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0) {
    int identity$$0 = identitySet$$0.getKey(medication$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitySet$$0.put(medication$$1));
      if (medication$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(medication$$1.types.size());
        for (java.lang.Integer integer$$0 : medication$$1.types) {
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
  public Medication getParcel() {
    return medication$$0;
  }

  public static final Parcelable.Creator<Medication$$Parcelable> CREATOR = new Parcelable.Creator<Medication$$Parcelable>() {
    @Override
    public Medication$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Medication$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Medication$$Parcelable[] newArray(int size) {
      return new Medication$$Parcelable[size];
    }
  };

  /**
   * A key already in the collection returns that instance. A key that is reserved but not yet
   * filled throws, because the object would have to contain itself.
   */
  public static Medication read(Parcel parcel$$3, IdentityCollection identitySet$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identitySet$$1.containsKey(identity$$1)) {
      if (identitySet$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Medication) identitySet$$1.get(identity$$1);
    }
    // Reserving here, before the list is read, is what lets the check above detect a
    // self-reference.
    int localIdentity$$0 = identitySet$$1.reserve();
    java.util.ArrayList<java.lang.Integer> types$$0;
    int int$$0 = parcel$$3.readInt();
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
    Medication medication$$3 = new Medication();
    // The instance is stored in the reserved slot and then under the parcel's key, so later
    // back-references with that key return this object.
    identitySet$$1.put(localIdentity$$0, medication$$3);
    medication$$3.types = types$$0;
    com.tormezo.menstrualcycletfapp.stm.model.Medication medication$$2 = medication$$3;
    identitySet$$1.put(identity$$1, medication$$2);
    return medication$$2;
  }
}
