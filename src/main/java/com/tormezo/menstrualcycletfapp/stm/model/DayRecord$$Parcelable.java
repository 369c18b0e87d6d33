/*
 * Converts a DayRecord to and from an Android Parcel and wraps the record in an object that
 * Android's Parcelable API can carry. A Parcel stores values without field names, so write and
 * read must visit the fields in exactly the same sequence. Each nested model is handed to the
 * static write or read of its own $$Parcelable class, along with the same IdentityCollection. That
 * collection gives each object an integer key, so an instance met again in the same pass is
 * written only as its key. On reading, that key then resolves back to the single rebuilt instance.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DayRecord$$Parcelable
    implements Parcelable, ParcelWrapper
{

    public DayRecord$$Parcelable(DayRecord dayRecord)
    {
        this.dayRecord = dayRecord;
    }

    /**
     * Returns 0 because the flattened record holds no file descriptors, which is the only special
     * content flag Parcelable defines here.
     */
    public int describeContents() {
        return 0;
    }

    public DayRecord getParcel() {
        return dayRecord;
    }

    /**
     * Starts a fresh IdentityCollection so the identity keys cover only this one top-level write;
     * the matching CREATOR also reads with a fresh collection.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(dayRecord, parcel, flags, new IdentityCollection());
    }

    /**
     * Every record begins with one int. If this record was already written in the current pass,
     * only its existing key is written and nothing else follows. Otherwise the key from put is
     * written, followed by the full field sequence. read uses that leading int to decide between a
     * lookup and a full decode.
     */
    public static void write(DayRecord dayRecord, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(dayRecord);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(dayRecord));
            // The order of the statements from here on is the wire format. Any field added,
            // removed or moved here must be changed at the same position in read, or every later
            // value is read into the wrong field.
            Pills$$Parcelable.write(dayRecord.pills, parcel, flags, identityMap);
            parcel.writeInt(dayRecord.pregnancyTest);
            parcel.writeLong(dayRecord.dayInMillis);
            parcel.writeString(dayRecord.notes);
            // Integer lists are encoded as a size of -1 for a null list, or as the size followed
            // by one presence flag per element: -1 for a null element, or 1 followed by the value.
            // For example, [3, null] becomes 2, 1, 3, -1, and an empty list becomes just 0.
            if(dayRecord.temperatureInterferences == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dayRecord.temperatureInterferences.size());
                for(Integer value : dayRecord.temperatureInterferences) {
                    if(value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(value.intValue());
                    }
                }
            }
            CervicalMucus$$Parcelable.write(dayRecord.cervicalMucusObj, parcel, flags, identityMap);
            CervicalPosition$$Parcelable.write(dayRecord.cervicalPositionObj, parcel, flags, identityMap);
            HygieneProducts$$Parcelable.write(dayRecord.hygieneProductsObj, parcel, flags, identityMap);
            Medication$$Parcelable.write(dayRecord.medicationObj, parcel, flags, identityMap);
            PregnancyTest$$Parcelable.write(dayRecord.pregnancyTestObj, parcel, flags, identityMap);
            Exams$$Parcelable.write(dayRecord.pExams, parcel, flags, identityMap);
            TemperatureInterference$$Parcelable.write(dayRecord.temperatureInterferenceObj, parcel, flags, identityMap);
            Intercourse$$Parcelable.write(dayRecord.intercourse, parcel, flags, identityMap);
            Activities$$Parcelable.write(dayRecord.activitiesObj, parcel, flags, identityMap);
            Sleep$$Parcelable.write(dayRecord.sleep, parcel, flags, identityMap);
            Emotions$$Parcelable.write(dayRecord.emotionsObj, parcel, flags, identityMap);
            PregnancySymptoms$$Parcelable.write(dayRecord.pregnancySymptoms, parcel, flags, identityMap);
            Spotting$$Parcelable.write(dayRecord.spotting, parcel, flags, identityMap);
            MyBaby$$Parcelable.write(dayRecord.pMyBaby, parcel, flags, identityMap);
            if(dayRecord.hygieneProducts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dayRecord.hygieneProducts.size());
                for(Integer value : dayRecord.hygieneProducts) {
                    if(value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(value.intValue());
                    }
                }
            }
            Digestion$$Parcelable.write(dayRecord.digestion, parcel, flags, identityMap);
            Illness$$Parcelable.write(dayRecord.illnessObj, parcel, flags, identityMap);
            parcel.writeString(dayRecord.id);
            OralContraceptives$$Parcelable.write(dayRecord.oralContraceptives, parcel, flags, identityMap);
            Ultrasound$$Parcelable.write(dayRecord.pUltrasound, parcel, flags, identityMap);
            parcel.writeInt(dayRecord.ovulationTest);
            if(dayRecord.illness == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dayRecord.illness.size());
                for(Integer value : dayRecord.illness) {
                    if(value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(value.intValue());
                    }
                }
            }
            Pain$$Parcelable.write(dayRecord.pain, parcel, flags, identityMap);
            if(dayRecord.emotions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dayRecord.emotions.size());
                for(Integer value : dayRecord.emotions) {
                    if(value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(value.intValue());
                    }
                }
            }
            parcel.writeInt(dayRecord.cervicalPosition);
            // Booleans go out as 1 or 0; read turns only 1 into true.
            parcel.writeInt(dayRecord.periodStatusActive ? 1 : 0);
            if(dayRecord.medication == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dayRecord.medication.size());
                for(Integer value : dayRecord.medication) {
                    if(value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(value.intValue());
                    }
                }
            }
            Contraceptives$$Parcelable.write(dayRecord.contraceptives, parcel, flags, identityMap);
            // The stored version travels with the record, so a parcelled record keeps the schema
            // level it had and is not upgraded by the round trip.
            parcel.writeInt(dayRecord.version);
            Temperature$$Parcelable.write(dayRecord.bbt, parcel, flags, identityMap);
            parcel.writeInt(dayRecord.ignoreBBT ? 1 : 0);
            parcel.writeInt(dayRecord.isOCOff ? 1 : 0);
            if(dayRecord.activities == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dayRecord.activities.size());
                for(Integer value : dayRecord.activities) {
                    if(value == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(value.intValue());
                    }
                }
            }
            PeriodStrength$$Parcelable.write(dayRecord.periodStrength, parcel, flags, identityMap);
            Weight$$Parcelable.write(dayRecord.pWeight, parcel, flags, identityMap);
            Vitamin$$Parcelable.write(dayRecord.pVitamin, parcel, flags, identityMap);
            parcel.writeInt(dayRecord.cervicalMucus);
            OvulationTest$$Parcelable.write(dayRecord.ovulationTestObj, parcel, flags, identityMap);
            Notes$$Parcelable.write(dayRecord.notesObj, parcel, flags, identityMap);
        }
    }

    /**
     * Reads the leading int first. A known key returns the instance already built in this pass, so
     * shared references come back as the same object. If that key is still only reserved, its
     * object is still being built and cannot be returned, so decoding stops with
     * ParcelerRuntimeException. Otherwise the full field sequence follows.
     */
    public static DayRecord read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DayRecord)identityMap.get(identity);
        }
        // A slot is reserved and the empty record is placed in it before any nested reads, so the
        // record is registered while its children are being decoded.
        int reservation = identityMap.reserve();
        // Uses the no-arg constructor, so fields start at Java defaults. The lists stay null
        // unless the parcel supplies them, and version comes from the parcel rather than
        // CURRENT_VERSION.
        DayRecord dayRecord = new DayRecord();
        identityMap.put(reservation, dayRecord);
        dayRecord.pills = Pills$$Parcelable.read(parcel, identityMap);
        dayRecord.pregnancyTest = parcel.readInt();
        dayRecord.dayInMillis = parcel.readLong();
        dayRecord.notes = parcel.readString();
        ArrayList<Integer> temperatureInterferences = null;
        int size = parcel.readInt();
        // A negative size restores a null list, which keeps null distinct from empty; a size of 0
        // yields an empty ArrayList.
        if(size < 0) {
            temperatureInterferences = null;
        } else {
            temperatureInterferences = new ArrayList<Integer>(size);
            for(int index = 0; index < size; index++) {
                Integer integer = null;
                // A flag of 0 or more means a value int follows, while -1 means a null element and
                // no value is read. For example, the sequence 2, 1, 3, -1 rebuilds [3, null].
                if(parcel.readInt() >= 0) {
                    integer = Integer.valueOf(parcel.readInt());
                }
                temperatureInterferences.add(integer);
            }
        }
        dayRecord.temperatureInterferences = temperatureInterferences;
        dayRecord.cervicalMucusObj = CervicalMucus$$Parcelable.read(parcel, identityMap);
        dayRecord.cervicalPositionObj = CervicalPosition$$Parcelable.read(parcel, identityMap);
        dayRecord.hygieneProductsObj = HygieneProducts$$Parcelable.read(parcel, identityMap);
        dayRecord.medicationObj = Medication$$Parcelable.read(parcel, identityMap);
        dayRecord.pregnancyTestObj = PregnancyTest$$Parcelable.read(parcel, identityMap);
        dayRecord.pExams = Exams$$Parcelable.read(parcel, identityMap);
        dayRecord.temperatureInterferenceObj = TemperatureInterference$$Parcelable.read(parcel, identityMap);
        dayRecord.intercourse = Intercourse$$Parcelable.read(parcel, identityMap);
        dayRecord.activitiesObj = Activities$$Parcelable.read(parcel, identityMap);
        dayRecord.sleep = Sleep$$Parcelable.read(parcel, identityMap);
        dayRecord.emotionsObj = Emotions$$Parcelable.read(parcel, identityMap);
        dayRecord.pregnancySymptoms = PregnancySymptoms$$Parcelable.read(parcel, identityMap);
        dayRecord.spotting = Spotting$$Parcelable.read(parcel, identityMap);
        dayRecord.pMyBaby = MyBaby$$Parcelable.read(parcel, identityMap);
        ArrayList<Integer> hygieneProducts = null;
        int size1 = parcel.readInt();
        if(size1 < 0) {
            hygieneProducts = null;
        } else {
            hygieneProducts = new ArrayList<Integer>(size1);
            for(int index = 0; index < size1; index++) {
                Integer integer = null;
                if(parcel.readInt() >= 0) {
                    integer = Integer.valueOf(parcel.readInt());
                }
                hygieneProducts.add(integer);
            }
        }
        dayRecord.hygieneProducts = hygieneProducts;
        dayRecord.digestion = Digestion$$Parcelable.read(parcel, identityMap);
        dayRecord.illnessObj = Illness$$Parcelable.read(parcel, identityMap);
        dayRecord.id = parcel.readString();
        dayRecord.oralContraceptives = OralContraceptives$$Parcelable.read(parcel, identityMap);
        dayRecord.pUltrasound = Ultrasound$$Parcelable.read(parcel, identityMap);
        dayRecord.ovulationTest = parcel.readInt();
        ArrayList<Integer> illness = null;
        int size2 = parcel.readInt();
        if(size2 < 0) {
            illness = null;
        } else {
            illness = new ArrayList<Integer>(size2);
            for(int index = 0; index < size2; index++) {
                Integer integer = null;
                if(parcel.readInt() >= 0) {
                    integer = Integer.valueOf(parcel.readInt());
                }
                illness.add(integer);
            }
        }
        dayRecord.illness = illness;
        dayRecord.pain = Pain$$Parcelable.read(parcel, identityMap);
        ArrayList<Integer> emotions = null;
        int size3 = parcel.readInt();
        if(size3 < 0) {
            emotions = null;
        } else {
            emotions = new ArrayList<Integer>(size3);
            for(int index = 0; index < size3; index++) {
                Integer integer = null;
                if(parcel.readInt() >= 0) {
                    integer = Integer.valueOf(parcel.readInt());
                }
                emotions.add(integer);
            }
        }
        dayRecord.emotions = emotions;
        dayRecord.cervicalPosition = parcel.readInt();
        // Only an exact 1 reads as true, matching the 1/0 written for this flag.
        dayRecord.periodStatusActive = parcel.readInt() == 1;
        ArrayList<Integer> medication = null;
        int size4 = parcel.readInt();
        if(size4 < 0) {
            medication = null;
        } else {
            medication = new ArrayList<Integer>(size4);
            for(int index = 0; index < size4; index++) {
                Integer integer = null;
                if(parcel.readInt() >= 0) {
                    integer = Integer.valueOf(parcel.readInt());
                }
                medication.add(integer);
            }
        }
        dayRecord.medication = medication;
        dayRecord.contraceptives = Contraceptives$$Parcelable.read(parcel, identityMap);
        dayRecord.version = parcel.readInt();
        dayRecord.bbt = Temperature$$Parcelable.read(parcel, identityMap);
        dayRecord.ignoreBBT = parcel.readInt() == 1;
        dayRecord.isOCOff = parcel.readInt() == 1;
        ArrayList<Integer> activities = null;
        int size5 = parcel.readInt();
        if(size5 < 0) {
            activities = null;
        } else {
            activities = new ArrayList<Integer>(size5);
            for(int index = 0; index < size5; index++) {
                Integer integer = null;
                if(parcel.readInt() >= 0) {
                    integer = Integer.valueOf(parcel.readInt());
                }
                activities.add(integer);
            }
        }
        dayRecord.activities = activities;
        dayRecord.periodStrength = PeriodStrength$$Parcelable.read(parcel, identityMap);
        dayRecord.pWeight = Weight$$Parcelable.read(parcel, identityMap);
        dayRecord.pVitamin = Vitamin$$Parcelable.read(parcel, identityMap);
        dayRecord.cervicalMucus = parcel.readInt();
        dayRecord.ovulationTestObj = OvulationTest$$Parcelable.read(parcel, identityMap);
        dayRecord.notesObj = Notes$$Parcelable.read(parcel, identityMap);
        // Stores the finished record under the key taken from the header, so later references that
        // carry that key resolve to this instance.
        identityMap.put(identity, dayRecord);
        return dayRecord;
    }
    public static final Creator<DayRecord$$Parcelable> CREATOR = new Creator<DayRecord$$Parcelable>() {
        public DayRecord$$Parcelable createFromParcel(Parcel parcel) {
            // Decodes with a fresh IdentityCollection and wraps the result, which getParcel then
            // returns.
            return new DayRecord$$Parcelable(DayRecord$$Parcelable.read(parcel, new IdentityCollection()));
        }
        public DayRecord$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as the Creator contract
            // requires for typed Parcelable arrays.
            return new DayRecord$$Parcelable[size];
        }
    };
    /**
     * The wrapped record, set only by the constructor; writeToParcel flattens it and getParcel
     * hands it back.
     */
    private DayRecord dayRecord;
}
