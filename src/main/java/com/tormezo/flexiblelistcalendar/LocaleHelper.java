/*
 * Turns a language code kept in app-private SharedPreferences into a Locale for CalendarUtils'
 * formatters. The code is stored and read through one shared instance, which needs a context from
 * setContext first. With no context, writes are dropped and reads return English.
 */
package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocaleHelper {

    public static final LocaleHelper instance = new LocaleHelper();

    private Context context;

    public static void setLanguage(String language) {
        // Without a context the language is not saved.
        if (instance.context == null)
            return;

        SharedPreferences preferences = instance.context.getSharedPreferences("flexiblelistcalendar_preferences", Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the next getCurrentLocale sees the new value.
        preferences.edit().putString("language", language).apply();
    }

    public static Locale getCurrentLocale() {
        if (instance.context == null) {
            return new Locale("en");
        }

        SharedPreferences preferences = instance.context.getSharedPreferences("flexiblelistcalendar_preferences", Context.MODE_PRIVATE);
        // If nothing has been stored yet, this falls back to "en".
        String language =  preferences.getString("language", "en");

        if (null == language) {
            return Locale.US;
        }

        Locale locale;
        switch (language) {
            case "en":
                locale = Locale.US;
                break;
            case "es_AR":
                locale = new Locale("es", "AR");
                break;
            case "es_MX":
                locale = new Locale("es", "MX");
                break;
            default:
                // A code such as "pt_BR" splits into language "pt" and country "BR"; parts after
                // the second are ignored.
                if (language.contains("_")){
                    String[] langs = language.split("_");
                    locale = new Locale(langs[0], langs[1]);
                } else {
                    locale = new Locale(language);
                }
                break;
        }

        return locale;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
