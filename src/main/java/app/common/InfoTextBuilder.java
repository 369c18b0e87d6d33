/*
 * Builds asset URLs for localized about-us and popup HTML pages and picks one of several
 * alternative texts to show. Each URL joins a fixed asset folder, the page name and a language
 * suffix. The suffix comes from a case-insensitive exact match on the code, and null or unmatched
 * codes fall back to "-pt". The text selector tries purpose- and history-specific texts first,
 * then any non-empty text.
 */
package app.common;

import android.text.TextUtils;

public class InfoTextBuilder {
    public static String getAboutUsUrl(String pageName, String code) {
        return "file:///android_asset/web/about-us/" + pageName + getAboutUsLanguageSuffix(code) + ".html";
    }

    /**
     * Matching is exact apart from case, so forms such as "pt-BR" with a hyphen or "en_AU" get the
     * "-pt" fallback.
     */
    private static String getAboutUsLanguageSuffix(String code) {
        if (code == null) {
            return "-pt";
        }

        if (code.equalsIgnoreCase("pt")) {
            return "-pt";
        }
        if (code.equalsIgnoreCase("pt_BR")) {
            return "-pt-br";
        }
        if (code.equalsIgnoreCase("es_AR")) {
            return "-es-ar";
        }
        if (code.equalsIgnoreCase("es_MX")) {
            return "-es-mx";
        }
        if (code.equalsIgnoreCase("es")) {
            return "-es";
        }
        if (code.equalsIgnoreCase("es_ES")) {
            return "-es-es";
        }
        if (code.equalsIgnoreCase("en")) {
            return "-en";
        }
        if (code.equalsIgnoreCase("en_GB")) {
            return "-en-gb";
        }
        if (code.equalsIgnoreCase("en_US")) {
            return "-en-us";
        }
        if (code.equalsIgnoreCase("de")) {
            return "-de";
        }
        if (code.equalsIgnoreCase("fr")) {
            return "-fr";
        }
        if (code.equalsIgnoreCase("hi")) {
            return "-hi";
        }
        if (code.equalsIgnoreCase("zh_CN")) {
            return "-zh-cn";
        }

        return "-pt";
    }

    /**
     * Same URL shape as getAboutUsUrl, but under the info-popups/popups folder and with the popup
     * suffix rules.
     */
    public static String getPopupUrl(String pageName, String code) {
        return "file:///android_asset/web/info-popups/popups/" + pageName + getPopupLanguageSuffix(code) + ".html";
    }

    private static String getPopupLanguageSuffix(String code) {
        if (code == null) {
            return "-pt";
        }

        if (code.equalsIgnoreCase("pt")) {
            return "-pt";
        }
        if (code.equalsIgnoreCase("pt_BR")) {
            return "-pt-br";
        }
        if (code.equalsIgnoreCase("es_AR")) {
            return "-es-ar";
        }
        if (code.equalsIgnoreCase("es_MX")) {
            return "-es-mx";
        }
        if (code.equalsIgnoreCase("es")) {
            return "-es";
        }
        if (code.equalsIgnoreCase("es_ES")) {
            return "-es-es";
        }
        // Unlike the about-us suffixes, British and US English both map to the plain "-en" page
        // here.
        if (code.equalsIgnoreCase("en") || code.equalsIgnoreCase("en_GB") || code.equalsIgnoreCase("en_US")) {
            return "-en";
        }
        if (code.equalsIgnoreCase("de")) {
            return "-de";
        }
        if (code.equalsIgnoreCase("fr")) {
            return "-fr";
        }
        if (code.equalsIgnoreCase("hi")) {
            return "-hi";
        }
        if (code.equalsIgnoreCase("zh_CN")) {
            return "-zh-cn";
        }

        return "-pt";
    }


    /**
     * Texts count as missing when null or empty. Priority: breastfeeding for purpose 4, fertility
     * for purpose 1, partner text if that history is set, contract-pregnant text if that history
     * is set, then normal, fertility, partner and contract-pregnant texts, whichever is first
     * non-empty.
     */
    public static String selectDisplayText(
            int userPurpose,
            boolean hasContractPregnantHistory,
            boolean hasPartnerHistory,
            String normalText,
            String partnerText,
            String contractPregnantText,
            String fertilityText,
            String breastfeeding
    ) {
        // Purpose 4 is checked before the history flags, so it overrides partner history when both
        // apply.
        if (userPurpose == 4 && !TextUtils.isEmpty(breastfeeding)) {
            return breastfeeding;
        }

        if (userPurpose == 1 && !TextUtils.isEmpty(fertilityText)) {
            return fertilityText;
        }

        if (hasPartnerHistory && !TextUtils.isEmpty(partnerText)) {
            return partnerText;
        }

        if (hasContractPregnantHistory && !TextUtils.isEmpty(contractPregnantText)) {
            return contractPregnantText;
        }

        if (userPurpose == 2 && !TextUtils.isEmpty(normalText)) {
            return normalText;
        }

        if (!TextUtils.isEmpty(normalText)) {
            return normalText;
        }

        if (!TextUtils.isEmpty(fertilityText)) {
            return fertilityText;
        }

        if (!TextUtils.isEmpty(partnerText)) {
            return partnerText;
        }

        if (!TextUtils.isEmpty(contractPregnantText)) {
            return contractPregnantText;
        }

        // Reached only when every other text is null or empty, so the result can itself be null or
        // empty.
        return breastfeeding;
    }
}
