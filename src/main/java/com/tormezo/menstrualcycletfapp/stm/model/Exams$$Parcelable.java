/*
 * Wraps an Exams so it can travel through an Android Parcel, and holds the static write and read
 * routines that turn its one float and 21 integer lists into a flat run of ints and back.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * write or read, which use it to map an instance to an id so a repeated reference is stored once.
 * read must consume values in exactly the order write produced them: the id, bloodPressure through
 * cytomegalovirus, the betaHCG float, then dopplerVelocimetry through profileFetalBiophysical.
 * Each list becomes a length, or -1 for null, followed by a marker and value per element.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so the platform can send it, and ParcelWrapper so a holder of the wrapper
 * can get the Exams back through getParcel.
 */
public class Exams$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped model, set by the constructor, written by writeToParcel and returned by
     * getParcel; the reference is kept as given, so later changes to that Exams are what gets
     * written.
     */
    private Exams exams$$0;
    /**
     * The Parcelable contract needs this static field: the platform uses it to rebuild wrappers,
     * and arrays of them, from a Parcel.
     */
    public final static Parcelable.Creator<Exams$$Parcelable> CREATOR = new Creator<Exams$$Parcelable>() {


        // Each incoming parcel gets its own empty IdentityCollection, so ids read here can only
        // match instances built earlier in this same read.
        @Override
        public Exams$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Exams$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        // Returns an array of nulls of the requested length, as Parcelable.Creator expects; a size
        // of 0 gives an empty array.
        @Override
        public Exams$$Parcelable[] newArray(int size) {
            return new Exams$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference without copying it; createFromParcel uses this to wrap the object that
     * read built.
     */
    public Exams$$Parcelable(Exams exams$$2) {
        exams$$0 = exams$$2;
    }

    /**
     * A new IdentityCollection per call means ids are shared only among instances met during this
     * one write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(exams$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Appends one Exams to the parcel. A first occurrence writes the id from put, then 21 lists
     * and one float in a fixed order. Each list is -1 for null, otherwise its size followed, per
     * element, by -1 for a null Integer or by 1 and then the value. Example: bloodPressure [7,
     * null] becomes 2, 1, 7, -1. Any change to this order or encoding needs the same change in
     * read, or every field after it is misread.
     */
    public static void write(Exams exams$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
        // an already written instance is stored only as its id
        int identity$$0 = parcelContext$$1 .getKey(exams$$1);
        // getKey returns -1 for an instance not yet in the collection; only in that case are the
        // fields written out.
        if (identity$$0  != -1) {
            parcel$$1 .writeInt(identity$$0 );
        }  else {
            // put registers the instance and returns its new id, and that id goes first so read
            // can register the rebuilt object under the same number.
            parcel$$1 .writeInt(parcelContext$$1 .put(exams$$1));
            // Slot 1, bloodPressure: -1 marks a null list, which read turns back into null, while
            // an empty list writes 0 and comes back as an empty ArrayList.
            if (exams$$1 .bloodPressure == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                // The size must come before the elements, because read allocates the list from it
                // and loops exactly that many times.
                parcel$$1 .writeInt(exams$$1 .bloodPressure.size());
                for (Integer object$$11 : exams$$1 .bloodPressure) {
                    // Per-element marker: -1 for a null Integer and 1 before a real value; read
                    // only tests whether the marker is negative.
                    if (object$$11 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        // The value is unboxed to a plain int; any int, negatives included, reads
                        // back correctly because it always follows a 1 marker.
                        parcel$$1 .writeInt(((Integer) object$$11).intValue());
                    }
                }
            }
            // Slot 2, toxoplasmose, with the same null, size and marker layout; read assigns its
            // second list to this field.
            if (exams$$1 .toxoplasmose == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .toxoplasmose.size());
                for (Integer object$$12 : exams$$1 .toxoplasmose) {
                    if (object$$12 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$12).intValue());
                    }
                }
            }
            // Slot 3, amniocentesis; slots follow this write order, not the order the fields are
            // declared in Exams.
            if (exams$$1 .amniocentesis == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .amniocentesis.size());
                for (Integer object$$13 : exams$$1 .amniocentesis) {
                    if (object$$13 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$13).intValue());
                    }
                }
            }
            // Slot 4, bloodSugar, whose entries are NORMAL, ABNORMAL or WAITING_FOR_RESULT codes
            // but are written as plain ints whatever their value.
            if (exams$$1 .bloodSugar == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .bloodSugar.size());
                for (Integer object$$14 : exams$$1 .bloodSugar) {
                    if (object$$14 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$14).intValue());
                    }
                }
            }
            // Slot 5, echocardiography, encoded the same way.
            if (exams$$1 .echocardiography == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .echocardiography.size());
                for (Integer object$$15 : exams$$1 .echocardiography) {
                    if (object$$15 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$15).intValue());
                    }
                }
            }
            // Slot 6, urinaryInfection; an empty list costs a single int, the 0 size.
            if (exams$$1 .urinaryInfection == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .urinaryInfection.size());
                for (Integer object$$16 : exams$$1 .urinaryInfection) {
                    if (object$$16 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$16).intValue());
                    }
                }
            }
            // Slot 7, syphilis, encoded the same way.
            if (exams$$1 .syphilis == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .syphilis.size());
                for (Integer object$$17 : exams$$1 .syphilis) {
                    if (object$$17 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$17).intValue());
                    }
                }
            }
            // Slot 8, hemogram; a list of n non-null entries costs 1 + 2n ints.
            if (exams$$1 .hemogram == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .hemogram.size());
                for (Integer object$$18 : exams$$1 .hemogram) {
                    if (object$$18 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$18).intValue());
                    }
                }
            }
            // Slot 9, bloodType, which holds the blood type codes 1 to 4 from Exams.
            if (exams$$1 .bloodType == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .bloodType.size());
                for (Integer object$$19 : exams$$1 .bloodType) {
                    if (object$$19 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$19).intValue());
                    }
                }
            }
            // Slot 10, hepatitis, encoded the same way.
            if (exams$$1 .hepatitis == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .hepatitis.size());
                for (Integer object$$20 : exams$$1 .hepatitis) {
                    if (object$$20 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$20).intValue());
                    }
                }
            }
            // Slot 11, streptococcusB, encoded the same way.
            if (exams$$1 .streptococcusB == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .streptococcusB.size());
                for (Integer object$$21 : exams$$1 .streptococcusB) {
                    if (object$$21 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$21).intValue());
                    }
                }
            }
            // Slot 12, cytomegalovirus, the last list before the float.
            if (exams$$1 .cytomegalovirus == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .cytomegalovirus.size());
                for (Integer object$$22 : exams$$1 .cytomegalovirus) {
                    if (object$$22 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$22).intValue());
                    }
                }
            }
            // betaHCG is the only scalar and has no null marker: it sits as a raw float between
            // slot 12 and slot 13, and read calls readFloat at that exact point.
            parcel$$1 .writeFloat(exams$$1 .betaHCG);
            // Slot 13, dopplerVelocimetry, the first list after the float.
            if (exams$$1 .dopplerVelocimetry == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .dopplerVelocimetry.size());
                for (Integer object$$23 : exams$$1 .dopplerVelocimetry) {
                    if (object$$23 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$23).intValue());
                    }
                }
            }
            // Slot 14, biopsyVilocorial, encoded the same way.
            if (exams$$1 .biopsyVilocorial == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .biopsyVilocorial.size());
                for (Integer object$$24 : exams$$1 .biopsyVilocorial) {
                    if (object$$24 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$24).intValue());
                    }
                }
            }
            // Slot 15, papanicolaou, encoded the same way.
            if (exams$$1 .papanicolaou == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .papanicolaou.size());
                for (Integer object$$25 : exams$$1 .papanicolaou) {
                    if (object$$25 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$25).intValue());
                    }
                }
            }
            // Slot 16, aids, whose POSITIVE, NEGATIVE and WAITING_FOR_RESULT codes are stored as
            // their int values.
            if (exams$$1 .aids == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .aids.size());
                for (Integer object$$26 : exams$$1 .aids) {
                    if (object$$26 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$26).intValue());
                    }
                }
            }
            // Slot 17, rubella, encoded the same way.
            if (exams$$1 .rubella == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .rubella.size());
                for (Integer object$$27 : exams$$1 .rubella) {
                    if (object$$27 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$27).intValue());
                    }
                }
            }
            // Slot 18, rhesusFactor, encoded the same way.
            if (exams$$1 .rhesusFactor == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .rhesusFactor.size());
                for (Integer object$$28 : exams$$1 .rhesusFactor) {
                    if (object$$28 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$28).intValue());
                    }
                }
            }
            // Slot 19, feces, encoded the same way.
            if (exams$$1 .feces == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .feces.size());
                for (Integer object$$29 : exams$$1 .feces) {
                    if (object$$29 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$29).intValue());
                    }
                }
            }
            // Slot 20, PCR, encoded the same way.
            if (exams$$1 .PCR == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .PCR.size());
                for (Integer object$$30 : exams$$1 .PCR) {
                    if (object$$30 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$30).intValue());
                    }
                }
            }
            // Slot 21, profileFetalBiophysical, the last item; nothing else for this instance
            // follows it in the parcel.
            if (exams$$1 .profileFetalBiophysical == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(exams$$1 .profileFetalBiophysical.size());
                for (Integer object$$31 : exams$$1 .profileFetalBiophysical) {
                    if (object$$31 == null) {
                        parcel$$1 .writeInt(-1);
                    }  else {
                        parcel$$1 .writeInt(1);
                        parcel$$1 .writeInt(((Integer) object$$31).intValue());
                    }
                }
            }
        }
    }

    /**
     * 0 reports that the parcel holds no file descriptors, which fits because only ints and a
     * float are written.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * The ParcelWrapper accessor returns the same Exams that was given to the constructor or built
     * by createFromParcel.
     */
    @Override
    public Exams getParcel() {
        return exams$$0;
    }

    /**
     * Rebuilds an Exams from the parcel's current position, consuming exactly what write emitted.
     * A negative list size gives null; otherwise an ArrayList of that capacity is filled, where a
     * negative element marker gives null and any other marker is followed by the int value.
     * Example: ints 2, 1, 7, -1 give [7, null]. Each readInt advances the parcel, so the reads
     * must keep the same order as the writes.
     */
    public static Exams read(Parcel parcel$$5, IdentityCollection parcelContext$$2) {
        // The first int is the instance id that write put there.
        int identity$$1 = parcel$$5 .readInt();
        // an id seen before refers to an instance already read
        if (parcelContext$$2 .containsKey(identity$$1)) {
            // A reserved id has a slot but no finished instance to return, so reading stops with
            // ParcelerRuntimeException.
            if (parcelContext$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the instance built earlier for this id without consuming any further ints.
            return (Exams) parcelContext$$2 .get(identity$$1);
        }
        // A fresh reservation and an empty Exams are registered before any field is read, so the
        // object is already in the collection while its lists are filled; new Exams() needs Exams
        // to keep a no-argument constructor.
        int reservation$$0 = parcelContext$$2 .reserve();
        Exams exams$$2 = new Exams();
        parcelContext$$2 .put(reservation$$0, exams$$2);
        // Slot 1 size, for bloodPressure.
        int size$$1 = parcel$$5 .readInt();
        ArrayList<Integer> list$$1;
        // A negative size means write saw a null list; a size of 0 gives an empty list and skips
        // the loop.
        if (size$$1 < 0) {
            list$$1 = null;
        }  else {
            // The capacity comes straight from the parcel, and the loop then adds exactly size$$1
            // entries.
            list$$1 = new ArrayList<Integer>(size$$1);
            for (int index$$1 = 0; index$$1 < size$$1; index$$1 = (index$$1 + 1)) {
                Integer object$$1;
                // The marker is consumed even for a null entry, which keeps the read position in
                // step with write.
                if (parcel$$5 .readInt() < 0) {
                    object$$1 = null;
                }  else {
                    // The value int exists only after a non-negative marker; a null entry has no
                    // value int to read.
                    object$$1 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$1 .add(object$$1);
            }
        }
        // The field is assigned directly, just as write reads it directly.
        exams$$2 .bloodPressure = list$$1;
        // Slot 2, toxoplasmose, decoded exactly like slot 1.
        int size$$2 = parcel$$5 .readInt();
        ArrayList<Integer> list$$2;
        if (size$$2 < 0) {
            list$$2 = null;
        }  else {
            list$$2 = new ArrayList<Integer>(size$$2);
            for (int index$$2 = 0; index$$2 < size$$2; index$$2 = (index$$2 + 1)) {
                Integer object$$2;
                if (parcel$$5 .readInt() < 0) {
                    object$$2 = null;
                }  else {
                    object$$2 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$2 .add(object$$2);
            }
        }
        exams$$2 .toxoplasmose = list$$2;
        // Slot 3, amniocentesis.
        int size$$3 = parcel$$5 .readInt();
        ArrayList<Integer> list$$3;
        if (size$$3 < 0) {
            list$$3 = null;
        }  else {
            list$$3 = new ArrayList<Integer>(size$$3);
            for (int index$$3 = 0; index$$3 < size$$3; index$$3 = (index$$3 + 1)) {
                Integer object$$3;
                if (parcel$$5 .readInt() < 0) {
                    object$$3 = null;
                }  else {
                    object$$3 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$3 .add(object$$3);
            }
        }
        exams$$2 .amniocentesis = list$$3;
        // Slot 4, bloodSugar.
        int size$$4 = parcel$$5 .readInt();
        ArrayList<Integer> list$$4;
        if (size$$4 < 0) {
            list$$4 = null;
        }  else {
            list$$4 = new ArrayList<Integer>(size$$4);
            for (int index$$4 = 0; index$$4 < size$$4; index$$4 = (index$$4 + 1)) {
                Integer object$$4;
                if (parcel$$5 .readInt() < 0) {
                    object$$4 = null;
                }  else {
                    object$$4 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$4 .add(object$$4);
            }
        }
        exams$$2 .bloodSugar = list$$4;
        // Slot 5, echocardiography.
        int size$$5 = parcel$$5 .readInt();
        ArrayList<Integer> list$$5;
        if (size$$5 < 0) {
            list$$5 = null;
        }  else {
            list$$5 = new ArrayList<Integer>(size$$5);
            for (int index$$5 = 0; index$$5 < size$$5; index$$5 = (index$$5 + 1)) {
                Integer object$$5;
                if (parcel$$5 .readInt() < 0) {
                    object$$5 = null;
                }  else {
                    object$$5 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$5 .add(object$$5);
            }
        }
        exams$$2 .echocardiography = list$$5;
        // Slot 6, urinaryInfection.
        int size$$6 = parcel$$5 .readInt();
        ArrayList<Integer> list$$6;
        if (size$$6 < 0) {
            list$$6 = null;
        }  else {
            list$$6 = new ArrayList<Integer>(size$$6);
            for (int index$$6 = 0; index$$6 < size$$6; index$$6 = (index$$6 + 1)) {
                Integer object$$6;
                if (parcel$$5 .readInt() < 0) {
                    object$$6 = null;
                }  else {
                    object$$6 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$6 .add(object$$6);
            }
        }
        exams$$2 .urinaryInfection = list$$6;
        // Slot 7, syphilis.
        int size$$7 = parcel$$5 .readInt();
        ArrayList<Integer> list$$7;
        if (size$$7 < 0) {
            list$$7 = null;
        }  else {
            list$$7 = new ArrayList<Integer>(size$$7);
            for (int index$$7 = 0; index$$7 < size$$7; index$$7 = (index$$7 + 1)) {
                Integer object$$7;
                if (parcel$$5 .readInt() < 0) {
                    object$$7 = null;
                }  else {
                    object$$7 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$7 .add(object$$7);
            }
        }
        exams$$2 .syphilis = list$$7;
        // Slot 8, hemogram.
        int size$$8 = parcel$$5 .readInt();
        ArrayList<Integer> list$$8;
        if (size$$8 < 0) {
            list$$8 = null;
        }  else {
            list$$8 = new ArrayList<Integer>(size$$8);
            for (int index$$8 = 0; index$$8 < size$$8; index$$8 = (index$$8 + 1)) {
                Integer object$$8;
                if (parcel$$5 .readInt() < 0) {
                    object$$8 = null;
                }  else {
                    object$$8 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$8 .add(object$$8);
            }
        }
        exams$$2 .hemogram = list$$8;
        // Slot 9, bloodType.
        int size$$9 = parcel$$5 .readInt();
        ArrayList<Integer> list$$9;
        if (size$$9 < 0) {
            list$$9 = null;
        }  else {
            list$$9 = new ArrayList<Integer>(size$$9);
            for (int index$$9 = 0; index$$9 < size$$9; index$$9 = (index$$9 + 1)) {
                Integer object$$9;
                if (parcel$$5 .readInt() < 0) {
                    object$$9 = null;
                }  else {
                    object$$9 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$9 .add(object$$9);
            }
        }
        exams$$2 .bloodType = list$$9;
        // Slot 10, hepatitis.
        int size$$10 = parcel$$5 .readInt();
        ArrayList<Integer> list$$10;
        if (size$$10 < 0) {
            list$$10 = null;
        }  else {
            list$$10 = new ArrayList<Integer>(size$$10);
            for (int index$$10 = 0; index$$10 < size$$10; index$$10 = (index$$10 + 1)) {
                Integer object$$10;
                if (parcel$$5 .readInt() < 0) {
                    object$$10 = null;
                }  else {
                    object$$10 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$10 .add(object$$10);
            }
        }
        exams$$2 .hepatitis = list$$10;
        // Slot 11, streptococcusB.
        int size$$11 = parcel$$5 .readInt();
        ArrayList<Integer> list$$11;
        if (size$$11 < 0) {
            list$$11 = null;
        }  else {
            list$$11 = new ArrayList<Integer>(size$$11);
            for (int index$$11 = 0; index$$11 < size$$11; index$$11 = (index$$11 + 1)) {
                Integer object$$11;
                if (parcel$$5 .readInt() < 0) {
                    object$$11 = null;
                }  else {
                    object$$11 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$11 .add(object$$11);
            }
        }
        exams$$2 .streptococcusB = list$$11;
        // Slot 12, cytomegalovirus, the last list before the float.
        int size$$12 = parcel$$5 .readInt();
        ArrayList<Integer> list$$12;
        if (size$$12 < 0) {
            list$$12 = null;
        }  else {
            list$$12 = new ArrayList<Integer>(size$$12);
            for (int index$$12 = 0; index$$12 < size$$12; index$$12 = (index$$12 + 1)) {
                Integer object$$12;
                if (parcel$$5 .readInt() < 0) {
                    object$$12 = null;
                }  else {
                    object$$12 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$12 .add(object$$12);
            }
        }
        exams$$2 .cytomegalovirus = list$$12;
        // The float is read between slot 12 and slot 13, matching write; reading it anywhere else
        // would shift every later list.
        exams$$2 .betaHCG = parcel$$5 .readFloat();
        // Slot 13, dopplerVelocimetry.
        int size$$13 = parcel$$5 .readInt();
        ArrayList<Integer> list$$13;
        if (size$$13 < 0) {
            list$$13 = null;
        }  else {
            list$$13 = new ArrayList<Integer>(size$$13);
            for (int index$$13 = 0; index$$13 < size$$13; index$$13 = (index$$13 + 1)) {
                Integer object$$13;
                if (parcel$$5 .readInt() < 0) {
                    object$$13 = null;
                }  else {
                    object$$13 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$13 .add(object$$13);
            }
        }
        exams$$2 .dopplerVelocimetry = list$$13;
        // Slot 14, biopsyVilocorial.
        int size$$14 = parcel$$5 .readInt();
        ArrayList<Integer> list$$14;
        if (size$$14 < 0) {
            list$$14 = null;
        }  else {
            list$$14 = new ArrayList<Integer>(size$$14);
            for (int index$$14 = 0; index$$14 < size$$14; index$$14 = (index$$14 + 1)) {
                Integer object$$14;
                if (parcel$$5 .readInt() < 0) {
                    object$$14 = null;
                }  else {
                    object$$14 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$14 .add(object$$14);
            }
        }
        exams$$2 .biopsyVilocorial = list$$14;
        // Slot 15, papanicolaou.
        int size$$15 = parcel$$5 .readInt();
        ArrayList<Integer> list$$15;
        if (size$$15 < 0) {
            list$$15 = null;
        }  else {
            list$$15 = new ArrayList<Integer>(size$$15);
            for (int index$$15 = 0; index$$15 < size$$15; index$$15 = (index$$15 + 1)) {
                Integer object$$15;
                if (parcel$$5 .readInt() < 0) {
                    object$$15 = null;
                }  else {
                    object$$15 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$15 .add(object$$15);
            }
        }
        exams$$2 .papanicolaou = list$$15;
        // Slot 16, aids.
        int size$$16 = parcel$$5 .readInt();
        ArrayList<Integer> list$$16;
        if (size$$16 < 0) {
            list$$16 = null;
        }  else {
            list$$16 = new ArrayList<Integer>(size$$16);
            for (int index$$16 = 0; index$$16 < size$$16; index$$16 = (index$$16 + 1)) {
                Integer object$$16;
                if (parcel$$5 .readInt() < 0) {
                    object$$16 = null;
                }  else {
                    object$$16 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$16 .add(object$$16);
            }
        }
        exams$$2 .aids = list$$16;
        // Slot 17, rubella.
        int size$$17 = parcel$$5 .readInt();
        ArrayList<Integer> list$$17;
        if (size$$17 < 0) {
            list$$17 = null;
        }  else {
            list$$17 = new ArrayList<Integer>(size$$17);
            for (int index$$17 = 0; index$$17 < size$$17; index$$17 = (index$$17 + 1)) {
                Integer object$$17;
                if (parcel$$5 .readInt() < 0) {
                    object$$17 = null;
                }  else {
                    object$$17 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$17 .add(object$$17);
            }
        }
        exams$$2 .rubella = list$$17;
        // Slot 18, rhesusFactor.
        int size$$18 = parcel$$5 .readInt();
        ArrayList<Integer> list$$18;
        if (size$$18 < 0) {
            list$$18 = null;
        }  else {
            list$$18 = new ArrayList<Integer>(size$$18);
            for (int index$$18 = 0; index$$18 < size$$18; index$$18 = (index$$18 + 1)) {
                Integer object$$18;
                if (parcel$$5 .readInt() < 0) {
                    object$$18 = null;
                }  else {
                    object$$18 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$18 .add(object$$18);
            }
        }
        exams$$2 .rhesusFactor = list$$18;
        // Slot 19, feces.
        int size$$19 = parcel$$5 .readInt();
        ArrayList<Integer> list$$19;
        if (size$$19 < 0) {
            list$$19 = null;
        }  else {
            list$$19 = new ArrayList<Integer>(size$$19);
            for (int index$$19 = 0; index$$19 < size$$19; index$$19 = (index$$19 + 1)) {
                Integer object$$19;
                if (parcel$$5 .readInt() < 0) {
                    object$$19 = null;
                }  else {
                    object$$19 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$19 .add(object$$19);
            }
        }
        exams$$2 .feces = list$$19;
        // Slot 20, PCR.
        int size$$20 = parcel$$5 .readInt();
        ArrayList<Integer> list$$20;
        if (size$$20 < 0) {
            list$$20 = null;
        }  else {
            list$$20 = new ArrayList<Integer>(size$$20);
            for (int index$$20 = 0; index$$20 < size$$20; index$$20 = (index$$20 + 1)) {
                Integer object$$20;
                if (parcel$$5 .readInt() < 0) {
                    object$$20 = null;
                }  else {
                    object$$20 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$20 .add(object$$20);
            }
        }
        exams$$2 .PCR = list$$20;
        // Slot 21, profileFetalBiophysical, the final value this instance consumes.
        int size$$21 = parcel$$5 .readInt();
        ArrayList<Integer> list$$21;
        if (size$$21 < 0) {
            list$$21 = null;
        }  else {
            list$$21 = new ArrayList<Integer>(size$$21);
            for (int index$$21 = 0; index$$21 < size$$21; index$$21 = (index$$21 + 1)) {
                Integer object$$21;
                if (parcel$$5 .readInt() < 0) {
                    object$$21 = null;
                }  else {
                    object$$21 = Integer.valueOf(parcel$$5 .readInt());
                }
                list$$21 .add(object$$21);
            }
        }
        exams$$2 .profileFetalBiophysical = list$$21;
        // The instance is also registered under the id read from the parcel, so a later read of
        // that id in this parcel takes the early return and gets this same object.
        parcelContext$$2 .put(identity$$1, exams$$2);
        // Returns the filled Exams; betaHCG is the only field not built through the list decoding.
        return exams$$2;
    }

}
