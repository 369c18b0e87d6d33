/*
 * Wraps a Pain so it can travel through an Android Parcel using the Parceler library's identity
 * tracking. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to
 * the static write and read methods. Those two methods must walk the same field order: an identity
 * int, the breastSymptom flag, the pain int, then the breastSymptoms, discomforts, otherPains,
 * pains and midCyclePains lists. Changing one side without the other shifts every later read.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Pain$$Parcelable implements Parcelable, ParcelWrapper<Pain> {
    /**
     * The wrapped instance; writeToParcel serializes it and getParcel hands it back as is, not a
     * copy.
     */
    private Pain pain$$0;
    /**
     * Android looks up this public static CREATOR to rebuild the wrapper on the receiving side;
     * newArray only sizes an array of nulls.
     */
    public static final Parcelable.Creator<Pain$$Parcelable> CREATOR = new Parcelable.Creator<Pain$$Parcelable>() {
        public Pain$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection per parcel means identity numbers only link instances
            // within this one read, matching the fresh map opened in writeToParcel.
            return new Pain$$Parcelable(Pain$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Pain$$Parcelable[] newArray(int size) {
            return new Pain$$Parcelable[size];
        }
    };

    public Pain$$Parcelable(Pain pain$$2) {
        pain$$0 = pain$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // describeContents and flags do not change the layout; write ignores flags.
        write(pain$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one Pain. The shared identityMap lets several write calls into one parcel emit a
     * given instance only once and refer back to it afterward.
     */
    public static void write(Pain pain$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 when this instance has not yet gone through this map; any other value is
        // the number it was given earlier.
        int identity$$1 = identityMap$$1.getKey(pain$$1);

        // Already written: only its identity number goes out, and read resolves that number to the
        // same rebuilt object.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new number. That number is written ahead
            // of the fields so read can key the rebuilt object by it.
            parcel$$1.writeInt(identityMap$$1.put(pain$$1));
            // The flag is stored as 1 or 0, and read treats exactly 1 as true.
            parcel$$1.writeInt(pain$$1.breastSymptom ? 1 : 0);
            parcel$$1.writeInt(pain$$1.pain);
            // Each list is encoded as -1 for null, otherwise as its size followed by one entry per
            // element. An empty list is therefore written as 0 and comes back as an empty list
            // rather than null.
            if (pain$$1.breastSymptoms == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(pain$$1.breastSymptoms.size());
                java.util.Iterator iter$$0 = pain$$1.breastSymptoms.iterator();

                while (iter$$0.hasNext()) {
                    Integer elem$$0 = (Integer) iter$$0.next();
                    // Each element carries a marker: -1 for a null element, or 1 followed by the
                    // value. For example [4, null] becomes 2, 1, 4, -1.
                    if (elem$$0 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(elem$$0.intValue());
                    }
                }
            }
            // discomforts, otherPains, pains and midCyclePains repeat the same encoding in this
            // fixed order, which read must follow.
            if (pain$$1.discomforts == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(pain$$1.discomforts.size());
                java.util.Iterator iter$$2 = pain$$1.discomforts.iterator();

                while (iter$$2.hasNext()) {
                    Integer elem$$2 = (Integer) iter$$2.next();
                    if (elem$$2 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(elem$$2.intValue());
                    }
                }
            }
            if (pain$$1.otherPains == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(pain$$1.otherPains.size());
                java.util.Iterator iter$$4 = pain$$1.otherPains.iterator();

                while (iter$$4.hasNext()) {
                    Integer elem$$4 = (Integer) iter$$4.next();
                    if (elem$$4 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(elem$$4.intValue());
                    }
                }
            }
            if (pain$$1.pains == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(pain$$1.pains.size());
                java.util.Iterator iter$$6 = pain$$1.pains.iterator();

                while (iter$$6.hasNext()) {
                    Integer elem$$6 = (Integer) iter$$6.next();
                    if (elem$$6 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(elem$$6.intValue());
                    }
                }
            }
            if (pain$$1.midCyclePains == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(pain$$1.midCyclePains.size());
                java.util.Iterator iter$$8 = pain$$1.midCyclePains.iterator();

                while (iter$$8.hasNext()) {
                    Integer elem$$8 = (Integer) iter$$8.next();
                    if (elem$$8 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(elem$$8.intValue());
                    }
                }
            }
        }
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Pain getParcel() {
        return pain$$0;
    }

    /**
     * Reads one Pain in the order write produced it. The leading identity int decides whether an
     * already rebuilt instance is reused or a new one is built.
     */
    public static Pain read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3.readInt();

        if (identityMap$$2.containsKey(identity$$2)) {
            // A reserved number means that instance is still being built further up the call
            // chain. Returning it would hand out a half-filled object, so the read stops with an
            // exception instead.
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Pain) identityMap$$2.get(identity$$2);
        } else {
            // The loop check above depends on this step: a key is reserved and the empty Pain is
            // stored under it before any field is read.
            int key$$0 = identityMap$$2.reserve();
            Pain pain$$0 = new Pain();
            identityMap$$2.put(key$$0, pain$$0);
            // Reads must come in exactly the order write emitted them: flag, pain, then the five
            // lists.
            pain$$0.breastSymptom = parcel$$3.readInt() == 1;
            pain$$0.pain = parcel$$3.readInt();
            // A negative count restores null; otherwise the list is preallocated to the count.
            int n$$0$$ = parcel$$3.readInt();
            ArrayList<Integer> c$$0$$;
            if (n$$0$$ < 0) {
                c$$0$$ = null;
            } else {
                c$$0$$ = new ArrayList<Integer>(n$$0$$);
                for (int i$$0$$ = 0; i$$0$$ < n$$0$$; i$$0$$++) {
                    // The first readInt is the null marker. The second is the value and is read
                    // only when the marker is not negative; the ternary evaluates them in that
                    // order.
                    c$$0$$.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
                }
            }
            pain$$0.breastSymptoms = c$$0$$;
            int n$$1$$ = parcel$$3.readInt();
            ArrayList<Integer> c$$1$$;
            if (n$$1$$ < 0) {
                c$$1$$ = null;
            } else {
                c$$1$$ = new ArrayList<Integer>(n$$1$$);
                for (int i$$1$$ = 0; i$$1$$ < n$$1$$; i$$1$$++) {
                    c$$1$$.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
                }
            }
            pain$$0.discomforts = c$$1$$;
            int n$$2$$ = parcel$$3.readInt();
            ArrayList<Integer> c$$2$$;
            if (n$$2$$ < 0) {
                c$$2$$ = null;
            } else {
                c$$2$$ = new ArrayList<Integer>(n$$2$$);
                for (int i$$2$$ = 0; i$$2$$ < n$$2$$; i$$2$$++) {
                    c$$2$$.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
                }
            }
            pain$$0.otherPains = c$$2$$;
            int n$$3$$ = parcel$$3.readInt();
            ArrayList<Integer> c$$3$$;
            if (n$$3$$ < 0) {
                c$$3$$ = null;
            } else {
                c$$3$$ = new ArrayList<Integer>(n$$3$$);
                for (int i$$3$$ = 0; i$$3$$ < n$$3$$; i$$3$$++) {
                    c$$3$$.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
                }
            }
            pain$$0.pains = c$$3$$;
            int n$$4$$ = parcel$$3.readInt();
            ArrayList<Integer> c$$4$$;
            if (n$$4$$ < 0) {
                c$$4$$ = null;
            } else {
                c$$4$$ = new ArrayList<Integer>(n$$4$$);
                for (int i$$4$$ = 0; i$$4$$ < n$$4$$; i$$4$$++) {
                    c$$4$$.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
                }
            }
            pain$$0.midCyclePains = c$$4$$;
            // Registers the finished instance under the identity number taken from the parcel, so
            // later references to that number resolve to this object.
            identityMap$$2.put(identity$$2, pain$$0);
            return pain$$0;
        }
    }
}
