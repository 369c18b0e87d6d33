/*
 * Builds asset paths for signal help pages and picks which of several candidate texts to show for
 * a signal.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.text.TextUtils;

public class DaySignalTexts {

    public static String buildPageUrl(String toolName, String localeName) {
        return "file:///android_asset/web/signals/pages/" + toolName + toLocaleSuffix(localeName) + ".html";
    }

    /**
     * Signals 4, 1 and 2 first prefer help, description and icon respectively; failing that, the
     * order is customized, icon, description, help. For example, signal 3 with an empty customized
     * and a non-empty icon returns icon; if all four are empty it returns help as given, possibly
     * null.
     */
    public static String selectSignalText(int signal, String customized, String icon, String description, String help) {
        if (signal == 4 && !TextUtils.isEmpty(help)) {
            return help;
        }
        if (signal == 1 && !TextUtils.isEmpty(description)) {
            return description;
        }
        if (signal == 2 && !TextUtils.isEmpty(icon)) {
            return icon;
        }
        if (!TextUtils.isEmpty(customized)) {
            return customized;
        }
        if (!TextUtils.isEmpty(icon)) {
            return icon;
        }
        return !TextUtils.isEmpty(description) ? description : help;
    }

    /**
     * Matches whole names ignoring case, so "PT_br" gives "-pt-br" but "pt-BR" with a hyphen
     * matches nothing; null and any unlisted name fall back to "-pt".
     */
    private static String toLocaleSuffix(String localeName) {
        if (localeName != null) {
            if (localeName.equalsIgnoreCase("pt")) {
                return "-pt";
            }
            if (localeName.equalsIgnoreCase("pt_BR")) {
                return "-pt-br";
            }
            if (localeName.equalsIgnoreCase("es_AR")) {
                return "-es-ar";
            }
            if (localeName.equalsIgnoreCase("es_MX")) {
                return "-es-mx";
            }
            if (localeName.equalsIgnoreCase("es")) {
                return "-es";
            }
            if (localeName.equalsIgnoreCase("es_ES")) {
                return "-es-es";
            }
            if (localeName.equalsIgnoreCase("en") || localeName.equalsIgnoreCase("en_US") || localeName.equalsIgnoreCase("en_GB")) {
                return "-en";
            }
            if (localeName.equalsIgnoreCase("de")) {
                return "-de";
            }
            if (localeName.equalsIgnoreCase("fr")) {
                return "-fr";
            }
            if (localeName.equalsIgnoreCase("hi")) {
                return "-hi";
            }
            if (localeName.equalsIgnoreCase("zh_CN")) {
                return "-zh-cn";
            }
        }
        return "-pt";
    }
}
