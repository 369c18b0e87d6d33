/*
 * Binds the course overview screen. The screen has a reveal frame root that holds a collapsing
 * toolbar area, a scrolling content column, a bottom navigation row and one included menu layout.
 * The static tables tell mapBindings where each view lands in a 25-slot array, and the private
 * constructor casts those slots into the parent's view fields. This class binds no expressions of
 * its own: its dirty flag only tracks invalidation, and both invalidation and execution are passed
 * on to the included binding. The flag is written under the object's own lock in invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.codetail.widget.RevealFrameLayout;

public class CourseOverviewBindingImpl extends CollapsingToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RevealFrameLayout revealLayout;

  /**
   * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
   * executeBindings. Any nonzero value counts as pending.
   */
  private long dirtyFlags = -1L;

  static {
    // The 25 is the slot count and must equal the size passed to mapBindings below. Slot 0 is the
    // root, slot 1 the included layout, and slots 2 to 24 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // The included menu layout found inside the view in slot 0 is placed in slot 1 and bound with
    // the given layout resource.
    sIncludes.setIncludes(0, new String[] {"layout_menu_course_overview"}, new int[] {1}, new int[] {com.tormezo.paula.R.layout.layout_menu_course_overview});
    // Each entry maps a view id to its slot. The private constructor reads the same slot numbers,
    // so adding a view means changing both places and the count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tormezo.paula.R.id.appBarLayout, 2);
    sViewsWithIds.put(com.tormezo.paula.R.id.collapsingToolbar, 3);
    sViewsWithIds.put(com.tormezo.paula.R.id.imageTop, 4);
    sViewsWithIds.put(com.tormezo.paula.R.id.titleLayout, 5);
    sViewsWithIds.put(com.tormezo.paula.R.id.titleIndex, 6);
    sViewsWithIds.put(com.tormezo.paula.R.id.title, 7);
    sViewsWithIds.put(com.tormezo.paula.R.id.toolbar, 8);
    sViewsWithIds.put(com.tormezo.paula.R.id.iconBack, 9);
    sViewsWithIds.put(com.tormezo.paula.R.id.menuOverview, 10);
    sViewsWithIds.put(com.tormezo.paula.R.id.scrollView, 11);
    sViewsWithIds.put(com.tormezo.paula.R.id.contentLayout, 12);
    sViewsWithIds.put(com.tormezo.paula.R.id.checkCompletedLayout, 13);
    sViewsWithIds.put(com.tormezo.paula.R.id.checkCompletedImage, 14);
    sViewsWithIds.put(com.tormezo.paula.R.id.checkCompletedText, 15);
    sViewsWithIds.put(com.tormezo.paula.R.id.bottomNavigationLayout, 16);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionPrevious, 17);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionPreviousText, 18);
    sViewsWithIds.put(com.tormezo.paula.R.id.layoutNext, 19);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionNext, 20);
    sViewsWithIds.put(com.tormezo.paula.R.id.titleNext, 21);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionCourseOverview, 22);
    sViewsWithIds.put(com.tormezo.paula.R.id.overviewTopbar, 23);
    sViewsWithIds.put(com.tormezo.paula.R.id.actionCloseMenu, 24);
  }

  public CourseOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the filled slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use to write it.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock; pending work in the included menu makes the whole binding pending
    // even when this one is clean.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Marks this binding dirty, invalidates the included binding too, and then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the child runs, so an invalidateAll that arrives during the
        // child's work sets them again and is not lost.
        this.dirtyFlags = 0;
    }
    // No expressions of its own are bound here; the only work is handing off to the included menu
    // binding.
    ViewDataBinding.executeBindingsOn(includedToolbar);
  }

  private CourseOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count passed to the parent. Each cast must match the type its slot
    // holds, or construction throws ClassCastException.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[24]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.TextView) bindings[20]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.TextView) bindings[15]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.ImageView) bindings[10]
      , (ShadowLayoutBinding) bindings[1]
      , (android.widget.FrameLayout) bindings[23]
      , (com.tormezo.menstrualcycletfapp.ui.view.TouchInterceptorScrollView) bindings[11]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[21]
      , (androidx.appcompat.widget.Toolbar) bindings[8]
      );
    this.revealLayout = (io.codetail.widget.RevealFrameLayout) bindings[0];
    // Clears the root view's tag before setRootTag attaches this binding to the root.
    this.revealLayout.setTag(null);
    // Registers the included binding as a child so its lifecycle follows this one. It must run
    // before invalidateAll(), which calls into the child.
    setContainedBinding(includedToolbar);
    setRootTag(root);
    // Called last, after every field and the child are set, because invalidateAll() touches includedToolbar.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }
}
