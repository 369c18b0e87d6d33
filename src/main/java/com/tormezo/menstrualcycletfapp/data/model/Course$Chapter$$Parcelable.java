/*
 * Converts a Course.Chapter, including its list of topics, to and from a Parcel for Parceler.
 * write emits an identity, then the topic list as a count followed by each topic through
 * Course$Chapter$Topic$$Parcelable, then the scalar fields; read consumes the same sequence in the
 * same order. The chapter and its topics share one IdentityCollection, so a topic that appears
 * twice is written in full once and read back as one shared instance.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Course$Chapter$$Parcelable implements Parcelable, ParcelWrapper {
    private Course.Chapter chapter;

    public static final Creator<Course$Chapter$$Parcelable> CREATOR = new Creator<Course$Chapter$$Parcelable>() {
        public Course$Chapter$$Parcelable createFromParcel(Parcel parcel) {
            return new Course$Chapter$$Parcelable(Course$Chapter$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Course$Chapter$$Parcelable[] newArray(int size) {
            return new Course$Chapter$$Parcelable[size];
        }
    };

    public Course$Chapter$$Parcelable(Course.Chapter chapter) {
        this.chapter = chapter;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.chapter, parcel, i, new IdentityCollection());
    }

    /**
     * A known, finished identity returns the existing chapter; a reserved one is a reference back
     * into a chapter still being read, which cannot be resolved.
     */
    public static Course.Chapter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (Course.Chapter) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        Course.Chapter chapter = new Course.Chapter();
        // The reserved placeholder must be in the map before the topics are read, so that any
        // nested reference to this chapter is detected.
        identityMap.put(identityMap.reserve(), chapter);
        int size = parcel.readInt();
        ArrayList<Course.Chapter.Topic> arrayList = null;
        // a negative size marks a null list
        if (size >= 0) {
            arrayList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(Course$Chapter$Topic$$Parcelable.read(parcel, identityMap));
            }
        }
        chapter.topics = arrayList;
        chapter.index = parcel.readInt();
        chapter.description = parcel.readString();
        chapter.id = parcel.readInt();
        chapter.title = parcel.readString();
        chapter.courseId = parcel.readInt();
        identityMap.put(identity, chapter);
        return chapter;
    }

    public static void write(Course.Chapter chapter, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(chapter);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(chapter));
        // Writing -1 lets read restore null rather than an empty list; an empty list writes 0 and
        // comes back empty.
        if (chapter.topics == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(chapter.topics.size());
            for (Course.Chapter.Topic topic : chapter.topics) {
                Course$Chapter$Topic$$Parcelable.write(topic, parcel, i, identityMap);
            }
        }
        parcel.writeInt(chapter.index);
        parcel.writeString(chapter.description);
        parcel.writeInt(chapter.id);
        parcel.writeString(chapter.title);
        parcel.writeInt(chapter.courseId);
    }

    public Course.Chapter getParcel() {
        return this.chapter;
    }
}
