/*
 * Binds an ImageView and a HackyViewPager from one layout into final fields, which the protected
 * constructor sets once after ViewDataBinding's own setup; with no inflate helpers, only a
 * subclass can create it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.courses.HackyViewPager;

abstract public class CoursePagerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final HackyViewPager pager;

    protected CoursePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , HackyViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.pager = pager;
    }
}
