/*
 * Abstract base holding public final references to the main layout's views: a ViewPager2, a loader
 * layout with a Lottie animation and text, and two containers. It also holds the bindings of the
 * included bottom navigation bar and splash screen. MainActivityBinding fills them once from its
 * mapped slots through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class MainActivityBindingBase extends ViewDataBinding {
    // fields
    public final LayoutBottomNavigationBarBinding bottomNavigationBar;

    public final TextView cycleLoaderText;

    public final LottieAnimationView cycleLoadingAnimationView;

    public final LinearLayout cyclesLoaderLayout;

    public final LinearLayout contentContainer;

    public final FrameLayout fragmentContainer;

    public final ActivitySplashScreenBinding splashScreen;

    public final ViewPager2 viewPager;

    /**
     * Parameters are stored in order without checks. The two LinearLayout parameters sit side by
     * side, so swapping them in the subclass would compile but bind the wrong container.
     */
    protected MainActivityBindingBase(Object bindingComponent, View view, int localFieldCount,
            LayoutBottomNavigationBarBinding bottomNavigationBar, TextView cycleLoaderText, LottieAnimationView cycleLoadingAnimationView,
            LinearLayout cyclesLoaderLayout, LinearLayout contentContainer, FrameLayout fragmentContainer,
            ActivitySplashScreenBinding splashScreen, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        // The field type is LayoutBottomNavigationBarBinding, the binding of the included
        // layout_bottom_navigation_bar, so the cast in the subclass must keep using this type.
        this.bottomNavigationBar = bottomNavigationBar;
        this.cycleLoaderText = cycleLoaderText;
        this.cycleLoadingAnimationView = cycleLoadingAnimationView;
        this.cyclesLoaderLayout = cyclesLoaderLayout;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.splashScreen = splashScreen;
        this.viewPager = viewPager;
    }
}
