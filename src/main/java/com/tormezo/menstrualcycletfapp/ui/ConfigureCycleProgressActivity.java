/*
 * Shows a configuring-cycles screen with text and animation picked from the current user, then
 * closes itself after two seconds.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.paula.R;

import app.databinding.ProgressAnimationBindingBase;

public class ConfigureCycleProgressActivity extends BaseActivity {
    @Override
    protected String getScreenName() {
        return "Calculate cycle progress";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressAnimationBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_configure_cycle_progress);
        applyWindowInsets(binding.getRoot());

        User user = Injector.INSTANCE.appComponent().getUserManager().getUserInfo();

        // Purpose 4 gets the pregnancy text and animation. Purpose 2 with hormonal contraception 1
        // keeps the general text but switches to the contraception animation, and every other case
        // keeps the layout's own animation.
        binding.progressText.setText(user.getPurpose()==4?R.string.progress_configuring_pregnancy_cycles:R.string.progress_configuring_cycles);
        if (user.getPurpose()==4) {
            binding.animationView.setAnimation(R.raw.load_app_pregnancy);
        }
        else if (user.getPurpose()==2&&user.getHormonalContraception()==1) {
            binding.animationView.setAnimation(R.raw.load_app_contraception);
        }

        // Handler with no looper argument posts to this thread's looper, here the main thread;
        // 2000 ms later the screen finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    // Back navigation is blocked while the progress is shown
    @Override
    public void onBackPressed() {

    }
}
