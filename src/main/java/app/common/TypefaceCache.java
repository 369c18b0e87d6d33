package app.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts from the assets folder, each created once and then shared, because every
 * Typeface.createFromAsset call loads the file again.
 */
public class TypefaceCache {

    /**
     * Guarded by the synchronized method, since a HashMap is not safe for concurrent use.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * A path that cannot be loaded gives the default typeface, and is not cached.
     */
    public static synchronized Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                // Loading through the application's assets keeps cached fonts from depending on
                // which activity loaded them.
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                cache.put(assetPath, typeface);
            } catch (RuntimeException e) {
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
