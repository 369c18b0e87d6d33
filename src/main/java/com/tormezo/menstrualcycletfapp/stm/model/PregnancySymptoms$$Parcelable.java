/*
 * Carries a PregnancySymptoms across an Android Parcel by delegating to the wrappers of its six
 * parts. write emits an identity int and then exams, digestion, weight, myBaby, ultrasound and
 * vitamin through their own write methods; read calls the matching read methods in that same
 * order. One IdentityCollection is threaded through every nested call, so a part referenced twice
 * in the graph is written once and comes back as a shared object.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PregnancySymptoms$$Parcelable implements Parcelable, ParcelWrapper<PregnancySymptoms>
{

    /**
     * The wrapped object; writeToParcel serializes it and getParcel returns it.
     */
    private PregnancySymptoms pregnancySymptoms$$0;

    public PregnancySymptoms$$Parcelable(PregnancySymptoms pregnancySymptoms$$2)
    {
        pregnancySymptoms$$0 = pregnancySymptoms$$2;
    }

    @Override
        public int describeContents() {
        // 0 reports no special objects such as file descriptors in the flattened data.
        return 0;
    }

    @Override
        public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write starts a fresh context, so identity keys are only meaningful inside
        // one parcel.
        write(pregnancySymptoms$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(PregnancySymptoms instance, Parcel parcel, int flags, IdentityCollection parcelContext)
    {
int identity = parcelContext.getKey(instance);
if (identity != -1) {
// Already written in this parcel: only its key goes out, and read maps it back to the earlier
// instance.
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(instance));
// The order of these six calls is the layout of the parcel and must stay identical to the order of
// the reads below.
com.tormezo.menstrualcycletfapp.stm.model.Exams$$Parcelable.write(instance.exams, parcel, flags, parcelContext);
com.tormezo.menstrualcycletfapp.stm.model.Digestion$$Parcelable.write(instance.digestion, parcel, flags, parcelContext);
com.tormezo.menstrualcycletfapp.stm.model.Weight$$Parcelable.write(instance.weight, parcel, flags, parcelContext);
com.tormezo.menstrualcycletfapp.stm.model.MyBaby$$Parcelable.write(instance.myBaby, parcel, flags, parcelContext);
com.tormezo.menstrualcycletfapp.stm.model.Ultrasound$$Parcelable.write(instance.ultrasound, parcel, flags, parcelContext);
com.tormezo.menstrualcycletfapp.stm.model.Vitamin$$Parcelable.write(instance.vitamin, parcel, flags, parcelContext);
}
    }

    @Override
        public PregnancySymptoms getParcel() {
        return pregnancySymptoms$$0;
    }

    public static final Parcelable.Creator<PregnancySymptoms$$Parcelable> CREATOR = new Parcelable.Creator<PregnancySymptoms$$Parcelable>() {
        @Override
        public PregnancySymptoms$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Android calls this when unparcelling; it reads with a fresh context, mirroring
            // writeToParcel.
            return new PregnancySymptoms$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public PregnancySymptoms$$Parcelable[] newArray(int size) {
            return new PregnancySymptoms$$Parcelable[size];
        }
    };

    public static PregnancySymptoms read(Parcel parcel$$6, IdentityCollection parcelContext)
    {
int identity$$1 = parcel$$6.readInt();
if (parcelContext.containsKey(identity$$1))
{
    if (parcelContext.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (PregnancySymptoms) parcelContext.get(identity$$1);
}

int identity$$0 = parcelContext.reserve();

PregnancySymptoms pregnancySymptoms$$2 = new PregnancySymptoms();

// The object is registered before its parts are read, so it is already known to the context during
// the nested reads.
parcelContext.put(identity$$0, pregnancySymptoms$$2);

pregnancySymptoms$$2.exams = com.tormezo.menstrualcycletfapp.stm.model.Exams$$Parcelable.read(parcel$$6, parcelContext);
pregnancySymptoms$$2.digestion = com.tormezo.menstrualcycletfapp.stm.model.Digestion$$Parcelable.read(parcel$$6, parcelContext);
pregnancySymptoms$$2.weight = com.tormezo.menstrualcycletfapp.stm.model.Weight$$Parcelable.read(parcel$$6, parcelContext);
pregnancySymptoms$$2.myBaby = com.tormezo.menstrualcycletfapp.stm.model.MyBaby$$Parcelable.read(parcel$$6, parcelContext);
pregnancySymptoms$$2.ultrasound = com.tormezo.menstrualcycletfapp.stm.model.Ultrasound$$Parcelable.read(parcel$$6, parcelContext);
pregnancySymptoms$$2.vitamin = com.tormezo.menstrualcycletfapp.stm.model.Vitamin$$Parcelable.read(parcel$$6, parcelContext);

parcelContext.put(identity$$1, pregnancySymptoms$$2);
return pregnancySymptoms$$2;
    }

}
