/*
 * Binds a week page: a WeekPage, seven WeekDay values and several scalars are pushed into the
 * page's own views and into seven included day card bindings. Each setter stores its value in a
 * base-class field, ORs its own dirty bit under the lock, notifies the property and requests a
 * rebind. executeBindings takes and clears the flags and derives visibilities and footer strings.
 * It writes each view or card only when a mask containing that input's bits matches, and finally
 * runs the seven card bindings. invalidateAll sets bit 0x400000, which every mask includes, so it
 * forces a full pass.
 */
package app.binding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.pregnancytracker.BR;
import com.tormezo.pregnancytracker.R;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.ui.view.ShadowView;

public class WeekPageContentBinding extends WeekDetailBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	// views
	private final LinearLayout weekHeader;
	private final ShadowView dayShadow;
	private final ShadowView footerShadow;
	private final TextView weekTitle;
	private final TextView dayTitle;
	private final TextView dayDescription;
	private final LinearLayout footerContainer;
	private final TextView footerTitle;
	private final TextView footerText;
	private final TextView footerDescription;
	private final TextView footerLabel;
	private final View divider;
	private long dirtyFlags = -1L;

	static {
		// There are thirty-six binding slots. The view in slot 10 holds seven includes of
		// layout_day_card, which mapBindings turns into child bindings at slots 16 to 22.
		includes = new ViewDataBinding.IncludedLayouts(36);
		includes.setIncludes(10, new String[]{ "layout_day_card", "layout_day_card",
				"layout_day_card", "layout_day_card", "layout_day_card",
				"layout_day_card", "layout_day_card" }, new int[]{ 16, 17, 18, 19, 20, 21, 22 },
				new int[]{ R.layout.layout_day_card, R.layout.layout_day_card, R.layout.layout_day_card,
						R.layout.layout_day_card, R.layout.layout_day_card, R.layout.layout_day_card,
						R.layout.layout_day_card });
		// Views found by resource id rather than by binding tag get slots 23 to 35. Every slot
		// index used in the constructor below must agree with this table and with the tags in the
		// layout.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.week_title, 23);
		viewsWithIds.put(R.id.day_container, 24);
		viewsWithIds.put(R.id.day_frame, 25);
		viewsWithIds.put(R.id.day_divider, 26);
		viewsWithIds.put(R.id.day_label, 27);
		viewsWithIds.put(R.id.day_title, 28);
		viewsWithIds.put(R.id.day_description, 29);
		viewsWithIds.put(R.id.footer_container, 30);
		viewsWithIds.put(R.id.footer_title, 31);
		viewsWithIds.put(R.id.footer_text, 32);
		viewsWithIds.put(R.id.footer_description, 33);
		viewsWithIds.put(R.id.footer_label, 34);
		viewsWithIds.put(R.id.loading_progress, 35);
	}

	public WeekPageContentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewsWithIds));
	}

	private WeekPageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 16 to 22 are the seven included day card bindings; the other slots are views cast
		// to the types the base constructor expects.
		super(bindingComponent, root, 7, (LinearLayout) bindings[32], (LinearLayout) bindings[31], (TextView) bindings[9], (LinearLayout) bindings[25], (LinearLayout) bindings[24], (FrameLayout) bindings[11], (ImageView) bindings[29], (LinearLayout) bindings[30], (ImageView) bindings[33], (ImageView) bindings[26], (RelativeLayout) bindings[7], (TextView) bindings[28], (AbstractDayCardBinding) bindings[16], (AbstractDayCardBinding) bindings[17], (AbstractDayCardBinding) bindings[18], (AbstractDayCardBinding) bindings[19], (AbstractDayCardBinding) bindings[20], (AbstractDayCardBinding) bindings[21], (AbstractDayCardBinding) bindings[22], (LinearLayout) bindings[34], (NestedScrollView) bindings[23], (ProgressBar) bindings[35], (FrameLayout) bindings[0], (ProgressBar) bindings[27]);
		// The binding tags are needed only by mapBindings to find the views, so they are cleared
		// once the views are mapped.
		this.mondayDot.setTag(null);
		this.loadingFrame.setTag(null);
		this.mondayFrame.setTag(null);
		// Registers each day card as a child of this binding, so a rebind request from a card is
		// handled through this binding's rebind.
		setContainedBinding(this.sunday);
		setContainedBinding(this.monday);
		setContainedBinding(this.tuesday);
		setContainedBinding(this.wednesday);
		setContainedBinding(this.thursday);
		setContainedBinding(this.friday);
		setContainedBinding(this.saturday);
		this.divider = (View) bindings[1];
		this.divider.setTag(null);
		this.weekHeader = (LinearLayout) bindings[10];
		this.weekHeader.setTag(null);
		this.dayShadow = (ShadowView) bindings[12];
		this.dayShadow.setTag(null);
		this.weekTitle = (TextView) bindings[13];
		this.weekTitle.setTag(null);
		this.dayTitle = (TextView) bindings[14];
		this.dayTitle.setTag(null);
		this.dayDescription = (TextView) bindings[15];
		this.dayDescription.setTag(null);
		this.footerContainer = (LinearLayout) bindings[2];
		this.footerContainer.setTag(null);
		this.footerTitle = (TextView) bindings[3];
		this.footerTitle.setTag(null);
		this.footerText = (TextView) bindings[4];
		this.footerText.setTag(null);
		this.footerDescription = (TextView) bindings[5];
		this.footerDescription.setTag(null);
		this.footerLabel = (TextView) bindings[6];
		this.footerLabel.setTag(null);
		this.footerShadow = (ShadowView) bindings[8];
		this.footerShadow.setTag(null);
		this.contentFrame.setTag(null);
		setRootTag(root);
		// This call comes last, after every field is assigned, because it also invalidates the
		// seven cards.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending work in any one day card counts as pending for the whole page, so the seven
			// children are checked after this binding's own flags.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.sunday.hasPendingBindings()) {
			return true;
		}
		if (this.monday.hasPendingBindings()) {
			return true;
		}
		if (this.tuesday.hasPendingBindings()) {
			return true;
		}
		if (this.wednesday.hasPendingBindings()) {
			return true;
		}
		if (this.thursday.hasPendingBindings()) {
			return true;
		}
		if (this.friday.hasPendingBindings()) {
			return true;
		}
		if (this.saturday.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags with 0x400000 alone. Every mask in executeBindings includes that
			// bit, so the next pass recomputes and writes everything; the cards are invalidated as
			// well.
			this.dirtyFlags = 0x400000L;
		}
		this.sunday.invalidateAll();
		this.monday.invalidateAll();
		this.tuesday.invalidateAll();
		this.wednesday.invalidateAll();
		this.thursday.invalidateAll();
		this.friday.invalidateAll();
		this.saturday.invalidateAll();
		requestRebind();
	}

	@Override
	public void setCount(int count) {
		// Bit 0x40000 is read only through mask 0x440000, which sends the count to every card as
		// its day number.
		this.mCount = count;
		synchronized (this) {
			this.dirtyFlags |= 0x40000L;
		}
		notifyPropertyChanged(BR.count);
		super.requestRebind();
	}

	@Override
	public void setSundayData(WeekPage.WeekDay sunday) {
		// Each day setter has its own bit, here 0x100 for Sunday. Each card's setWeekDay is gated
		// by its own bit ORed with 0x400000, so changing one day rebinds only that card's data.
		this.mSundayData = sunday;
		synchronized (this) {
			this.dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.sunday);
		super.requestRebind();
	}

	@Override
	public void setMondayData(WeekPage.WeekDay monday) {
		this.mMondayData = monday;
		synchronized (this) {
			this.dirtyFlags |= 0x80000L;
		}
		notifyPropertyChanged(BR.monday);
		super.requestRebind();
	}

	@Override
	public void setTuesdayData(WeekPage.WeekDay tuesday) {
		this.mTuesdayData = tuesday;
		synchronized (this) {
			this.dirtyFlags |= 0x10000L;
		}
		notifyPropertyChanged(BR.tuesday);
		super.requestRebind();
	}

	@Override
	public void setWednesdayData(WeekPage.WeekDay wednesday) {
		this.mWednesdayData = wednesday;
		synchronized (this) {
			this.dirtyFlags |= 0x8000L;
		}
		notifyPropertyChanged(BR.wednesday);
		super.requestRebind();
	}

	@Override
	public void setThursdayData(WeekPage.WeekDay thursday) {
		this.mThursdayData = thursday;
		synchronized (this) {
			this.dirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(BR.thursday);
		super.requestRebind();
	}

	@Override
	public void setFridayData(WeekPage.WeekDay friday) {
		this.mFridayData = friday;
		synchronized (this) {
			this.dirtyFlags |= 0x100000L;
		}
		notifyPropertyChanged(BR.friday);
		super.requestRebind();
	}

	@Override
	public void setSaturdayData(WeekPage.WeekDay saturday) {
		this.mSaturdayData = saturday;
		synchronized (this) {
			this.dirtyFlags |= 0x20000L;
		}
		notifyPropertyChanged(BR.saturday);
		super.requestRebind();
	}

	@Override
	public void setSelected(boolean selected) {
		// Bit 0x80 feeds two masks. Mask 0x400080 sets the cards' highlight flag. Mask 0x601080
		// recomputes the footer message, because its position offset depends on selection.
		this.mSelected = selected;
		synchronized (this) {
			this.dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.selected);
		super.requestRebind();
	}

	@Override
	public void setDescription(String description) {
		this.mDescription = description;
		synchronized (this) {
			this.dirtyFlags |= 0x2000L;
		}
		notifyPropertyChanged(BR.description);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String subtitle) {
		this.mSubtitle = subtitle;
		synchronized (this) {
			this.dirtyFlags |= 0x4000L;
		}
		notifyPropertyChanged(BR.subtitle);
		super.requestRebind();
	}

	@Override
	public void setSelectedIndex(int selectedIndex) {
		// Bit 0x200 drives mask 0x400200: the singular or plural footer label and each card's day
		// position.
		this.mSelectedIndex = selectedIndex;
		synchronized (this) {
			this.dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(BR.selectedIndex);
		super.requestRebind();
	}

	@Override
	public void setPosition(int position) {
		// Bit 0x1000 affects only the footer message, through mask 0x601080, which it shares with
		// title and selection.
		this.mPosition = position;
		synchronized (this) {
			this.dirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}

	@Override
	public void setWeek(WeekPage week) {
		// Bit 0x800 drives mask 0x400800, which recomputes every week-dependent visibility, the
		// baby size text and each card's week index.
		this.mWeek = week;
		synchronized (this) {
			this.dirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(BR.week);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		// Bit 0x200000 appears only in mask 0x601080, so a new title reformats the footer message
		// together with the current position and selection.
		this.mTitle = title;
		synchronized (this) {
			this.dirtyFlags |= 0x200000L;
		}
		notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking the flags and clearing them in one locked step means a setter that runs
			// during this pass marks a fresh dirty bit for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean selected = this.mSelected;
		WeekPage.WeekDay sunday = this.mSundayData;
		int selectedIndex = this.mSelectedIndex;
		WeekPage.WeekDay thursday = this.mThursdayData;
		WeekPage week = this.mWeek;
		int position = this.mPosition;
		String description = this.mDescription;
		String subtitle = this.mSubtitle;
		WeekPage.WeekDay wednesday = this.mWednesdayData;
		WeekPage.WeekDay tuesday = this.mTuesdayData;
		WeekPage.WeekDay saturday = this.mSaturdayData;
		int count = this.mCount;
		WeekPage.WeekDay monday = this.mMondayData;
		WeekPage.WeekDay friday = this.mFridayData;
		String title = this.mTitle;
		String babySize = null;
		int integerWeek = 0;
		String stringFooterMessageContent = null;
		int positionOffset = 0;
		boolean isPlural = false;
		int visibilityFooterContainer = View.VISIBLE;
		int visibilityImageFrame = View.VISIBLE;
		int visibilityLateWeek = View.VISIBLE;
		int visibilityWeekHeader = View.VISIBLE;

		// Mask 0x601080 covers selection, position, title and full invalidation. Bit 0x10000000
		// records that the page is selected and gates the past-40 test below.
		if ((dirtyFlags & 0x601080L) != 0L) {
			if ((dirtyFlags & 0x601080L) != 0L) {
				if (selected) {
					dirtyFlags |= 0x10000000L;
				} else {
					dirtyFlags |= 0x8000000L;
				}
			}
		}
		if ((dirtyFlags & 0x400200L) != 0L) {
			// Any index above 1 takes the plural string, for example 2; 1, 0 and negative indices
			// take the single one. Bits 0x1000000 and 0x800000 choose which string resource is
			// formatted below.
			isPlural = (selectedIndex > 1);
			if ((dirtyFlags & 0x400200L) != 0L) {
				if (isPlural) {
					dirtyFlags |= 0x1000000L;
				} else {
					dirtyFlags |= 0x800000L;
				}
			}
		}
		if ((dirtyFlags & 0x400800L) != 0L) {
			if (week != null) {
				babySize = week.getBabySize();
				integerWeek = week.getWeek();
			}
			// With a null week, babySize stays null and integerWeek stays 0. The footer container
			// and the image frame are then hidden, the week header stays visible and the late-week
			// views are hidden.
			boolean weekMissing = (week == null);
			if ((dirtyFlags & 0x400800L) != 0L) {
				dirtyFlags |= weekMissing ? 0x100000000L : 0x80000000L;
			}
			boolean babySizeEmpty = TextUtils.isEmpty(babySize);
			// Week 41 or later counts as late: mondayDot and mondayFrame are shown while the
			// divider and week header are hidden. Week 40 still shows the header.
			boolean isLateWeek = integerWeek > 40;
			visibilityFooterContainer = weekMissing ? View.GONE : View.VISIBLE;
			if ((dirtyFlags & 0x400800L) != 0L) {
				dirtyFlags |= babySizeEmpty ? 0x4000000L : 0x2000000L;
			}
			if ((dirtyFlags & 0x400800L) != 0L) {
				if (isLateWeek) {
					dirtyFlags |= 0x40000000L | 0x400000000L;
				} else {
					dirtyFlags |= 0x20000000L | 0x200000000L;
				}
			}
			visibilityImageFrame = babySizeEmpty ? View.GONE : View.VISIBLE;
			visibilityLateWeek = isLateWeek ? View.VISIBLE : View.GONE;
			visibilityWeekHeader = isLateWeek ? View.GONE : View.VISIBLE;
		}
		// Requires bit 0x10000000, which is set only when mask 0x601080 matched and the page is
		// selected, so an unselected page never counts as past 40.
		boolean positionPast40 = (dirtyFlags & 0x10000000L) != 0L && position > 40;
		String stringFooterLabelPlural = null;
		if ((dirtyFlags & 0x1000000L) != 0L) {
			stringFooterLabelPlural = this.footerLabel.getResources()
					.getString(R.string.selected_index_plural, Integer.valueOf(selectedIndex));
		}
		String stringFooterLabelSelected = null;
		if ((dirtyFlags & 0x800000L) != 0L) {
			stringFooterLabelSelected = this.footerLabel.getResources()
					.getString(R.string.selected_index_single, Integer.valueOf(selectedIndex));
		}
		// Picks the plural text when isPlural holds. When neither selectedIndex nor invalidation
		// is dirty the label becomes null, but the footerLabel write is gated by the same mask, so
		// that null is never applied.
		if ((dirtyFlags & 0x400200L) != 0L) {
			if (isPlural) {
				stringFooterLabelSelected = stringFooterLabelPlural;
			}
		} else {
			stringFooterLabelSelected = null;
		}
		if ((dirtyFlags & 0x601080L) != 0L) {
			// a selected page past week 40 shows the position one lower
			if (selected) {
				positionOffset = positionPast40 ? 1 : 0;
			}
			if ((dirtyFlags & 0x601080L) != 0L) {
				if (positionOffset != 0) {
					dirtyFlags |= 0x1000000000L;
				} else {
					dirtyFlags |= 0x800000000L;
				}
			}
			// The title_position resource receives the title and the adjusted position. A page
			// selected at position 42 formats 41; a page selected at 40, or unselected at 42,
			// formats the position unchanged.
			Object[] objectTitlePositionContent = new Object[2];
			objectTitlePositionContent[0] = title;
			Resources resources = this.footerText.getResources();
			objectTitlePositionContent[1] = position - positionOffset;
			stringFooterMessageContent = resources.getString(R.string.title_position, objectTitlePositionContent);
		}
		if ((dirtyFlags & 0x400800L) != 0L) {
			// The same week-derived values reach the page's views and every card's week index. For
			// example, week 12 gives all seven cards week index 12 and keeps the header visible.
			this.mondayDot.setVisibility(visibilityLateWeek);
			this.loadingFrame.setVisibility(visibilityImageFrame);
			this.mondayFrame.setVisibility(visibilityLateWeek);
			this.sunday.setWeekIndex(integerWeek);
			this.monday.setWeekIndex(integerWeek);
			this.tuesday.setWeekIndex(integerWeek);
			this.wednesday.setWeekIndex(integerWeek);
			this.thursday.setWeekIndex(integerWeek);
			this.friday.setWeekIndex(integerWeek);
			this.saturday.setWeekIndex(integerWeek);
			this.divider.setVisibility(visibilityWeekHeader);
			this.weekHeader.setVisibility(visibilityWeekHeader);
			TextViewBindingAdapter.setText(this.weekTitle, babySize);
			this.footerContainer.setVisibility(visibilityFooterContainer);
		}
		if ((dirtyFlags & 0x440000L) != 0L) {
			// All seven cards receive the same count as their day number.
			this.sunday.setDayNumber(count);
			this.monday.setDayNumber(count);
			this.tuesday.setDayNumber(count);
			this.wednesday.setDayNumber(count);
			this.thursday.setDayNumber(count);
			this.friday.setDayNumber(count);
			this.saturday.setDayNumber(count);
		}
		if ((dirtyFlags & 0x400000L) != 0L) {
			// Only a full invalidation reaches this block. The cards get fixed indices from 1 for
			// Sunday to 7 for Saturday, and both shadows get applyCornerRadius with 4.0.
			this.sunday.setDayIndex(1);
			this.monday.setDayIndex(2);
			this.tuesday.setDayIndex(3);
			this.wednesday.setDayIndex(4);
			this.thursday.setDayIndex(5);
			this.friday.setDayIndex(6);
			this.saturday.setDayIndex(7);
			ShadowView.applyCornerRadius(this.dayShadow, 4.0F);
			ShadowView.applyCornerRadius(this.footerShadow, 4.0F);
		}
		if ((dirtyFlags & 0x400080L) != 0L) {
			// Every card takes the page's selection flag as its highlight.
			this.sunday.setHighlighted(selected);
			this.monday.setHighlighted(selected);
			this.tuesday.setHighlighted(selected);
			this.wednesday.setHighlighted(selected);
			this.thursday.setHighlighted(selected);
			this.friday.setHighlighted(selected);
			this.saturday.setHighlighted(selected);
		}
		if ((dirtyFlags & 0x400200L) != 0L) {
			this.sunday.setDayPosition(selectedIndex);
			this.monday.setDayPosition(selectedIndex);
			this.tuesday.setDayPosition(selectedIndex);
			this.wednesday.setDayPosition(selectedIndex);
			this.thursday.setDayPosition(selectedIndex);
			this.friday.setDayPosition(selectedIndex);
			this.saturday.setDayPosition(selectedIndex);
			// footerLabel is written here, with the string chosen above, only when its own mask
			// matched.
			TextViewBindingAdapter.setText(this.footerLabel, stringFooterLabelSelected);
		}
		if ((dirtyFlags & 0x400100L) != 0L) {
			this.sunday.setWeekDay(sunday);
		}
		if ((dirtyFlags & 0x480000L) != 0L) {
			this.monday.setWeekDay(monday);
		}
		if ((dirtyFlags & 0x410000L) != 0L) {
			this.tuesday.setWeekDay(tuesday);
		}
		if ((dirtyFlags & 0x408000L) != 0L) {
			this.wednesday.setWeekDay(wednesday);
		}
		if ((dirtyFlags & 0x400400L) != 0L) {
			this.thursday.setWeekDay(thursday);
		}
		if ((dirtyFlags & 0x500000L) != 0L) {
			this.friday.setWeekDay(friday);
		}
		if ((dirtyFlags & 0x420000L) != 0L) {
			this.saturday.setWeekDay(saturday);
		}
		if ((dirtyFlags & 0x404000L) != 0L) {
			// The subtitle fills both the day title and the footer title, and the description
			// fills both description views, so each pair always shows the same text.
			TextViewBindingAdapter.setText(this.dayTitle, subtitle);
			TextViewBindingAdapter.setText(this.footerTitle, subtitle);
		}
		if ((dirtyFlags & 0x402000L) != 0L) {
			TextViewBindingAdapter.setText(this.dayDescription, description);
			TextViewBindingAdapter.setText(this.footerDescription, description);
		}
		if ((dirtyFlags & 0x601080L) != 0L) {
			TextViewBindingAdapter.setText(this.footerText, stringFooterMessageContent);
		}
		// Runs each card's own bindings after the values above were pushed, so the cards show them
		// in this same pass instead of waiting for a rebind of their own.
		ViewDataBinding.executeBindingsOn(this.sunday);
		ViewDataBinding.executeBindingsOn(this.monday);
		ViewDataBinding.executeBindingsOn(this.tuesday);
		ViewDataBinding.executeBindingsOn(this.wednesday);
		ViewDataBinding.executeBindingsOn(this.thursday);
		ViewDataBinding.executeBindingsOn(this.friday);
		ViewDataBinding.executeBindingsOn(this.saturday);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
