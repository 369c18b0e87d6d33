/*
 * The YouTube helpers pull a video id out of a link with one regular expression and build a
 * thumbnail url from it. The HTML helpers treat null as empty text. The remaining helpers forward
 * to DisplayUtils under other names.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.DisplayUtils;

/**
 * The pregnancy content's helpers: YouTube links, HTML texts, and the shared ones of DisplayUtils.
 */
public class CommonUtils extends DisplayUtils {

    /**
     * Group 1 is the 11-character id after watch?v= (also when v comes after other query
     * parameters), embed/, v/, shorts/ or youtu.be/. For example, "youtu.be/abcdefghijk?t=3" gives
     * "abcdefghijk".
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{11})");

    public static boolean isYoutubeUrl(String url) {
        return !TextUtils.isEmpty(getYoutubeVideoId(url));
    }

    /**
     * The 11-character video id of a YouTube link, or null for any other text.
     */
    public static String getYoutubeVideoId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        // find() searches anywhere in the text, so a link inside a longer string still yields its
        // id.
        return matcher.find() ? matcher.group(1) : null;
    }

    public static String getYoutubeThumbnailUrl(String videoId) {
        // The id is inserted as given, without checking it.
        return "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void setHtmlText(TextView textView, String html) {
        textView.setText(fromHtml(html));
    }

    public static boolean hasInternetAccess(Context context) {
        return isNetworkAvailable(context);
    }

    public static String randomHash() {
        return createRandomId();
    }

    public static Intent createShareIntent(String subject, String text) {
        // The subject is passed as both of the first two arguments.
        return createTextShareIntent(subject, subject, text);
    }
}
