/*
 * Binds a card layout to the views of CourseListItemBinding and, on a full rebind, rounds all four
 * corners of the cover image by 4f. The public constructor maps eight slots from the view tree.
 * The private constructor passes them to the superclass and clears layout tags. invalidateAll sets
 * the only dirty bit that executeBindings acts on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView;

public class CategoryCardBinding extends CourseListItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	

	/**
	 * Slot 1 is missing because the cover image is found by its binding tag, not by its id. The
	 * ids fill 2 to 7, so with the root the count is 8.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.tormezo.paula.R.id.categoryTitle, 2);
		sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 3);
		sViewsWithIds.put(com.tormezo.paula.R.id.freeTag, 4);
		sViewsWithIds.put(com.tormezo.paula.R.id.name, 5);
		sViewsWithIds.put(com.tormezo.paula.R.id.time, 6);
		sViewsWithIds.put(com.tormezo.paula.R.id.progressBar, 7);
	}

	private long mDirtyFlags = -1L;
	
	private final LinearLayout mRootLayout;

	public CategoryCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Copies and clears the flags under the lock, so a flag set during the pass waits for the
		// next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only invalidateAll sets bit 0x1, so the radii are applied after each full invalidation
		// and skipped on any other pass.
		if ((dirtyFlags & 0x1L) != 0) {
			com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView.applyBottomLeftRadius(this.coverImage, 4f);
			com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView.applyBottomRightRadius(this.coverImage, 4f);
			com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView.applyTopLeftRadius(this.coverImage, 4f);
			com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView.applyTopRightRadius(this.coverImage, 4f);
		}
	}

	private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0
            , (RoundRectCornerImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            );

		// The cover image carried a binding tag in the layout; that tag is cleared once the view
		// has been captured.
		this.coverImage.setTag(null);
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);

		setRootTag(root);

		invalidateAll();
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
