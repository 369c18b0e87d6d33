/*
 * Stateless static helpers used across screens: connectivity checks, error reporting to
 * Crashlytics, keyboard control, store, share and e-mail intents, bitmap allocation, unit and
 * density conversion, language and purpose labels, and activity liveness checks. hasInternet
 * chains isNetworkAvailable and then pingGoogle, so it blocks and belongs off the main thread. The
 * web-view error dialog sends its buttons to private handlers that finish the host activity only
 * while isActivityAlive holds. createRandomId feeds a random UUID through hash.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.user.profile.MyProfileActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class DisplayUtils {
    /**
     * You must perform this check in a background thread.
     */
    public static boolean hasInternet(Context context) {
        // A null context or an unconnected device returns false before the blocking ping starts.
        if (context == null) {
            return false;
        }

        if (!isNetworkAvailable(context)) {
            return false;
        }

        try {
            return pingGoogle();
        } catch (InterruptedException | IOException e) {
            // A ping that cannot start or whose wait is interrupted counts as online. False comes
            // only from the two checks above or from a ping that ran and did not exit with 0
            // within one second.
            return true;
        }
    }

    /**
     * Opens the store page of the system WebView package, closes the dialog, then finishes the
     * host activity if it is still alive.
     */
    private static void onUpdateWebViewClicked(FragmentActivity activity, AlertDialogFragment dialog) {
        openPlayStoreListing(activity, "com.google.android.webview");
        dialog.dismiss();
        if (isActivityAlive(activity)) {
            activity.finish();
        }
    }

    /**
     * Finishes a live host activity without dismissing the dialog here.
     */
    private static void onWebViewCancelClicked(FragmentActivity activity, AlertDialogFragment dialog) {
        if (isActivityAlive(activity)) {
            activity.finish();
        }
    }

    private static void onWebViewDismissed(FragmentActivity activity, AlertDialogFragment dialog) {
        if (isActivityAlive(activity)) {
            activity.finish();
        }
    }

    public static void logApiError(String endPoint, String body, Exception e) {
        // The local log entry and the Crashlytics entry use separate wrappers with different
        // labels. Both include the endpoint and the body as returned by JsonUtils.formatForLog,
        // and both keep the original as the cause.
        Exception err = new Exception("---API error for " + endPoint + " with request [" + JsonUtils.formatForLog(body) + "]", e);
        Logger.d(err);
        Exception err2 = new Exception("Non-fatal API error for " + endPoint + " with request [" + JsonUtils.formatForLog(body) + "]", e);
        FirebaseCrashlytics.getInstance().recordException(err2);
    }

    /**
     * Reports a database that could not be created or opened; the stored data is left as it is.
     */
    public static void handleDatabaseError(Context context) {
        // Only the package name goes into the report; nothing is cleared or retried.
        logNonFatal(new Exception("Database error in " + context.getPackageName()));
    }

    public static void logNonFatal(Exception e) {
        Logger.d(e);
        // The local log gets the exception itself, while Crashlytics gets it wrapped under the
        // label "Non-fatal".
        Exception err = new Exception("Non-fatal", e);
        FirebaseCrashlytics.getInstance().recordException(err);
    }

    public static void logException(Throwable throwable) {
        Logger.d(throwable);
        // Same reporting as logNonFatal, but it accepts any Throwable, including Errors, as the
        // wrapped cause.
        FirebaseCrashlytics.getInstance().recordException(new Exception("Non-fatal", throwable));
    }

    public static void showWebViewError(FragmentActivity activity) {
        // A null activity shows nothing.
        if (activity == null) {
            return;
        }
        // Not cancellable, so the dialog stays until one of its buttons or listeners acts.
        new AlertDialogFragment.Builder(activity)
                .setMessage(R.string.error_msg_load_webview)
                .setPositiveButton(R.string.action_update, dialog -> onUpdateWebViewClicked(activity, dialog))
                .setNegativeButton(R.string.action_cancel, dialog -> onWebViewCancelClicked(activity, dialog))
                .setNeutralButtonListener(dialog -> onWebViewDismissed(activity, dialog))
                .setCancelable(false)
                .show();
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method service is unavailable, nothing happens.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void openAppStore(Activity activity) {
        try {
            // A market: URI opens only in a store app. If none can handle it, the exception is
            // printed and the call returns quietly.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPlayStoreListing(Context context, String packageName) {
        // Uses the web form of the store link. Unlike openAppStore, a failure to start the
        // activity reaches the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    public static void setCrashReportUser() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A logged-out user gets only the Language key. For a logged-in user, the id is set only
        // when the e-mail is non-empty, but the e-mail and name keys are written whenever user
        // info exists.
        if (userManager.isUserLoggedIn()) {
            User user = userManager.getUserInfo();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getEmail()))
                    crashlytics.setUserId(user.getEmail());

                crashlytics.setCustomKey("UserEmail", user.getEmail());
                crashlytics.setCustomKey("UserName", user.getFullName());
            }

            crashlytics.setCustomKey("IsRegistered", userManager.hasUserEmail());
        }

        crashlytics.setCustomKey("Language", appComponent.getAppPreferences().getLanguage());
    }

    public static String hash(String message) {
        try {
            // Returns the MD5 digest of the string's bytes in the platform default charset as 32
            // lowercase hex digits, or null if MD5 is unavailable.
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] hashInBytes = md.digest(message.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte b : hashInBytes) {
                // OR-ing in 0x100 forces three hex digits, so chars 1 to 2 keep any leading zero.
                // For example, byte 0x0a gives "10a", and "0a" is appended.
                sb.append(Integer.toHexString(b & 0xff | 0x100), 1, 3);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static int calculateInSampleSize(
            BitmapFactory.Options bitmapOptions,
            int maxWidth,
            int maxHeight
    ) {
        // Returns the largest power of two for which both halved dimensions, divided by it, stay
        // at or above the limits. For example, 4000x3000 with limits 1000x1000 gives halves 2000
        // and 1500. Size 1 passes, so it doubles to 2; at 2, 750 is below 1000, so 2 is returned.
        // An image within the limits returns 1.
        int actualHeight = bitmapOptions.outHeight;
        int actualWidth = bitmapOptions.outWidth;
        int sampleSize = 1;

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            final int halfHeight = actualHeight / 2;
            final int halfWidth = actualWidth / 2;

            while ((halfHeight / sampleSize) >= maxHeight && (halfWidth / sampleSize) >= maxWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // When the active network reports capabilities, the answer is final: true only for
            // cellular or Wi-Fi transport.
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }

            //noinspection deprecation
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            for (NetworkInfo network : networks) {
                if (network.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean pingGoogle() throws IOException, InterruptedException {
        // Below API level 26 (O), no ping runs and the host is treated as reachable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        // Starts the system ping with one echo request to a public host.
        Process p = Runtime.getRuntime().exec("ping -c 1 google.com");
        // Result is whether the process exited with status 0 within the timeout.
        return p.waitFor(1000, TimeUnit.MILLISECONDS) && p.exitValue() == 0;
    }

    public static void clearAppData(Context context) {
        try {
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(FragmentActivity activity) {
        // With no focused view, neither the keyboard nor focus is touched.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
        }
    }

    public static double fahrenheitToCelsius(double degrees) {
        // For example, 98.6 gives (98.6 - 32) * 5 / 9 = 37.
        return (degrees - 32) * 5 / 9;
    }

    public static double celsiusToFahrenheit(double degrees) {
        // For example, 37 gives 37 * 9 / 5 + 32 = 98.6.
        return degrees * 9 / 5 + 32;
    }

    public static Bitmap createBitmapSafe(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            // After an OutOfMemoryError, a collection is requested and the ARGB_8888 allocation is
            // tried once more. An error from that second attempt reaches the caller.
            System.gc();

            final BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDither = true;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inSampleSize = calculateInSampleSize(opts, width, height);
            opts.inJustDecodeBounds = false;

            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.625 gives 26.25 + 0.5, truncated to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Activity getActivityFromContext(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found. An application context or a
        // non-wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Bitmap decodeBitmapResource(Resources resources, int resourceId) {
        return BitmapFactory.decodeResource(resources, resourceId);
    }

    public static String getDeviceId(Context context) {
        // Returns the device's ANDROID_ID from Settings.Secure, read through the given context's
        // resolver.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getLanguageName(Context context, String code) {
        // A null context or an empty code gives an empty string.
        if (context == null || TextUtils.isEmpty(code)) {
            return "";
        }

        // Matching is exact apart from case, so "es" and "es_AR" are separate entries, and "es-AR"
        // is not matched. An unknown code is returned unchanged.
        if (code.equalsIgnoreCase("pt")) {
            return context.getString(R.string.lng_select_portuguese);
        }
        if (code.equalsIgnoreCase("es")) {
            return context.getString(R.string.lng_select_spanish);
        }
        if (code.equalsIgnoreCase("es_AR")) {
            return context.getString(R.string.lng_select_spanish_argentina);
        }
        if (code.equalsIgnoreCase("es_MX")) {
            return context.getString(R.string.lng_select_spanish_mexico);
        }
        if (code.equalsIgnoreCase("en")) {
            return context.getString(R.string.lng_select_english);
        }
        if (code.equalsIgnoreCase("en_US")) {
            return context.getString(R.string.lng_select_english_us);
        }
        if (code.equalsIgnoreCase("en_GB")) {
            return context.getString(R.string.lng_select_english_gb);
        }
        if (code.equalsIgnoreCase("es_ES")) {
            return context.getString(R.string.lng_select_spanish_es);
        }
        if (code.equalsIgnoreCase("pt_BR")) {
            return context.getString(R.string.lng_select_portuguese_br);
        }
        if (code.equalsIgnoreCase("fr")) {
            return context.getString(R.string.lng_select_french);
        }
        if (code.equalsIgnoreCase("de")) {
            return context.getString(R.string.lng_select_german);
        }
        if (code.equalsIgnoreCase("zh_CN")) {
            return context.getString(R.string.lng_select_chinese);
        }
        if (code.equalsIgnoreCase("hi")) {
            return context.getString(R.string.lng_select_hindi);
        }

        return code;
    }

    public static String getLocalizedString(
            Locale locale,
            int stringResId,
            Context c
    ) {
        // Reads from a separate context built on a copy of the configuration, so the caller's
        // context keeps its own locale.
        android.content.res.Configuration overrideConf = new android.content.res.Configuration(c.getResources().getConfiguration());
        overrideConf.setLocale(locale);
        final Context localeContext = c.createConfigurationContext(overrideConf);
        return localeContext
                .getText(stringResId)
                .toString();
    }

    public static int getPurposeTitleRes(int purpose) {
        // Purposes 1 to 5 map to their titles; any other value gives the empty string resource.
        switch (purpose) {
            case 1:
                return R.string.title_purpose_planning_baby;
            case 2:
                return R.string.title_purpose_track_cycle;
            case 3:
                return R.string.title_purpose_contracept;
            case 4:
                return R.string.title_purpose_user_is_pregnant;
            case 5:
                return R.string.title_purpose_just_gave_birth;
        }
        return R.string.empty;
    }

    public static Intent createPdfShareIntent(Context context, String chooserTitle, File pdfFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        // The file is shared as the content URI returned by FileUris, wrapped in a chooser with
        // the given title.
        Uri uri = FileUris.getUriForFile(context, pdfFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return Intent.createChooser(shareIntent, chooserTitle);
    }

    public static Intent createTextShareIntent(String chooserTitle, String subject, String body) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(shareIntent, chooserTitle);
    }

    public static Intent createEmailIntent(
            String toEmail,
            String subject,
            String body,
            String chooserTitle
    ) {
        String[] to = {toEmail};
        // SENDTO with a mailto: URI limits the chooser to e-mail apps. The recipient goes in a
        // one-element array, as EXTRA_EMAIL expects.
        Intent shareIntent = new Intent(Intent.ACTION_SENDTO);
        shareIntent.setData(Uri.parse("mailto:"));
        shareIntent.putExtra(Intent.EXTRA_EMAIL, to);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(shareIntent, chooserTitle);
    }

    public static String getTemperatureUnitLabel(
            MyProfileActivity activity,
            TemperatureType temperatureType
    ) {
        // Null inputs, and any type other than the two handled, give an empty string.
        if (activity == null || temperatureType == null) {
            return "";
        }

        switch (temperatureType) {
            case CELSIUS:
                return activity.getString(R.string.temp_celcius);
            case FAHRENHEIT:
                return activity.getString(R.string.fahrenheit);
        }

        return "";
    }

    public static String createRandomId() {
        // Gives a 32-hex-digit id, or null where hash cannot use MD5.
        return hash(UUID.randomUUID().toString());
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        // False for a null activity, or for one that is finishing or destroyed.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isContextAlive(Context context) {
        // A context with no Activity in its wrapper chain counts as not alive.
        return isActivityAlive(getActivityFromContext(context));
    }
}
