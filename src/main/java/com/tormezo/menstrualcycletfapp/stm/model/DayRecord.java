/*
 * Holds everything tracked for one calendar day, keyed by the day's timestamp in milliseconds.
 * ORMLite persists the record, storing most nested topic objects as serialized blobs in single
 * columns, and it is marked with @Parcel so it can be flattened for Android parcels. Older data
 * kept several signals as plain ints or Integer lists. upgradeData moves that legacy data into the
 * per-topic objects one version step at a time, and the getters read only those objects, so
 * legacy-only data is not visible through them until the upgrade has run. Records sort by day, and
 * hasAnyBodySignal reports whether any topic object carries data.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Compares by dayInMillis only. Cloning goes through Object.clone, which makes a shallow copy, so
 * a clone shares every nested topic object and list with the original.
 */
@Parcel
public class DayRecord implements Comparable<DayRecord>, Cloneable, Serializable {
    /**
     * Each string equals the name of a field below, which ORMLite uses as the column name by
     * default, so renaming a field means updating its constant to match.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_DAY_IN_MILLIS = "dayInMillis";
    public static final String FIELD_BBT = "bbt";
    public static final String FIELD_IS_OC_OFF = "isOCOff";
    public static final String FIELD_CERVICAL_MUCUS_OBJ = "cervicalMucusObj";
    public static final String FIELD_CERVICAL_POSITION_OBJ = "cervicalPositionObj";
    public static final String FIELD_HYGIENE_PRODUCTS_OBJ = "hygieneProductsObj";
    public static final String FIELD_TEMP_INTERFERENCES_OBJ = "temperatureInterferenceObj";
    public static final String FIELD_MEDICATION_OBJ = "medicationObj";
    public static final String FIELD_PREGNANCY_TEST_OBJ = "pregnancyTestObj";
    public static final String FIELD_OVULATION_TEST_OBJ = "ovulationTestObj";
    public static final String FIELD_ACTIVITIES_OBJ = "activitiesObj";
    public static final String FIELD_ILLNESS_OBJ = "illnessObj";
    public static final String FIELD_EMOTIONS_OBJ = "emotionsObj";
    public static final String FIELD_PREGNANCY_SYMPTOMS = "pregnancySymptoms";
    public static final String FIELD_EXAMS = "pExams";
    public static final String FIELD_ULTRASOUND = "pUltrasound";
    public static final String FIELD_VITAMIN = "pVitamin";
    public static final String FIELD_MY_BABY = "pMyBaby";
    public static final String FIELD_WEIGHT = "pWeight";
    public static final String FIELD_PERIOD_STATUS_ACTIVE = "periodStatusActive";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_ORAL_CONTRACEPTIVES = "oralContraceptives";
    public static final String FIELD_CONTRACEPTIVES = "contraceptives";
    public static final String FIELD_PILLS = "pills";
    public static final String FIELD_NOTES_OBJ = "notesObj";
    public static final String FIELD_DIGESTION = "digestion";
    /**
     * Schema level of the data layout. upgradeData raises older records to this value, so raising
     * it requires a matching upgrade step in upgradeData.
     */
    public static final int CURRENT_VERSION = 3;
    /**
     * Fixed serialVersionUID so that Java serialization of whole records stays compatible across
     * builds as long as the fields stay compatible.
     */
    static final long serialVersionUID = 1L;
    /**
     * Unique id: the day in milliseconds as a string.
     */
    @DatabaseField(id = true)
    String id;
    /**
     * Time of the day in milliseconds.
     */
    @DatabaseField
    long dayInMillis;
    /**
     * DataType.SERIALIZABLE writes the nested object with Java serialization into one column, so
     * its class must stay serialization-compatible with rows already stored.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Temperature bbt;
    @DatabaseField
    boolean isOCOff;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    CervicalMucus cervicalMucusObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    CervicalPosition cervicalPositionObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    HygieneProducts hygieneProductsObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    TemperatureInterference temperatureInterferenceObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Medication medicationObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    PregnancyTest pregnancyTestObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    OvulationTest ovulationTestObj;
    /**
     * Activities performed.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Activities activitiesObj;
    /**
     * Illness options.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Illness illnessObj;
    /**
     * Emotions options.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Emotions emotionsObj;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Weight pWeight;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Digestion digestion;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    MyBaby pMyBaby;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Exams pExams;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Ultrasound pUltrasound;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Vitamin pVitamin;
    /**
     * Flag to indicate whether the period is active or not on this day record.
     */
    @DatabaseField
    boolean periodStatusActive;
    /**
     * Set to CURRENT_VERSION only by the day constructor. Records built through the no-arg
     * constructor keep whatever the database or parcel supplies, and both 0 and 1 run the V1
     * upgrade step.
     */
    @DatabaseField
    int version;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    OralContraceptives oralContraceptives;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Contraceptives contraceptives;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Pills pills;
    /**
     * Legacy free text, moved into notesObj by the V1 step when notesObj is null or empty.
     */
    @DatabaseField
    String notes;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Notes notesObj;
    /**
     * Obsolete. Please use {temperatureInterferenceObj}
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<Integer> temperatureInterferences;
    /**
     * Obsolete. Please use {hygieneProductsObj}
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<Integer> hygieneProducts;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    PeriodStrength periodStrength;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Spotting spotting;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Pain pain;
    /**
     * Legacy single codes. Only values above 0 are migrated into the object form, and 0 means
     * nothing was recorded.
     */
    @DatabaseField
    int cervicalPosition;
    @DatabaseField
    int cervicalMucus;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<Integer> illness;
    /**
     * Legacy single test results. As with the cervical codes, only a value above 0 produces a
     * one-element results list in the matching test object.
     */
    @DatabaseField
    int pregnancyTest;
    @DatabaseField
    int ovulationTest;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Sleep sleep;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<Integer> medication;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<Integer> emotions;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    ArrayList<Integer> activities;
    /**
     * Flag to ignore the BBT reading.
     */
    @DatabaseField
    boolean ignoreBBT;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    PregnancySymptoms pregnancySymptoms;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    Intercourse intercourse;

