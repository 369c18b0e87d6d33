package app.common;

import android.content.Context;
import android.content.res.Configuration;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LocaleContextWrapper {

    /**
     * Resources resolve in the language chosen in the app, and inflated views go through ViewPump
     * so that the Calligraphy fonts apply.
     */
    public static Context wrapContext(Context base) {
        // This is a copy, so the base context's own configuration is left untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(AppConfig.getAppLocale());
        // ViewPump wraps the localized context, so inflation sees the chosen locale.
        return ViewPumpContextWrapper.wrap(base.createConfigurationContext(configuration));
    }
}
