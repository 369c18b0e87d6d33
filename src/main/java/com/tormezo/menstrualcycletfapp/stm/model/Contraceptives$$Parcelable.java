/*
 * Moves a Contraceptives object through an Android Parcel using Parceler. writeToParcel calls the
 * static write with a new IdentityCollection. CREATOR calls read with another new collection and
 * wraps the rebuilt object for getParcel. After the identity key, the stream holds three integer
 * lists in a fixed order: patch, vaginalRing, injection. Read and write must keep that order, or
 * values land in the wrong list.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contraceptives$$Parcelable implements Parcelable, ParcelWrapper<Contraceptives> {
  private Contraceptives contraceptives$$0;

  public Contraceptives$$Parcelable(Contraceptives contraceptives$$0) {
    this.contraceptives$$0 = contraceptives$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(contraceptives$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A repeated instance is written as its existing key alone. A new one gets the key from put,
   * followed by the three lists. Each list is written as its size or -1 when null, with every
   * element as -1 for null or 1 and its value. Example: patch [11], ring null, injection [] gives
   * key, 1, 1, 11, -1, 0.
   */
  public static void write(Contraceptives contraceptives$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$1 = identity$$0.getKey(contraceptives$$1);
    if (identityKey$$1 != -1) {
      parcel$$1.writeInt(identityKey$$1);
    } else {
      parcel$$1.writeInt(identity$$0.put(contraceptives$$1));
      if (contraceptives$$1.patch == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(contraceptives$$1.patch.size());
        for (java.lang.Integer int$$0 : contraceptives$$1.patch) {
          if (int$$0 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(int$$0);
          }
        }
      }
      // The second list written; read assigns the second list to vaginalRing, so the two must
      // match.
      if (contraceptives$$1.vaginalRing == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(contraceptives$$1.vaginalRing.size());
        for (java.lang.Integer int$$1 : contraceptives$$1.vaginalRing) {
          if (int$$1 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(int$$1);
          }
        }
      }
      // The last list; read assigns its third list to injection.
      if (contraceptives$$1.injection == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(contraceptives$$1.injection.size());
        for (java.lang.Integer int$$2 : contraceptives$$1.injection) {
          if (int$$2 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(int$$2);
          }
        }
      }
    }
  }

  @Override
  public Contraceptives getParcel() {
    return contraceptives$$0;
  }

  public static final Parcelable.Creator<Contraceptives$$Parcelable> CREATOR = new Parcelable.Creator<Contraceptives$$Parcelable>() {
    @Override
    public Contraceptives$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Contraceptives$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Contraceptives$$Parcelable[] newArray(int size) {
      return new Contraceptives$$Parcelable[size];
    }
  };

  public static Contraceptives read(Parcel parcel$$3, IdentityCollection identity$$1) {
    Contraceptives contraceptives$$2;
    int identityKey$$0 = parcel$$3.readInt();
    // A known key returns the existing instance. A key still reserved means that instance is still
    // being built, so the read cannot continue and throws.
    if (identity$$1.containsKey(identityKey$$0)) {
      if (identity$$1.isReserved(identityKey$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      contraceptives$$2 = (Contraceptives) identity$$1.get(identityKey$$0);
    } else {
      // Reserving first lets nested lookups see a slot for this instance while its three lists are
      // read. It is registered under the stream key only after all three lists are assigned.
      identity$$1.put(identity$$1.reserve(), contraceptives$$2 = new Contraceptives());
      int size$$0;
      java.util.ArrayList<java.lang.Integer> list$$0;
      if ((size$$0 = parcel$$3.readInt()) < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<java.lang.Integer>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          java.lang.Integer integer$$0;
          // A negative presence flag means a null element and no value int follows. Otherwise the
          // next int is the value.
          if (parcel$$3.readInt() < 0) {
            integer$$0 = null;
          } else {
            integer$$0 = parcel$$3.readInt();
          }
          list$$0.add(integer$$0);
        }
      }
      contraceptives$$2.patch = list$$0;
      int size$$1;
      java.util.ArrayList<java.lang.Integer> list$$1;
      // Reads the second list, which write filled from vaginalRing.
      if ((size$$1 = parcel$$3.readInt()) < 0) {
        list$$1 = null;
      } else {
        list$$1 = new java.util.ArrayList<java.lang.Integer>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          java.lang.Integer integer$$1;
          if (parcel$$3.readInt() < 0) {
            integer$$1 = null;
          } else {
            integer$$1 = parcel$$3.readInt();
          }
          list$$1.add(integer$$1);
        }
      }
      contraceptives$$2.vaginalRing = list$$1;
      int size$$2;
      java.util.ArrayList<java.lang.Integer> list$$2;
      // Reads the third list, which write filled from injection.
      if ((size$$2 = parcel$$3.readInt()) < 0) {
        list$$2 = null;
      } else {
        list$$2 = new java.util.ArrayList<java.lang.Integer>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
          java.lang.Integer integer$$2;
          if (parcel$$3.readInt() < 0) {
            integer$$2 = null;
          } else {
            integer$$2 = parcel$$3.readInt();
          }
          list$$2.add(integer$$2);
        }
      }
      contraceptives$$2.injection = list$$2;
      identity$$1.put(identityKey$$0, contraceptives$$2);
    }
    return contraceptives$$2;
  }
}