    /**
     * Standard constructor, needed for ORM Lite
     */
    protected DayRecord() {
        super();
    }

    /**
     * Derives the id from the same timestamp, so one timestamp maps to one row. The legacy lists
     * start empty rather than null, and version starts current, so upgradeData does nothing for a
     * fresh record.
     */
    public DayRecord(long dayInMillis) {
        this.id = getId(dayInMillis);
        this.dayInMillis = dayInMillis;
        this.temperatureInterferences = new ArrayList<>();
        this.hygieneProducts = new ArrayList<>();
        this.illness = new ArrayList<>();
        this.medication = new ArrayList<>();
        this.emotions = new ArrayList<>();
        this.activities = new ArrayList<>();
        version = CURRENT_VERSION;
    }

    /**
     * Get the id of this day record in the database.
     *
     * @param dayInMillis The time in milliseconds
     * @return the id as a string
     */
    public static String getId(long dayInMillis) {
        // Plain decimal text of the timestamp; for example, 1500000000000 gives "1500000000000".
        // Two records with the same millisecond value therefore share a primary key.
        return String.valueOf(dayInMillis);
    }

    /**
     * Fills each new topic object from its legacy field, but only when the object is null or
     * empty, so data already in the new form always wins. Nested objects that already exist are
     * told to upgrade themselves. For example, cervicalMucus = 2 with no cervicalMucusObj creates
     * a CervicalMucus whose types are [2].
     */
    private void upgradeDataFromV1() {
        if (bbt != null) {
            bbt.upgradeData();
        }
        if (cervicalMucusObj == null || cervicalMucusObj.isEmpty()) {
            if (cervicalMucus > 0) {
                ArrayList<Integer> cervicalMucuses = new ArrayList<>();
                cervicalMucuses.add(cervicalMucus);
                if (cervicalMucusObj == null) {
                    cervicalMucusObj = new CervicalMucus();
                }
                cervicalMucusObj.setTypes(cervicalMucuses);
            }
        }
        if (cervicalPositionObj == null || cervicalPositionObj.isEmpty()) {
            if (cervicalPosition > 0) {
                ArrayList<Integer> cervicalPositions = new ArrayList<>();
                cervicalPositions.add(cervicalPosition);
                if (cervicalPositionObj == null) {
                    cervicalPositionObj = new CervicalPosition();
                }
                cervicalPositionObj.setTypes(cervicalPositions);
            }
        }
        if (periodStrength != null) {
            periodStrength.upgradeData();
        }
        if (spotting != null) {
            spotting.upgradeData();
        }
        // List-based legacy fields migrate only when non-null and non-empty, so an empty legacy
        // list never creates an empty object.
        if (temperatureInterferenceObj == null || temperatureInterferenceObj.isEmpty()) {
            if (temperatureInterferences != null && !temperatureInterferences.isEmpty()) {
                if (temperatureInterferenceObj == null) {
                    temperatureInterferenceObj = new TemperatureInterference();
                }
                temperatureInterferenceObj.setTypes(temperatureInterferences);
            }
        }
        if (hygieneProductsObj == null || hygieneProductsObj.isEmpty()) {
            if (hygieneProducts != null && !hygieneProducts.isEmpty()) {
                if (hygieneProductsObj == null) {
                    hygieneProductsObj = new HygieneProducts();
                }
                hygieneProductsObj.setTypes(hygieneProducts);
            }
        }
        if (intercourse != null) {
            intercourse.upgradeData();
        }
        if (ovulationTestObj == null || ovulationTestObj.isEmpty()) {
            if (ovulationTest > 0) {
                if (ovulationTestObj == null) {
                    ovulationTestObj = new OvulationTest();
                }
                ArrayList<Integer> results = new ArrayList<>();
                results.add(ovulationTest);
                ovulationTestObj.setResults(results);
            }
        }
        if (pregnancyTestObj == null || pregnancyTestObj.isEmpty()) {
            if (pregnancyTest > 0) {
                if (pregnancyTestObj == null) {
                    pregnancyTestObj = new PregnancyTest();
                }
                ArrayList<Integer> results = new ArrayList<>();
                results.add(pregnancyTest);
                pregnancyTestObj.setResults(results);
            }
        }
        if (illnessObj == null || illnessObj.isEmpty()) {
            if (illness != null && !illness.isEmpty()) {
                if (illnessObj == null) {
                    illnessObj = new Illness();
                }
                illnessObj.setTypes(illness);
            }
        }
        if (medicationObj == null || medicationObj.isEmpty()) {
            if (medication != null && !medication.isEmpty()) {
                if (medicationObj == null) {
                    medicationObj = new Medication();
                }
                medicationObj.setTypes(medication);
            }
        }
        if (emotionsObj == null || emotionsObj.isEmpty()) {
            if (emotions != null && !emotions.isEmpty()) {
                if (emotionsObj == null) {
                    emotionsObj = new Emotions();
                }
                emotionsObj.setTypes(emotions);
            }
        }
        if (activitiesObj == null || activitiesObj.isEmpty()) {
            if (activities != null && !activities.isEmpty()) {
                if (activitiesObj == null) {
                    activitiesObj = new Activities();
                }
                activitiesObj.setTypes(activities);
            }
        }
        if (notesObj == null || notesObj.isEmpty()) {
            // TextUtils.isEmpty treats both null and "" as empty, so only text with at least one
            // character is moved into notesObj.
            if (!TextUtils.isEmpty(notes)) {
                if (notesObj == null) {
                    notesObj = new Notes();
                }
                notesObj.setText(notes);
            }
        }
        // Runs last so that pain's conversions see digestion and the emotionsObj just built from
        // the legacy list. Each conversion receives the current object, and its return value
        // replaces the field.
        if (pain != null) {
            pain.upgradeData();
            digestion = pain.upgradeDataToDigestion(digestion);
            emotionsObj = pain.upgradeDataToEmotions(emotionsObj);
        }
    }

