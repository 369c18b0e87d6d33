/*
 * Holds a user's profile as plain fields: names, email, password, birth year, current and
 * pre-pregnancy purpose, and the hormonal contraception answer and type. Purpose and contraception
 * values are int codes taken from the constants declared here. Two methods turn the contraception
 * codes into localized text through a Context, and the type text is added only when the answer is
 * yes. User$$Parcelable reads and writes the package-private fields directly, so they must stay
 * non-private for it to compile.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.content.Context;
import android.text.TextUtils;

import com.tormezo.paula.R;

import app.common.DisplayUtils;

import org.parceler.Parcel;

@Parcel
public class User
{
    /**
     * Purpose codes are shared by purpose and purposeBeforePregnancy; AnalyticsTracker.purposeName
     * has no case for PURPOSE_DEFAULT, so 0 is reported there as "Unknown".
     */
    public static final int PURPOSE_DEFAULT = 0;
    public static final int PURPOSE_PLANNING_BABY = 1;
    public static final int PURPOSE_TRACK_CYCLE = 2;
    public static final int PURPOSE_CONTRACEPT = 3;
    public static final int PURPOSE_USER_IS_PREGNANT = 4;
    public static final int PURPOSE_JUST_GAVE_BIRTH = 5;


    //_______________________________________________________________________________
    //Hormonal Contraception options:
    public static final int HORMONAL_CONTRACEPTION_DEFAULT     = 0;  //not specified by the user
    public static final int HORMONAL_CONTRACEPTION_YES         = 1;  //User Answer: Yes
    public static final int HORMONAL_CONTRACEPTION_LAST_CYCLE  = 2;  //User Answer: Last Cycle
    public static final int HORMONAL_CONTRACEPTION_NO          = 3;  //User Answer: No

    //Hormonal contraception type:
    public static final int CONTRACEPTION_TYPE_PILL            = 0;  //User Answer: Pill
    public static final int CONTRACEPTION_TYPE_INJECTION       = 1;  //User Answer: Injection
    public static final int CONTRACEPTION_TYPE_VAGINAL_RING    = 2;  //User Answer: Vaginal ring
    public static final int CONTRACEPTION_TYPE_PATCH           = 3;  //User Answer: Patch
    public static final int CONTRACEPTION_TYPE_IUD             = 4;  //User Answer: IUD
    public static final int CONTRACEPTION_TYPE_IMPLANT         = 5;  //User Answer: Implant
    //_______________________________________________________________________________


    String firstName;
    String lastName;
    String email;
    String password;
    /**
     * A value of 0 means unset: AnalyticsTracker sends an age only when this is above 0, while
     * EventTrackerUtils.trackDailyUsers sends the raw year even when it is 0.
     */
    int birthYear; //yyyy

    int purpose = PURPOSE_DEFAULT;
    int purposeBeforePregnancy = PURPOSE_DEFAULT;

    /**
     * This field allows 4 states:
     * - Not specified
     * - Yes (has hormonal contraception)
     * - Last cycle
     * - No (the user doesn't take the hormonal contraception)
     */
    int hormonalContraception = HORMONAL_CONTRACEPTION_DEFAULT;

    /**
     * This is the type of hormonal contraception the user indicated.
     * This value is ignored if hormonalContraception is different from HORMONAL_CONTRACEPTION_YES
     */
    int hormonalContraceptionType = CONTRACEPTION_TYPE_PILL;

    /**
     * User$$Parcelable.read builds each User through this constructor and then fills the fields,
     * so it must stay public and take no arguments.
     */
    public User()
    {
    }

    /**
     * The password stays null and birth year stays 0, while purpose, the contraception answer and
     * the contraception type keep their declared default codes.
     */
    public User(String firstName, String lastName, String email)
    {
        this.firstName = firstName;
        this.lastName  = lastName;
        this.email     = email;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    /**
     * A null first name gives null even when a last name is set; a null or empty last name gives
     * the first name alone, e.g. "Ana" and "Lee" give "Ana Lee" and "Ana" and "" give "Ana".
     */
    public String getFullName()
    {
        if(firstName == null) return null;

        return firstName + (!TextUtils.isEmpty(lastName) ? " " + lastName: "");
    }

    public int getPurpose()
    {
        return purpose;
    }

    /**
     * No range check is made, so any int is stored; codes outside the constants show as "Unknown"
     * in analytics.
     */
    public void setPurpose(int purpose)
    {
        this.purpose = purpose;
    }

    public int getPurposeBeforePregnancy()
    {
        return purposeBeforePregnancy;
    }

    public void setPurposeBeforePregnancy(int purposeBeforePregnancy)
    {
        this.purposeBeforePregnancy = purposeBeforePregnancy;
    }

    /**
     * Returns whatever int DisplayUtils.getPurposeTitleRes gives for the purpose, not text; the name
     * ends in Str but the result is an int.
     */
    public int getPurposeStr()
    {
        return DisplayUtils.getPurposeTitleRes(purpose);
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public int getBirthYear()
    {
        return birthYear;
    }

    public void setBirthYear(int birthYear)
    {
        this.birthYear = birthYear;
    }

    public void setHormonalContraception(int hormonalContraception)
    {
        this.hormonalContraception = hormonalContraception;
    }

    public int getHormonalContraception()
    {
        return hormonalContraception;
    }

    public String getHormonalContraceptionStr(Context ctx)
    {
        String contraception;
        // Example: YES with type CONTRACEPTION_TYPE_IUD gives the yes text, a comma and a space,
        // then the IUD text; DEFAULT or any other unmatched code gives the R.string.empty text.
        switch(hormonalContraception)
        {
            case HORMONAL_CONTRACEPTION_YES:
                contraception = ctx.getString(R.string.hormonal_contraception_yes) + ", " +
                                getHormonalContraceptionTypeStr(ctx, hormonalContraceptionType);
                break;

            case HORMONAL_CONTRACEPTION_NO:
                contraception = ctx.getString(R.string.hormonal_contraception_no);
                break;

            case HORMONAL_CONTRACEPTION_LAST_CYCLE:
                contraception = ctx.getString(R.string.hormonal_contraception_last_cycle);
                break;

            default:
                contraception = ctx.getString(R.string.empty);
                break;
        }

        return contraception;
    }

    public void setHormonalContraceptionType(int hormonalContraceptionType)
    {
        this.hormonalContraceptionType = hormonalContraceptionType;
    }

    public int getHormonalContraceptionType()
    {
        return hormonalContraceptionType;
    }

    /**
     * The type comes in as an argument instead of being read from the field, so this can describe
     * any code; the only caller shown passes hormonalContraceptionType.
     */
    public String getHormonalContraceptionTypeStr(Context ctx, int type)
    {
        String text;
        switch(type)
        {
            case CONTRACEPTION_TYPE_PILL:
                text = ctx.getString(R.string.contraception_type_pill);
                break;

            case CONTRACEPTION_TYPE_INJECTION:
                text = ctx.getString(R.string.contraception_type_injection);
                break;

            case CONTRACEPTION_TYPE_VAGINAL_RING:
                text = ctx.getString(R.string.contraception_type_vaginal_ring);
                break;

            case CONTRACEPTION_TYPE_PATCH:
                text = ctx.getString(R.string.contraception_type_patch);
                break;

            case CONTRACEPTION_TYPE_IUD:
                text = ctx.getString(R.string.contraception_type_IUD);
                break;

            case CONTRACEPTION_TYPE_IMPLANT:
                text = ctx.getString(R.string.contraception_type_implant);
                break;

            default:
                // Unknown type codes return the R.string.empty text instead of null, so callers
                // can concatenate the result directly.
                text = ctx.getString(R.string.empty);
                break;
        }

        return text;
    }
}
