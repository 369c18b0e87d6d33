package com.tormezo.pregnancytracker.ui;

import android.app.Activity;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.menstrualcycletfapp.ui.home.PregnancyDueDateExpiredDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.*;
import com.tormezo.menstrualcycletfapp.ui.courses.*;
import com.tormezo.menstrualcycletfapp.ui.myaccount.AboutUsActivity;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    void run(String name, Intent intent, Class<? extends Activity> type) {
        try {
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            ReturningUser.waitFor(() -> false);
            System.out.println("SMOKE OK " + name + " finishing=" + a.isFinishing() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + name + " " + t);
            for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.tormezo") || e.getClassName().startsWith("app.") || e.getClassName().startsWith("ui.") || e.getClassName().startsWith("mybaby")) System.out.println("   at " + e);
            Throwable c = t.getCause(); if (c != null) { System.out.println("  cause " + c); for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.tormezo") || e.getClassName().startsWith("app.")) System.out.println("   at " + e); }
        }
    }

    @Test
    public void smoke() throws Exception {
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            AppComponent app = ReturningUser.create(28, 200);
            android.content.Context c = app.getContext();
            Activity courses = Robolectric.buildActivity(CoursesActivity.class, new Intent(c, CoursesActivity.class)).setup().get();
            ReturningUser.waitFor(() -> false);
            app.databinding.PageListBinding pl = androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) courses.findViewById(android.R.id.content)).getChildAt(0));
            System.out.println("SMOKE courses count " + pl.itemList.getAdapter().getItemCount() + " vis " + pl.itemList.getVisibility());
            pl.itemList.measure(1080, 1920); pl.itemList.layout(0,0,1080,1920);
            System.out.println("SMOKE child " + pl.itemList.getChildCount());
            if (pl.itemList.getChildCount() > 0) { pl.itemList.getChildAt(0).performClick(); System.out.println("SMOKE next " + org.robolectric.Shadows.shadowOf(courses).getNextStartedActivity()); }
            Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailActivity.createIntent(c, 1)).setup().get();
            ReturningUser.waitFor(() -> false);
            app.databinding.ButtonPanelBinding bp = androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
            System.out.println("SMOKE detail " + bp.emptyState.title.getText() + " rows " + bp.rootLayout.getChildCount() + " btn " + bp.button.isEnabled());
            bp.button.performClick(); System.out.println("SMOKE next " + org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
            Activity art = Robolectric.buildActivity(ArticleDetailActivity.class, ArticleDetailActivity.createIntent(c, "101", "")).setup().get();
            ReturningUser.waitFor(() -> false);
            System.out.println("SMOKE article stored " + com.tormezo.pregnancytracker.PTInjector.INSTANCE.ptComponent().articleStore().hasArticle("101"));
            app.getAppPreferences().setLanguage("pt");
            Activity main = ReturningUser.startMain().get();
            for (int pos : new int[]{}) {
                try { ((androidx.viewpager2.widget.ViewPager2) main.findViewById(com.tormezo.paula.R.id.viewPager)).setCurrentItem(pos, false); ReturningUser.waitFor(() -> false); System.out.println("SMOKE OK tab " + pos); }
                catch (Throwable t) { System.out.println("SMOKE FAIL tab " + pos + " " + t); for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.tormezo") || e.getClassName().startsWith("app.") || e.getClassName().startsWith("ui.") || e.getClassName().startsWith("mybaby")) System.out.println("   at " + e); }
            }
        } finally {
            server.stop();
        }
    }
}
