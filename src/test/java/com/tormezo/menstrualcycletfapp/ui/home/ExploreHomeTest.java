package com.tormezo.menstrualcycletfapp.ui.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreHomeTest {
    @Test
    public void explore() throws Exception {
        ReturningUser.create(28, 20);
        Fragment home = ReturningUser.startMainTab(Integer.getInteger("tab", 0));
        show("home", home.getActivity());
    }

    static void show(String n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text, "");
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName() + "\n" + text);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/thome/" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collectText(View view, StringBuilder text, String ind) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = ""; try { id = view.getResources().getResourceEntryName(view.getId()); } catch (Exception e) { }
        text.append(ind).append(view.getClass().getSimpleName()).append(" ").append(id).append(" ").append(view.getWidth()).append("x").append(view.getHeight());
        if (view instanceof TextView) text.append(" '").append(((TextView) view).getText()).append("'");
        text.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text, ind + " ");
        }
    }
}