    /**
     * Upgrades the existing interference, emotion and pain objects, then splits pregnancySymptoms
     * into its separate topic fields. Each topic is taken only when that field is null or empty,
     * so values already set are kept.
     */
    private void upgradeDataFromV2() {
        if (temperatureInterferenceObj != null) {
            temperatureInterferenceObj.upgradeData();
        }
        if (emotionsObj != null) {
            emotionsObj.upgradeData();
        }
        if (pain != null) {
            pain.upgradeData();
            digestion = pain.upgradeDataToDigestion(digestion);
            emotionsObj = pain.upgradeDataToEmotions(emotionsObj);
        }
        if (pregnancySymptoms != null) {
            if (pExams == null || pExams.isEmpty()) {
                pExams = pregnancySymptoms.getExams();
            }
            if (pUltrasound == null || pUltrasound.isEmpty()) {
                pUltrasound = pregnancySymptoms.getUltrasound();
            }
            if (digestion == null || digestion.isEmpty()) {
                digestion = pregnancySymptoms.getDigestion();
            }
            if (pWeight == null || pWeight.isEmpty()) {
                pWeight = pregnancySymptoms.getWeight();
            }
            if (pMyBaby == null || pMyBaby.isEmpty()) {
                pMyBaby = pregnancySymptoms.getMyBaby();
            }
            // Upgrades pMyBaby whether it was already set or was just taken from
            // pregnancySymptoms, but only when pregnancySymptoms exists.
            if (pMyBaby != null) {
                pMyBaby.upgradeData();
            }
            if (pVitamin == null || pVitamin.isEmpty()) {
                pVitamin = pregnancySymptoms.getVitamin();
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Activities getActivities() {
        return activitiesObj;
    }

    public Temperature getBbt() {
        return bbt;
    }

    public CervicalMucus getCervicalMucus() {
        return cervicalMucusObj;
    }

    /**
     * Returns the first type in the list, or 0 when the object or its list is null or empty. For
     * example, types [3, 1] give 3, and no object gives 0.
     */
    public int getCervicalMucusType() {
        int type = 0;
        if (cervicalMucusObj != null
                && cervicalMucusObj.getTypes() != null
                && !cervicalMucusObj.getTypes().isEmpty()) {
            type = cervicalMucusObj.getTypes().get(0);
        }
        return type;
    }

    public CervicalPosition getCervicalPosition() {
        return cervicalPositionObj;
    }

    /**
     * Same rule as for the cervical mucus type: the first entry, or 0 when there is nothing
     * recorded.
     */
    public int getCervicalPositionType() {
        int type = 0;
        if (cervicalPositionObj != null
                && cervicalPositionObj.getTypes() != null
                && !cervicalPositionObj.getTypes().isEmpty()) {
            type = cervicalPositionObj.getTypes().get(0);
        }
        return type;
    }

    public Contraceptives getContraceptives() {
        return contraceptives;
    }

    public long getDayInMillis() {
        return dayInMillis;
    }

    public Digestion getDigestion() {
        return digestion;
    }

    public Emotions getEmotions() {
        return emotionsObj;
    }

    public Exams getExams() {
        return pExams;
    }

    public HygieneProducts getHygieneProducts() {
        return hygieneProductsObj;
    }

    public Illness getIllness() {
        return illnessObj;
    }

    public Intercourse getIntercourse() {
        return intercourse;
    }

    public Medication getMedication() {
        return medicationObj;
    }

    public MyBaby getMyBaby() {
        return pMyBaby;
    }

    public Notes getNotes() {
        return notesObj;
    }

    public OralContraceptives getOralContraceptives() {
        return oralContraceptives;
    }

    public OvulationTest getOvulationTest() {
        return ovulationTestObj;
    }

    public Pain getPain() {
        return pain;
    }

    public PeriodStrength getPeriodStrength() {
        return periodStrength;
    }

    /**
     * First period strength type, or 0 when periodStrength or its list is null or empty.
     */
    public int getPeriodStrengthType() {
        int type = 0;
        if (periodStrength != null
                && periodStrength.getTypes() != null
                && !periodStrength.getTypes().isEmpty()) {
            type = periodStrength.getTypes().get(0);
        }
        return type;
    }

    public Pills getPills() {
        return pills;
    }

    public PregnancyTest getPregnancyTest() {
        return pregnancyTestObj;
    }

    public Sleep getSleep() {
        return sleep;
    }

    public Spotting getSpotting() {
        return spotting;
    }

    public TemperatureInterference getTemperatureInterference() {
        return temperatureInterferenceObj;
    }

    public Ultrasound getUltrasound() {
        return pUltrasound;
    }

    public int getVersion() {
        return version;
    }

    public Vitamin getVitamin() {
        return pVitamin;
    }

    public Weight getWeight() {
        return pWeight;
    }

    /**
     * This method checks if there is any body signal in this day record.
     *
     * @return true if any signal is set (BBT above zero, any non-empty entry or taken pills)
     */
    public boolean hasAnyBodySignal() {
        if (bbt != null && bbt.getCelsius() > 0) {
            return true;
        } else if (cervicalMucusObj != null && !cervicalMucusObj.isEmpty()) {
            return true;
        } else if (cervicalPositionObj != null && !cervicalPositionObj.isEmpty()) {
            return true;
        } else if (temperatureInterferenceObj != null && !temperatureInterferenceObj.isEmpty()) {
            return true;
        } else if (periodStrength != null && !periodStrength.isEmpty()) {
            return true;
        } else if (spotting != null && !spotting.isEmpty()) {
            return true;
        } else if (hygieneProductsObj != null && !hygieneProductsObj.isEmpty()) {
            return true;
        } else if (pain != null && !pain.isEmpty()) {
            return true;
        } else if (intercourse != null && !intercourse.isEmpty()) {
            return true;
        } else if (ovulationTestObj != null && !ovulationTestObj.isEmpty()) {
            return true;
        } else if (pregnancyTestObj != null && !pregnancyTestObj.isEmpty()) {
            return true;
        } else if (illnessObj != null && !illnessObj.isEmpty()) {
            return true;
        } else if (medicationObj != null && !medicationObj.isEmpty()) {
            return true;
        } else if (notesObj != null && !notesObj.isEmpty()) {
            return true;
        } else if (sleep != null && !sleep.isEmpty()) {
            return true;
        } else if (emotionsObj != null && !emotionsObj.isEmpty()) {
            return true;
        } else if (activitiesObj != null && !activitiesObj.isEmpty()) {
            return true;
        } else if (oralContraceptives != null && !oralContraceptives.isEmpty()) {
            return true;
        } else if (digestion != null && !digestion.isEmpty()) {
            return true;
        } else if (pMyBaby != null && !pMyBaby.isEmpty()) {
            return true;
        } else if (pExams != null && !pExams.isEmpty()) {
            return true;
        } else if (pUltrasound != null && !pUltrasound.isEmpty()) {
            return true;
        } else if (pVitamin != null && !pVitamin.isEmpty()) {
            return true;
        } else if (pWeight != null && !pWeight.isEmpty()) {
            return true;
        } else if (pills != null && !pills.isTakenPillsEmpty()) {
            return true;
        } else if (contraceptives != null && !contraceptives.isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean isIgnoreBBT() {
        return ignoreBBT;
    }

    public boolean isOCOff() {
        return isOCOff;
    }

    public boolean isPeriodStatusActive() {
        return periodStatusActive;
    }

    public void setActivities(Activities activitiesObj) {
        this.activitiesObj = activitiesObj;
    }

    public void setBbt(Temperature bbt) {
        this.bbt = bbt;
    }

    public void setCervicalMucus(CervicalMucus cervicalMucusObj) {
        this.cervicalMucusObj = cervicalMucusObj;
    }

    public void setCervicalPosition(CervicalPosition cervicalPositionObj) {
        this.cervicalPositionObj = cervicalPositionObj;
    }

    public void setContraceptives(Contraceptives contraceptives) {
        this.contraceptives = contraceptives;
    }

    public void setDigestion(Digestion digestion) {
        this.digestion = digestion;
    }

    public void setEmotions(Emotions emotionsObj) {
        this.emotionsObj = emotionsObj;
    }

    public void setExams(Exams pExams) {
        this.pExams = pExams;
    }

    public void setHygieneProducts(HygieneProducts hygieneProductsObj) {
        this.hygieneProductsObj = hygieneProductsObj;
    }

    public void setIgnoreBBT(boolean ignoreBBT) {
        this.ignoreBBT = ignoreBBT;
    }

    public void setIllness(Illness illnessObj) {
        this.illnessObj = illnessObj;
    }

    public void setIntercourse(Intercourse intercourse) {
        this.intercourse = intercourse;
    }

    public void setMedication(Medication medicationObj) {
        this.medicationObj = medicationObj;
    }

    public void setMyBaby(MyBaby pMyBaby) {
        this.pMyBaby = pMyBaby;
    }

    public void setNotes(Notes notesObj) {
        this.notesObj = notesObj;
    }

    public void setOCOff(boolean isOCOff) {
        this.isOCOff = isOCOff;
    }

    public void setOralContraceptives(OralContraceptives oralContraceptives) {
        this.oralContraceptives = oralContraceptives;
    }

    public void setOvulationTest(OvulationTest ovulationTestObj) {
        this.ovulationTestObj = ovulationTestObj;
    }

    public void setPain(Pain pain) {
        this.pain = pain;
    }

    public void setPeriodStatusActive(boolean periodStatusActive) {
        this.periodStatusActive = periodStatusActive;
    }

    public void setPeriodStrength(PeriodStrength periodStrength) {
        this.periodStrength = periodStrength;
    }

    public void setPills(Pills pills) {
        this.pills = pills;
    }

    public void setPregnancyTest(PregnancyTest pregnancyTestObj) {
        this.pregnancyTestObj = pregnancyTestObj;
    }

    public void setSleep(Sleep sleep) {
        this.sleep = sleep;
    }

    public void setSpotting(Spotting spotting) {
        this.spotting = spotting;
    }

    public void setTemperatureInterference(TemperatureInterference temperatureInterferenceObj) {
        this.temperatureInterferenceObj = temperatureInterferenceObj;
    }

    public void setUltrasound(Ultrasound pUltrasound) {
        this.pUltrasound = pUltrasound;
    }

    public void setVitamin(Vitamin pVitamin) {
        this.pVitamin = pVitamin;
    }

    public void setWeight(Weight pWeight) {
        this.pWeight = pWeight;
    }

    public void upgradeData() {
        // Returns early once the record is current, so repeated calls do nothing and setting the
        // version below cannot run twice.
        if (version >= CURRENT_VERSION) return;
        // The steps are cumulative. Version 0 or 1 runs V1 and then V2, version 2 runs only V2,
        // and each step expects the one before it to have run. The new version exists only in
        // memory until the caller saves the record.
        if (version < 2) {
            upgradeDataFromV1();
        }
        if (version < 3) {
            upgradeDataFromV2();
        }
        version = CURRENT_VERSION;
    }

    @Override
    public int compareTo(DayRecord dayRecord) {
        // Long.compare orders by day ascending without the overflow that subtracting two longs
        // could cause. A null argument throws NullPointerException when its field is read.
        return Long.compare(dayInMillis, dayRecord.dayInMillis);
    }
}
