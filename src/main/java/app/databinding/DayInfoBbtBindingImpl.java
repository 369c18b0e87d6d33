/*
 * Binds a card layout of twenty-seven slots. Nine of them are included item_day_info_symptom
 * layouts, held as child DayInfoSymptomItemBinding objects rowFirst to rowNinth. The constructor
 * maps the tree, casts each slot, registers every row with setContainedBinding, clears the tags of
 * its two private layouts, and marks itself and all rows dirty. hasPendingBindings, invalidateAll
 * and executeBindings each walk the same nine rows, so a row added to the layout must also be
 * added to all three and to the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoBbtBindingImpl extends DayInfoBbtBinding {
  /**
   * 27 matches the mapBindings count: root 0, inner layout 1, nine includes in 2 to 10, and ids in
   * 11 to 26.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new IncludedLayouts(27);

  private static final SparseIntArray sViewsWithIds;

  static {
    // All nine includes sit inside slot 1 and reuse one layout. The n-th entry goes to slot n+1,
    // so the first lands in 2 and the ninth in 10.
    sIncludes.setIncludes(1, 
        new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
        new int[] {com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom});
    // Ids start at 11, right after the last include slot, so no slot is used twice.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 11);
    sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 12);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 13);
    sViewsWithIds.put(com.tormezo.paula.R.id.temperature, 14);
    sViewsWithIds.put(com.tormezo.paula.R.id.degree_title, 15);
    sViewsWithIds.put(com.tormezo.paula.R.id.formatSwitch, 16);
    sViewsWithIds.put(com.tormezo.paula.R.id.time, 17);
    sViewsWithIds.put(com.tormezo.paula.R.id.ignoreBBTSwitch, 18);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutLocation, 19);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionLocationOral, 20);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionLocationVaginal, 21);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionLocationRectal, 22);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutLifestyle, 23);
    sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 24);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 25);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 26);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Slot 1, the parent that setIncludes names for the rows; it is kept only so its tag can be
   * cleared.
   */
  @NonNull
  private final LinearLayout innerLayout;

  // dirty-flag bits; all set until the first rebind
  private long pendingFlags = -1L;

  public DayInfoBbtBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private DayInfoBbtBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 9 equals the number of rows; the value 512 in invalidateAll is 1
    // shifted left by this count.
    super(bindingComponent, root, 9
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[26]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[24]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[8]
        , (android.widget.Switch) bindings[16]
        , (android.widget.Switch) bindings[18]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[10]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[19]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[5]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[4]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[7]
        , (android.widget.EditText) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (app.databinding.DayInfoSymptomItemBinding) bindings[6]
        );
    // Each row is registered as contained, so its rebind requests are forwarded to this binding
    // rather than scheduled on their own.
    setContainedBinding(this.rowFirst);
    setContainedBinding(this.rowSecond);
    setContainedBinding(this.rowThird);
    setContainedBinding(this.rowFourth);
    setContainedBinding(this.rowFifth);
    // bindings[0] and bindings[1] are not passed to super, so they are stored here and their tags
    // are reset.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.innerLayout = (LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    setContainedBinding(this.rowSixth);
    setContainedBinding(this.rowSeventh);
    setContainedBinding(this.rowEighth);
    setContainedBinding(this.rowNinth);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own flag is checked first, under the lock, and then each row outside it, returning true
    // at the first dirty one. The row order only changes how soon the answer is found, not what it
    // is.
    synchronized (this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    if (rowFirst.hasPendingBindings()) {
        return true;
    }
    if (rowSecond.hasPendingBindings()) {
        return true;
    }
    if (rowSeventh.hasPendingBindings()) {
        return true;
    }
    if (rowSixth.hasPendingBindings()) {
        return true;
    }
    if (rowNinth.hasPendingBindings()) {
        return true;
    }
    if (rowEighth.hasPendingBindings()) {
        return true;
    }
    if (rowThird.hasPendingBindings()) {
        return true;
    }
    if (rowFifth.hasPendingBindings()) {
        return true;
    }
    if (rowFourth.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigning 512 replaces any earlier value, including the initial -1L, with bit 9
            // alone.
            pendingFlags = 512;
    }
    // Every row is invalidated before requestRebind, so the coming pass finds all nine dirty.
    rowFirst.invalidateAll();
    rowSecond.invalidateAll();
    rowSeventh.invalidateAll();
    rowSixth.invalidateAll();
    rowNinth.invalidateAll();
    rowEighth.invalidateAll();
    rowThird.invalidateAll();
    rowFifth.invalidateAll();
    rowFourth.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the rows run, so a request that arrives while the rows execute sets the
        // flag again and is not lost.
        pendingFlags = 0;
    }
    // Rows run in the same order as in hasPendingBindings. This class writes no values into them,
    // so each row only processes its own pending state.
    executeBindingsOn(rowFirst);
    executeBindingsOn(rowSecond);
    executeBindingsOn(rowSeventh);
    executeBindingsOn(rowSixth);
    executeBindingsOn(rowNinth);
    executeBindingsOn(rowEighth);
    executeBindingsOn(rowThird);
    executeBindingsOn(rowFifth);
    executeBindingsOn(rowFourth);
  }
}
