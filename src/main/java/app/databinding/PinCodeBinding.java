/*
 * Binds a layout whose parent class receives fourteen views found by id: a title, an error text,
 * another text, ten digit TextViews (no0 to no9) and a backspace image. This class privately keeps
 * the root and eight divider views. mapBindings fills a 23-slot array, where slots 0 to 8 are the
 * root and dividers and slots 9 to 22 are the id-mapped views. The only bound input is dayIndex.
 * setDayIndex stores it, marks dirty bit 0x1 and requests a rebind. executeBindings then picks one
 * visible divider from each of four pairs by comparing dayIndex with 1, 2, 3 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class PinCodeBinding extends StatusBinding {
  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 9 to 22. Slots 0 to 8 are found through the views' tags, which the
    // constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.actionForgotCode, 10);
    sViewsWithIds.put(R.id.errorText, 11);
    sViewsWithIds.put(R.id.no1, 12);
    sViewsWithIds.put(R.id.no2, 13);
    sViewsWithIds.put(R.id.no3, 14);
    sViewsWithIds.put(R.id.no4, 15);
    sViewsWithIds.put(R.id.no5, 16);
    sViewsWithIds.put(R.id.no6, 17);
    sViewsWithIds.put(R.id.no7, 18);
    sViewsWithIds.put(R.id.no8, 19);
    sViewsWithIds.put(R.id.no9, 20);
    sViewsWithIds.put(R.id.no0, 21);
    sViewsWithIds.put(R.id.backspace, 22);
  }

  // views
  private final LinearLayout mRoot;

  /**
   * The dividers form four pairs: one and two, three and four, five and six, seven and eight. Only
   * executeBindings changes them.
   */
  private final View dividerOne;

  private final View dividerTwo;

  private final View dividerThree;

  private final View dividerFour;

  private final View dividerFive;

  private final View dividerSix;

  private final View dividerSeven;

  private final View dividerEight;

  /**
   * Bit 0x1 marks a dayIndex change and bit 0x2 a full invalidation. executeBindings recomputes
   * every divider when either bit is set.
   */
  private long mDirtyFlags = -1L;

  public PinCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 23 is the total slot count, one more than the highest slot, 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private PinCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    // The local field count is 0 because nothing observable is tracked. Views follow the parent's
    // parameter order, starting with slot 10 and ending with slot 9.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (ImageView) bindings[22]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[9]
        );
    this.mRoot = (LinearLayout) bindings[0];
    // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag free
    // for other use.
    this.mRoot.setTag(null);
    this.dividerOne = (View) bindings[1];
    this.dividerOne.setTag(null);
    this.dividerTwo = (View) bindings[2];
    this.dividerTwo.setTag(null);
    this.dividerThree = (View) bindings[3];
    this.dividerThree.setTag(null);
    this.dividerFour = (View) bindings[4];
    this.dividerFour.setTag(null);
    this.dividerFive = (View) bindings[5];
    this.dividerFive.setTag(null);
    this.dividerSix = (View) bindings[6];
    this.dividerSix.setTag(null);
    this.dividerSeven = (View) bindings[7];
    this.dividerSeven.setTag(null);
    this.dividerEight = (View) bindings[8];
    this.dividerEight.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass sets every divider's visibility.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any pending 0x1 bit rather than adding to it. executeBindings treats 0x1
        // and 0x2 alike, so the dayIndex change is still applied.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setDayIndex(int dayIndex) {
    this.dayIndex = dayIndex;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    int dayIndex;
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock. A setDayIndex that arrives during the
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // dayIndex is read after the lock is released, so the pass uses whatever value is current at
    // that moment.
    dayIndex = this.dayIndex;
    // Each threshold decides one divider pair. For example, dayIndex 0, or any negative value,
    // makes all four false, so dividers one, three, five and seven show. Any dayIndex of 4 or more
    // makes all four true and shows only the even dividers.
    boolean pressableStateOne = dayIndex >= 1;
    boolean pressableStateFour = dayIndex >= 4;
    boolean pressableStateThree = dayIndex >= 3;
    boolean pressableStateTwo = dayIndex >= 2;
    if ((dirtyFlags & 0x3L) != 0) {
        if (pressableStateOne) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x400L;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        if (pressableStateThree) {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x1000L;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        if (pressableStateTwo) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x40L;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        if (pressableStateFour) {
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
        }
    }
    int dividerOneVisibility = View.VISIBLE;
    int dividerTwoVisibility = View.VISIBLE;
    int dividerThreeVisibility = View.VISIBLE;
    int dividerFourVisibility = View.VISIBLE;
    int dividerFiveVisibility = View.VISIBLE;
    int dividerSixVisibility = View.VISIBLE;
    int dividerSevenVisibility = View.VISIBLE;
    int dividerEightVisibility = View.VISIBLE;
    // each pair of views swaps between GONE and VISIBLE once dayIndex reaches 1, 2, 3 and 4
    if ((dirtyFlags & 0x3L) != 0) {
        // For example, dayIndex 2 shows dividers two, four, five and seven and hides one, three,
        // six and eight.
        dividerOneVisibility = ((pressableStateOne) ? (View.GONE) : (View.VISIBLE));
        dividerTwoVisibility = ((pressableStateOne) ? (View.VISIBLE) : (View.GONE));
        dividerThreeVisibility = ((pressableStateTwo) ? (View.GONE) : (View.VISIBLE));
        dividerFourVisibility = ((pressableStateTwo) ? (View.VISIBLE) : (View.GONE));
        dividerFiveVisibility = ((pressableStateThree) ? (View.GONE) : (View.VISIBLE));
        dividerSixVisibility = ((pressableStateThree) ? (View.VISIBLE) : (View.GONE));
        dividerSevenVisibility = ((pressableStateFour) ? (View.GONE) : (View.VISIBLE));
        dividerEightVisibility = ((pressableStateFour) ? (View.VISIBLE) : (View.GONE));
    }
    // The visibilities are written only when something was dirty. Otherwise the VISIBLE defaults
    // above would wrongly show every divider.
    if ((dirtyFlags & 0x3L) != 0) {
        this.dividerOne.setVisibility(dividerOneVisibility);
        this.dividerTwo.setVisibility(dividerTwoVisibility);
        this.dividerThree.setVisibility(dividerThreeVisibility);
        this.dividerFour.setVisibility(dividerFourVisibility);
        this.dividerFive.setVisibility(dividerFiveVisibility);
        this.dividerSix.setVisibility(dividerSixVisibility);
        this.dividerSeven.setVisibility(dividerSevenVisibility);
        this.dividerEight.setVisibility(dividerEightVisibility);
    }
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
