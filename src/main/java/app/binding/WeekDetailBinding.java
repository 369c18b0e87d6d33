/*
 * Declares the views and layout variables of the week detail layout,
 * LayoutResources.fragmentWeekDetail. View fields are final and set once by the protected
 * constructor. Seven of them are bindings of included day cards, one per weekday, and are marked
 * nullable. The protected m-fields hold variable values for subclasses, and the abstract setters
 * are the only way this class declares for supplying new values, so each concrete subclass decides
 * how a setter stores its value and which views it rebinds. The inflate overloads create an
 * instance, with the three-argument form forwarding a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.pregnancytracker.data.model.WeekPage;

public abstract class WeekDetailBinding extends ViewDataBinding {
    /**
     * Nothing in this class reads or writes these fields. They exist for subclasses, and each
     * pairs with one abstract setter below; for example, mWeek pairs with setWeek.
     */
    protected WeekPage mWeek;
    protected int mCount;
    protected int mPosition;
    protected int mSelectedIndex;
    protected boolean mSelected;
    protected String mDescription;
    protected String mTitle;
    protected String mSubtitle;
    /**
     * One entry per weekday, each paired by name with one of the setters from setMondayData
     * through setSundayData.
     */
    protected WeekPage.WeekDay mMondayData;
    protected WeekPage.WeekDay mTuesdayData;
    protected WeekPage.WeekDay mWednesdayData;
    protected WeekPage.WeekDay mThursdayData;
    protected WeekPage.WeekDay mFridayData;
    protected WeekPage.WeekDay mSaturdayData;
    protected WeekPage.WeekDay mSundayData;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout mondayColumn;
    @NonNull
    public final TextView mondayDot;
    @NonNull
    public final LinearLayout mondayLayoutRecord;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout loadingFrame;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView logo02;
    @NonNull
    public final ImageView startParent;
    @NonNull
    public final RelativeLayout mondayFrame;
    @NonNull
    public final TextView mondayToday;
    /**
     * Each day card binding is annotated nullable, so code that uses one, for example friday,
     * needs to handle null.
     */
    @Nullable
    public final AbstractDayCardBinding friday;
    @Nullable
    public final AbstractDayCardBinding monday;
    @Nullable
    public final AbstractDayCardBinding saturday;
    @Nullable
    public final AbstractDayCardBinding sunday;
    @Nullable
    public final AbstractDayCardBinding thursday;
    @Nullable
    public final AbstractDayCardBinding tuesday;
    @Nullable
    public final AbstractDayCardBinding wednesday;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ProgressBar weekProgress;

    /**
     * Receives 24 views and day card bindings and stores each in the field of the same name, after
     * ViewDataBinding has taken the component, root and observed-field count.
     */
    protected WeekDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, LinearLayout linearLayout4,
                                LinearLayout mondayColumn, TextView mondayDot,
                                LinearLayout mondayLayoutRecord, LinearLayout contentLayout,
                                FrameLayout loadingFrame, ImageView logo, LinearLayout headerLayout,
                                ImageView logo02, ImageView startParent, RelativeLayout mondayFrame,
                                TextView mondayToday, AbstractDayCardBinding friday,
                                AbstractDayCardBinding monday, AbstractDayCardBinding saturday,
                                AbstractDayCardBinding sunday, AbstractDayCardBinding thursday,
                                AbstractDayCardBinding tuesday, AbstractDayCardBinding wednesday,
                                LinearLayout weekLayout, NestedScrollView scrollView,
                                ProgressBar loading, FrameLayout contentFrame,
                                ProgressBar weekProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout4 = linearLayout4;
        this.mondayColumn = mondayColumn;
        this.mondayDot = mondayDot;
        this.mondayLayoutRecord = mondayLayoutRecord;
        this.contentLayout = contentLayout;
        this.loadingFrame = loadingFrame;
        this.logo = logo;
        this.headerLayout = headerLayout;
        this.logo02 = logo02;
        this.startParent = startParent;
        this.mondayFrame = mondayFrame;
        this.mondayToday = mondayToday;
        this.friday = friday;
        this.monday = monday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.thursday = thursday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.weekLayout = weekLayout;
        this.scrollView = scrollView;
        this.loading = loading;
        this.contentFrame = contentFrame;
        this.weekProgress = weekProgress;
    }

    @NonNull
    public static WeekDetailBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static WeekDetailBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException unless the binding produced for this layout resource
        // is a WeekDetailBinding.
        return (WeekDetailBinding) inflateInternal(inflater, com.tormezo.pregnancytracker.LayoutResources.fragmentWeekDetail,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Takes a primitive, so unlike the String and WeekPage setters it cannot be given null; the
     * same holds for setSelected, setPosition and setSelectedIndex.
     */
    public abstract void setCount(int Count);

    public abstract void setMondayData(WeekPage.WeekDay MondayData);

    public abstract void setTuesdayData(WeekPage.WeekDay TuesdayData);

    public abstract void setWednesdayData(WeekPage.WeekDay WednesdayData);

    public abstract void setThursdayData(WeekPage.WeekDay ThursdayData);

    public abstract void setFridayData(WeekPage.WeekDay FridayData);

    public abstract void setSaturdayData(WeekPage.WeekDay SaturdayData);

    public abstract void setSundayData(WeekPage.WeekDay SundayData);

    public abstract void setSelected(boolean Selected);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setPosition(int Position);

    public abstract void setSelectedIndex(int SelectedIndex);

    public abstract void setWeek(@Nullable WeekPage Week);

    public abstract void setSubtitle(@Nullable String Subtitle);
}
