/*
 * Lets a PeriodStrength cross an Android Parcel through Parceler's identity tracking.
 * writeToParcel and the CREATOR each open a fresh IdentityCollection and hand off to the static
 * write and read. The stream holds an identity int, then the types list, then the single type int,
 * and read must consume them in exactly that order.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PeriodStrength$$Parcelable implements Parcelable, ParcelWrapper<PeriodStrength> {
  private PeriodStrength periodStrength$$0;
  public static final Parcelable.Creator<PeriodStrength$$Parcelable> CREATOR = new Parcelable.Creator<PeriodStrength$$Parcelable>() {
    public PeriodStrength$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PeriodStrength$$Parcelable(PeriodStrength$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    public PeriodStrength$$Parcelable[] newArray(int size) {
      return new PeriodStrength$$Parcelable[size];
    }
  };

  public PeriodStrength$$Parcelable(PeriodStrength periodStrength$$2) {
    periodStrength$$0 = periodStrength$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(periodStrength$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An instance already in identityMap is written as its identity number alone; a new one gets a
   * number from put, followed by its fields.
   */
  public static void write(PeriodStrength periodStrength$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(periodStrength$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(periodStrength$$1));
      // types uses -1 for null, otherwise its size followed by a marker per element: -1 for null,
      // or 1 and then the value. For example [2] is written as 1, 1, 2.
      if (periodStrength$$1.types == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(periodStrength$$1.types.size());
        java.util.Iterator iter$$0 = periodStrength$$1.types.iterator();
        while (iter$$0.hasNext()) {
          Integer elem$$0 = (Integer) iter$$0.next();
          if (elem$$0 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(elem$$0.intValue());
          }
        }
      }
      // type goes after the list, and read takes it back in that same position.
      parcel$$1.writeInt(periodStrength$$1.type);
    }
  }

  public int describeContents() {
    return 0;
  }

  public PeriodStrength getParcel() {
    return periodStrength$$0;
  }

  public static PeriodStrength read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A known but still reserved identity means this instance is being built further up the chain,
    // so reading stops with an exception rather than return a partly filled object.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PeriodStrength) identityMap$$2.get(identity$$2);
    } else {
      // The loop check above relies on this step: a key is reserved and the empty object stored
      // under it before any field is read.
      int key$$0 = identityMap$$2.reserve();
      PeriodStrength periodStrength$$0 = new PeriodStrength();
      identityMap$$2.put(key$$0, periodStrength$$0);
      ArrayList<Integer> c$$0$$;
      int n$$0$$ = parcel$$3.readInt();
      if (n$$0$$ < 0) {
        c$$0$$ = null;
      } else {
        c$$0$$ = new ArrayList<Integer>(n$$0$$);
        for (int i$$0$$ = 0; i$$0$$ < n$$0$$; i$$0$$++) {
          // The first readInt is the null marker; the second is the value and is read only when
          // the marker is not negative.
          c$$0$$.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
        }
      }
      periodStrength$$0.types = c$$0$$;
      periodStrength$$0.type = parcel$$3.readInt();
      // Keys the finished object by the parcel's identity number so later references to it resolve
      // here.
      identityMap$$2.put(identity$$2, periodStrength$$0);
      return periodStrength$$0;
    }
  }
}
