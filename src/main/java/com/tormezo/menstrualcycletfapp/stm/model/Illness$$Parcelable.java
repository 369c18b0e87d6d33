/*
 * Lets an Illness travel through an Android Parcel with the Parceler library. The public entry
 * points create a new IdentityCollection per call and delegate to the static write or read.
 * Repeated references to one instance are then sent as a key instead of a second copy. The only
 * field carried is the types list, encoded as a size (negative for null) followed by a presence
 * marker and value per element.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Illness$$Parcelable
    implements Parcelable, ParcelWrapper<Illness> {
  private Illness illness$$0;

  public Illness$$Parcelable(Illness illness$$2) {
    illness$$0 = illness$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(illness$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An unseen Illness with types [3] produces its new key, then 1, 1, 3. A null list produces the
   * key and -1, and a repeat produces just the key.
   */
  public static void write(Illness illness$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0) {
    int identity$$0 = identitySet$$0.getKey(illness$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitySet$$0.put(illness$$1));
      if (illness$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(illness$$1.types.size());
        for (java.lang.Integer integer$$0 : illness$$1.types) {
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
  public Illness getParcel() {
    return illness$$0;
  }

  public static final Parcelable.Creator<Illness$$Parcelable> CREATOR = new Parcelable.Creator<Illness$$Parcelable>() {
    @Override
    public Illness$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Illness$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Illness$$Parcelable[] newArray(int size) {
      return new Illness$$Parcelable[size];
    }
  };

  /**
   * The first int is the identity key. If the collection already holds it, the stored instance is
   * returned, or an exception is thrown if that slot is only reserved and the object is still
   * being built.
   */
  public static Illness read(Parcel parcel$$3, IdentityCollection identitySet$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identitySet$$1.containsKey(identity$$1)) {
      if (identitySet$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Illness) identitySet$$1.get(identity$$1);
    }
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
    Illness illness$$3 = new Illness();
    // The instance goes into the reserved slot before its list is assigned. It is then stored
    // again under the parcel's key so later references with that key return it.
    identitySet$$1.put(localIdentity$$0, illness$$3);
    illness$$3.types = types$$0;
    com.tormezo.menstrualcycletfapp.stm.model.Illness illness$$2 = illness$$3;
    identitySet$$1.put(identity$$1, illness$$2);
    return illness$$2;
  }
}
