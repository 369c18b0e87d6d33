/*
 * Shows the app icon for one second, then opens VerifyAccessCodeActivity and finishes; a static
 * flag tells other code whether the splash screen is alive.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.paula.R;

import app.common.ImageLoader;

import app.databinding.ActivitySplashScreenBinding;

public class SplashScreenActivity extends BaseActivity{
    /**
     * Static, so it describes any splash instance: true from onCreate until onDestroy.
     */
    private static boolean visible;

    public static boolean isVisible(){
        return visible;
    }

    @Override
    protected String getScreenName() {
        return "Splash screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        visible = true;

        ActivitySplashScreenBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_splash_screen);
        applyWindowInsets(binding.getRoot());

        ImageLoader.loadFallbackImage(binding.iconView,R.raw.paula_new);

        // Starts the next screen and then finishes this one, so the splash does not stay on the
        // back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    startActivity(new Intent(SplashScreenActivity.this, VerifyAccessCodeActivity.class));
                    finish();
                });
            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        visible = false;
    }
}
