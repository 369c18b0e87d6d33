/*
 * Carries a User through an Android Parcel by writing its fields in a fixed order and reading them
 * back in that same order. The write and read methods pass an IdentityCollection along, so a User
 * already seen in the same parcel is written only as its integer key and read back as the same
 * object. CREATOR and writeToParcel each start with a fresh collection, so this sharing spans one
 * parcel operation only.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
    private User user;

    public static final Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    public User$$Parcelable(User user) {
        this.user = user;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(user, parcel, flags, new IdentityCollection());
    }

    public static void write(User user, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey gives -1 for a User not yet recorded; any other value means this object was
        // already written, so only its key goes out and read resolves it from the collection.
        int key = identity.getKey(user);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(user));

            // The order of these writes must match the reads in read exactly, because a Parcel
            // stores no field names; moving or adding a field on one side shifts every later
            // value.
            parcel.writeInt(user.hormonalContraceptionType);
            parcel.writeString(user.firstName);
            parcel.writeString(user.lastName);
            parcel.writeString(user.password);
            parcel.writeInt(user.hormonalContraception);
            parcel.writeInt(user.birthYear);
            parcel.writeInt(user.purpose);
            parcel.writeInt(user.purposeBeforePregnancy);
            parcel.writeString(user.email);
        }
    }

    public static User read(Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        if (identity.containsKey(id)) {
            // An id that is still reserved belongs to an object whose fields are still being read
            // higher up the same call chain, so the code throws rather than return a half-built
            // User.
            if (identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identity.get(id);
        } else {
            int assignedId = identity.reserve();
            User user;

            user = new User();
            // The empty User is registered under the reserved id before its fields are read, then
            // registered again under the sender's id below so later back-references to that id
            // return this same object.
            identity.put(assignedId, user);
            user.hormonalContraceptionType = parcel.readInt();
            user.firstName = parcel.readString();
            user.lastName = parcel.readString();
            user.password = parcel.readString();
            user.hormonalContraception = parcel.readInt();
            user.birthYear = parcel.readInt();
            user.purpose = parcel.readInt();
            user.purposeBeforePregnancy = parcel.readInt();
            user.email = parcel.readString();

            identity.put(id, user);

            return user;

        }
    }

    @Override
    public User getParcel() {
        return user;
    }
}
