/*
 * Binds a progress layout made of a Lottie animation view and a progress text inside a linear
 * container, with no data variables. The public constructor maps three slots, with the root
 * container at 0 and the two id-matched views at 1 and 2. The private constructor passes those
 * slots to the base fields. One dirty bit lets invalidateAll schedule a pass that only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.paula.R;

public class ProgressAnimationBinding extends ProgressAnimationBindingBase  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The ids start at slot 1 because slot 0 is the root container, which gives the size of 3
		// passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.animationView, 1);
		sViewsWithIds.put(R.id.progressText, 2);
	}
	/**
	 * -1 sets every bit, so hasPendingBindings is true until the first pass clears it.
	 */
	private long mDirtyFlags = -1;

	public ProgressAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(
			bindingComponent,
			root, 
			mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
		);
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		// With no bound expressions, the pass only resets the flags.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	private ProgressAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (LinearLayout) bindings[0],
			(TextView) bindings[2]);
		// container is the root, slot 0; its tag is cleared before setRootTag links the root to
		// this binding, and invalidateAll schedules the first pass.
		this.container.setTag(null);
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
