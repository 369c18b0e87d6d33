/*
 * Lets an Intercourse travel through an Android Parcel with the Parceler library, using a fresh
 * IdentityCollection for each top-level write or read. An instance seen before is sent only as its
 * key. A new one is sent as key, sexDrive, the types list, type, then the sexDrives list. Each
 * list is a size (negative for null) followed by a marker and value per element. write and read
 * depend on this exact order, so changing one side without the other shifts every later value.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Intercourse$$Parcelable
    implements Parcelable, ParcelWrapper<Intercourse> {
  private Intercourse intercourse$$0;

  public Intercourse$$Parcelable(Intercourse intercourse$$2) {
    intercourse$$0 = intercourse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(intercourse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * For a new instance with sexDrive 0, types [1], type 0 and sexDrives null, the output is the
   * new key, then 0, 1, 1, 1, 0, -1.
   */
  public static void write(Intercourse intercourse$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0) {
    int identity$$0 = identitySet$$0.getKey(intercourse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitySet$$0.put(intercourse$$1));
      // The single-int fields are written whether or not the lists are set, so an object read back
      // still carries them for upgradeData.
      parcel$$1.writeInt(intercourse$$1.sexDrive);
      if (intercourse$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(intercourse$$1.types.size());
        for (java.lang.Integer integer$$0 : intercourse$$1.types) {
          if (integer$$0 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(integer$$0.intValue());
          }
        }
      }
      parcel$$1.writeInt(intercourse$$1.type);
      if (intercourse$$1.sexDrives == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(intercourse$$1.sexDrives.size());
        for (java.lang.Integer integer$$1 : intercourse$$1.sexDrives) {
          if (integer$$1 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(integer$$1.intValue());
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
  public Intercourse getParcel() {
    return intercourse$$0;
  }

  public static final Parcelable.Creator<Intercourse$$Parcelable> CREATOR = new Parcelable.Creator<Intercourse$$Parcelable>() {
    @Override
    public Intercourse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Intercourse$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Intercourse$$Parcelable[] newArray(int size) {
      return new Intercourse$$Parcelable[size];
    }
  };

  /**
   * A known key returns the stored instance, and a key that is still only reserved means a
   * self-reference during construction, which throws. Otherwise a slot is reserved and the fields
   * are read.
   */
  public static Intercourse read(Parcel parcel$$3, IdentityCollection identitySet$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identitySet$$1.containsKey(identity$$1)) {
      if (identitySet$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Intercourse) identitySet$$1.get(identity$$1);
    }
    int localIdentity$$0 = identitySet$$1.reserve();
    java.util.ArrayList<java.lang.Integer> types$$0;
    java.util.ArrayList<java.lang.Integer> sexDrives$$0;
    int sexDrive$$0;
    // Fields are read in the same order write emits them: sexDrive, types, type, sexDrives.
    sexDrive$$0 = parcel$$3.readInt();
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
    int type$$0 = parcel$$3.readInt();
    int int$$2;
    int$$2 = parcel$$3.readInt();
    if (int$$2 < 0) {
      sexDrives$$0 = null;
    } else {
      sexDrives$$0 = new java.util.ArrayList<java.lang.Integer>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        java.lang.Integer integer$$2;
        if (parcel$$3.readInt() < 0) {
          integer$$2 = null;
        } else {
          integer$$2 = parcel$$3.readInt();
        }
        sexDrives$$0 .add(integer$$2);
      }
    }
    Intercourse intercourse$$3 = new Intercourse();
    // The empty instance is placed in the reserved slot before its fields are set. It is then also
    // stored under the parcel's key so later back-references resolve to this object.
    identitySet$$1.put(localIdentity$$0, intercourse$$3);
    intercourse$$3.sexDrive = sexDrive$$0;
    intercourse$$3.types = types$$0;
    intercourse$$3.sexDrives = sexDrives$$0;
    intercourse$$3.type = type$$0;
    com.tormezo.menstrualcycletfapp.stm.model.Intercourse intercourse$$2 = intercourse$$3;
    identitySet$$1.put(identity$$1, intercourse$$2);
    return intercourse$$2;
  }
}
