/*
 * Builds the account menu: a list of rows that open other screens, web pages, a share sheet or a
 * log-sending intent. onCreateView inflates the layout and wires icons and click handlers when the
 * view is created. onResume recomputes the state-dependent parts (which rows show, whether the
 * title is visible and which header image is drawn), so changes made in the opened screens appear
 * on return. Injected managers supply the user, preferences, current cycle and log file.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.DisplayUtils;
import app.common.FileUris;
import app.common.ImageLoader;
import app.databinding.MyAccountBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.CoursesActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.AccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.GraphsAndReportsActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.MyProfileActivity;
import com.tormezo.paula.R;

import java.util.Arrays;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment {

    @Inject UserManager userManager;
    @Inject CycleDao cycleDatabase;
    @Inject LogFile logManager;
    @Inject AppPreferences appPreferences;

    private MyAccountBinding binding;
    /**
     * Exact language codes for which the courses row is shown. Matching uses the whole string, so
     * "pt_BR" matches but "pt-BR" and "en" do not.
     */
    private String[] languages = new String[]{"pt", "pt_PT", "pt_BR", "es", "es_MX", "es_AR",
            "es_ES"};

    private void onProfileClick(View v) {
        openMyProfile();
    }

    private void onAccessCodeClick(View v) {
        openAccessCode();
    }

    private void onGraphsClick(View v) {
        openGraphsAndReports();
    }

    private void onPregnancyClick(View v) {
        openPregnancyMode();
    }

    private void onRemindersClick(View v) {
        openReminders();
    }

    private void onAboutClick(View v) {
        openAboutUs();
    }

    private void onContactClick(View v) {
        openContact();
    }

    private void onCoursesClick(View v) {
        openCourses();
    }

    private void onEmptyClick(View v) {
        doNothing();
    }

    private void onBasalThermometerClick(View v) {
        openBasalThermometer();
    }

    private void onShareClick(View v) {
        shareApp();
    }

    private void onRateAppClick(View v) {
        openRateApp();
    }

    private void onSendLogClick(View v) {
        sendLog();
    }

    private void openAboutUs() {
        // Screens that need no arguments open with a plain explicit intent from requireContext,
        // which throws if the fragment is not attached.
        Intent intent = new Intent(requireContext(), AboutUsActivity.class);
        startActivity(intent);
    }

    private void openAccessCode() {
        Intent intent = new Intent(requireContext(), AccessCodeActivity.class);
        startActivity(intent);
    }

    private void shareApp() {
        // The localized share text is followed by a space and the store page address.
        // createTextShareIntent receives the share title and that text, with null as its second
        // argument.
        String text =
                getString(R.string.app_share_text)
                        + " https://play.google.com/store/apps/details?id=com.example.app";
        Intent intent = DisplayUtils.createTextShareIntent(getString(R.string.app_share_title), null, text);
        startActivity(intent);
    }

    private void openContact() {
        // Contact and the thermometer page both open in WebUrlViewActivity rather than leaving the
        // app.
        Intent intent = WebUrlViewActivity.newIntent(requireContext(), "https://www.app.example/contato/");
        startActivity(intent);
    }

    private void openCourses() {
        Intent intent = new Intent(requireContext(), CoursesActivity.class);
        startActivity(intent);
    }

    private void openBasalThermometer() {
        Intent intent = WebUrlViewActivity.newIntent(requireContext(), "https://www.shop.example/conteudo/produto/termometro-basal-digital/");
        startActivity(intent);
    }

    private void openGraphsAndReports() {
        Intent intent = new Intent(requireContext(), GraphsAndReportsActivity.class);
        startActivity(intent);
    }

    private void doNothing() {
    }

    private void openPregnancyMode() {
        Intent intent = new Intent(requireContext(), PregnancyModeActivity.class);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            trackScreen();
        }
    }

    private void openMyProfile() {
        Intent intent = new Intent(requireContext(), MyProfileActivity.class);
        startActivity(intent);
    }

    private void openRateApp() {
        Intent intent = new Intent(requireContext(), RateAppDialogActivity.class);
        startActivity(intent);
    }

    private void openReminders() {
        Intent intent = new Intent(requireContext(), RemindersActivity.class);
        startActivity(intent);
    }

    private void sendLog() {
        // Only the emptiness of getRecentLog is checked; the attachment is the file from
        // getLogFile, turned into a shareable URI by FileUris.
        if (logManager.getRecentLog().isEmpty()) {
            showToast("No Log to send");
            return;
        }

        // The intent is started directly, not wrapped in a chooser, and is typed as plain text.
        startActivity(
                new Intent()
                        .setAction(Intent.ACTION_SEND)
                        .putExtra(
                                Intent.EXTRA_STREAM, FileUris.getUriForFile(requireContext(), logManager.getLogFile()))
                        .setType("text/plain"));
    }

    private void bindUserState() {
        // row8 is hidden on every resume; the title text shows only while the user has no email.
        binding.row8.setVisibility(View.GONE);
        binding.titleText.setVisibility(userManager.hasUserEmail() ? View.GONE : View.VISIBLE);

        // Show Courses section for specific locale
        String language = appPreferences.getLanguage();
        // The divider follows the courses row, so no stray line remains when the row is hidden.
        binding.row5.setVisibility(isSupportedLocale(language) ? View.VISIBLE : View.GONE);
        binding.divider1.setVisibility(binding.row5.getVisibility());

        // Header background depends on the user's purpose and the current cycle
        User user = userManager.getUserInfo();
        // Default header, kept when there is no user or when none of the branches below matches.
        int backgroundImage = R.raw.bg_more_topbar;
        if (user != null) {
            Cycle currentCycle = cycleDatabase.getCurrentCycle();
            int purpose = user.getPurpose();
            // Branches are checked in order: purpose 4 or a pregnancy in the current cycle wins,
            // then purpose 1, then a current cycle in mode 3. A user with purpose 1 whose current
            // cycle has a pregnancy therefore gets the pregnancy image. With no user the cycle DAO
            // is not queried.
            if (purpose == 4
                    || (currentCycle != null && currentCycle.hasPregnancy())) {
                backgroundImage = R.raw.bg_more_topbar_pregnancy;
            } else if (purpose == 1) {
                backgroundImage = R.raw.bg_more_topbar_want_pregnancy;
            } else if (currentCycle != null && currentCycle.getMode() == 3) {
                backgroundImage = R.raw.bg_more_topbar_contraceptive;
            }
        }

        // Loaded once after all checks, so only the final choice is drawn.
        ImageLoader.loadFallbackImage(this.binding.icon24, backgroundImage);
    }

    private boolean isSupportedLocale(String language) {
        // A null language returns false because the array has no null entry.
        return Arrays.asList(languages).contains(language);
    }

    /**
     * Each row gets its menu icon and a right arrow through ImageLoader before its click handler
     * is set; row9, row6 and row14 load only the arrow.
     */
    private void setupClickListeners() {
        ImageLoader.loadFallbackImage(binding.icon21, R.raw.icon_menu_profile);
        ImageLoader.loadFallbackImage(binding.icon10, R.raw.icon_arrow_right_24px);
        binding.row11.setOnClickListener(this::onProfileClick);

        ImageLoader.loadFallbackImage(binding.icon19, R.raw.icon_menu_graph);
        ImageLoader.loadFallbackImage(binding.icon7, R.raw.icon_arrow_right_24px);
        binding.row7.setOnClickListener(this::onGraphsClick);

        ImageLoader.loadFallbackImage(binding.icon20, R.raw.icon_menu_pregnancy);
        ImageLoader.loadFallbackImage(binding.icon9, R.raw.icon_arrow_right_24px);
        binding.row10.setOnClickListener(this::onPregnancyClick);

        ImageLoader.loadFallbackImage(binding.icon23, R.raw.icon_menu_reminders);
        ImageLoader.loadFallbackImage(binding.icon12, R.raw.icon_arrow_right_24px);
        binding.row13.setOnClickListener(this::onRemindersClick);

        ImageLoader.loadFallbackImage(binding.icon15, R.raw.icon_menu_secure);
        ImageLoader.loadFallbackImage(binding.icon2, R.raw.icon_arrow_right_24px);
        binding.row2.setOnClickListener(this::onAccessCodeClick);

        ImageLoader.loadFallbackImage(binding.icon18, R.raw.icon_menu_paula_method);
        ImageLoader.loadFallbackImage(binding.icon5, R.raw.icon_arrow_right_24px);
        // The courses row is always clickable here; bindUserState decides whether it is visible.
        binding.row5.setOnClickListener(this::onCoursesClick);

        ImageLoader.loadFallbackImage(binding.icon8, R.raw.icon_arrow_right_24px);
        binding.row9.setOnClickListener(this::onEmptyClick);

        ImageLoader.loadFallbackImage(binding.icon6, R.raw.icon_arrow_right_24px);
        binding.row6.setOnClickListener(this::onBasalThermometerClick);

        ImageLoader.loadFallbackImage(binding.icon16, R.raw.icon_menu_tell_friends);
        ImageLoader.loadFallbackImage(binding.icon3, R.raw.icon_arrow_right_24px);
        binding.row3.setOnClickListener(this::onShareClick);

        ImageLoader.loadFallbackImage(binding.icon22, R.raw.icon_menu_rate_paula);
        ImageLoader.loadFallbackImage(binding.icon11, R.raw.icon_arrow_right_24px);
        binding.row12.setOnClickListener(this::onRateAppClick);

        ImageLoader.loadFallbackImage(binding.icon14, R.raw.icon_menu_about);
        ImageLoader.loadFallbackImage(binding.icon1, R.raw.icon_arrow_right_24px);
        binding.row1.setOnClickListener(this::onAboutClick);

        ImageLoader.loadFallbackImage(binding.icon17, R.raw.icon_menu_support);
        ImageLoader.loadFallbackImage(binding.icon4, R.raw.icon_arrow_right_24px);
        binding.row4.setOnClickListener(this::onContactClick);

        ImageLoader.loadFallbackImage(binding.icon13, R.raw.icon_arrow_right_24px);
        binding.row14.setOnClickListener(this::onSendLogClick);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = MyAccountBinding.inflate(inflater, container, false);
        setupClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onCreateView has created binding, so the state-dependent
        // parts refresh each time the screen comes back.
        bindUserState();
    }

    @Override
    protected boolean isScreenTrackingEnabled() {
        // Returns false, leaving screen tracking to setUserVisibleHint.
        return false;
    }

    @Override
    protected String getScreenName() {
        return "My account";
    }

    @Override
    protected void injectDependencies() {
        // Injection happens only if the app component exists; otherwise the @Inject fields stay
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            CycleSettingsComponentImpl.newBuilder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    interface MyAccountFragmentComponent extends AppComponent {
        void inject(MyAccountFragment fragment);
    }

}
