/*
 * Converts a Course.Chapter.Topic to and from a Parcel for Parceler. It is used on its own through
 * CREATOR and writeToParcel, and by the chapter wrapper with a shared IdentityCollection. write
 * emits an identity number and then chapterId, index, description, id and title, and read must
 * take them back in that same order and with the same types.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Course$Chapter$Topic$$Parcelable implements Parcelable, ParcelWrapper {
    private Course.Chapter.Topic topic;

    public static final Creator<Course$Chapter$Topic$$Parcelable> CREATOR = new Creator<Course$Chapter$Topic$$Parcelable>() {
        public Course$Chapter$Topic$$Parcelable createFromParcel(Parcel parcel) {
            return new Course$Chapter$Topic$$Parcelable(Course$Chapter$Topic$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Course$Chapter$Topic$$Parcelable[] newArray(int size) {
            return new Course$Chapter$Topic$$Parcelable[size];
        }
    };

    public Course$Chapter$Topic$$Parcelable(Course.Chapter.Topic topic) {
        this.topic = topic;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.topic, parcel, i, new IdentityCollection());
    }

    /**
     * An identity already finished in the map returns the earlier topic instead of reading fields
     * again, matching write, which emits only the identity for a repeat.
     */
    public static Course.Chapter.Topic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (Course.Chapter.Topic) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        Course.Chapter.Topic topic = new Course.Chapter.Topic();
        // Reserving first and replacing with the final entry at the end lets a back-reference met
        // during reading be caught as a loop.
        identityMap.put(identityMap.reserve(), topic);
        topic.chapterId = parcel.readInt();
        topic.index = parcel.readInt();
        topic.description = parcel.readString();
        topic.id = parcel.readInt();
        topic.title = parcel.readString();
        identityMap.put(identity, topic);
        return topic;
    }

    public static void write(Course.Chapter.Topic topic, Parcel parcel, int i, IdentityCollection identityMap) {
        // -1 means the topic has not yet been written with this collection.
        int identity = identityMap.getKey(topic);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(topic));
        parcel.writeInt(topic.chapterId);
        parcel.writeInt(topic.index);
        parcel.writeString(topic.description);
        parcel.writeInt(topic.id);
        parcel.writeString(topic.title);
    }

    public Course.Chapter.Topic getParcel() {
        return this.topic;
    }
}
