/*
 * Fills a day card's views from a WeekDay and from the card's index fields, and marks the card
 * selected when it is highlighted and dayPosition equals dayIndex. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the same lock, then updates only the view groups whose bits are set. Bit 0x40, set by
 * invalidateAll, forces every group to refresh.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ImageLoader;

import com.tormezo.pregnancytracker.R;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView;

/**
 * One day card of the week page: subtitle, description, picture and button text of its WeekDay,
 * its day index as label, and the selected look when the page's selected index is this card's.
 */
public class DayCardBindingImpl extends AbstractDayCardBinding {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_title, 1);
        sViewsWithIds.put(R.id.day_container, 2);
        sViewsWithIds.put(R.id.day_frame, 3);
        sViewsWithIds.put(R.id.day_divider, 4);
        sViewsWithIds.put(R.id.day_label, 5);
        sViewsWithIds.put(R.id.day_image, 6);
        sViewsWithIds.put(R.id.day_badge, 7);
        sViewsWithIds.put(R.id.day_badge_frame, 8);
        sViewsWithIds.put(R.id.day_badge_text, 9);
        sViewsWithIds.put(R.id.day_note_container, 10);
        sViewsWithIds.put(R.id.day_spacer, 11);
        sViewsWithIds.put(R.id.day_caption, 12);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x40.
     */
    private long mDirtyFlags = -1L;

    public DayCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DayCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (RoundRectCornerImageView) bindings[6]
            , (RoundRectCornerImageView) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (Space) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[0]
            );
        this.dayRoot.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any single-variable bits are replaced by the
                // all-groups bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter called after the last executeBindings,
            // means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setWeekDay(@Nullable WeekPage.WeekDay WeekDay) {
        this.weekDay = WeekDay;
        synchronized(this) {
            // Bit 0x1 is what brings the text, badge and image group into the next executeBindings
            // pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            // Bit 0x2 is one of the inputs of the selected state, checked through mask 0x56.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setDayPosition(int Position) {
        this.dayPosition = Position;
        synchronized(this) {
            // Bit 0x4 is the other index compared against dayIndex for the selected state.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setWeekIndex(int WeekIndex) {
        this.weekIndex = WeekIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setDayIndex(int Index) {
        this.dayIndex = Index;
        synchronized(this) {
            // Bit 0x10 is in both mask 0x50 (the label) and mask 0x56 (the selection), so changing
            // the index refreshes both groups.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setDayNumber(int Number) {
        this.dayNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under one lock, so a setter racing with this pass sets
        // fresh bits and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekPage.WeekDay weekDay = this.weekDay;
        String subtitle = null;
        String description = null;
        String imageLink = null;
        String buttonText = null;
        int visibilityBadge = View.GONE;
        // Computed on every pass from the current fields. For example, highlighted true with
        // dayPosition 3 and dayIndex 3 gives true, while dayIndex 4 gives false.
        boolean selected = highlighted && dayPosition == dayIndex;

        // Mask 0x41 is the WeekDay bit or the all-groups bit.
        if ((dirtyFlags & 0x41L) != 0) {
            // A null WeekDay leaves every text null, which empties the text views and hides the
            // badge and the image.
            if (weekDay != null) {
                subtitle = weekDay.getSubtitle();
                description = weekDay.getDescription();
                imageLink = weekDay.getImageLink();
                buttonText = weekDay.getButtonText();
            }
            // The badge frame shows only when buttonText is non-empty, so null or "" both give
            // GONE.
            visibilityBadge = TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE;
            TextViewBindingAdapter.setText(this.dayTitle, subtitle);
            TextViewBindingAdapter.setText(this.dayCaption, description);
            TextViewBindingAdapter.setText(this.dayBadgeText, buttonText);
            this.dayBadgeFrame.setVisibility(visibilityBadge);
            this.dayImage.setVisibility(TextUtils.isEmpty(imageLink) ? View.GONE : View.VISIBLE);
            // A load starts only for a non-empty link. An empty link just hides the image view.
            if (!TextUtils.isEmpty(imageLink)) {
                ImageLoader.loadImageDefault(this.dayImage, imageLink);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The label shows the raw index, for example "0" for dayIndex 0.
            TextViewBindingAdapter.setText(this.dayLabel, String.valueOf(dayIndex));
        }
        if ((dirtyFlags & 0x56L) != 0) {
            this.dayContainer.setSelected(selected);
            // INVISIBLE rather than GONE, so the divider keeps its space and the layout does not
            // shift when selection changes.
            this.dayDivider.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
