package com.tormezo.flexiblelistcalendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * <p>A simple bitmap cache that stores all loaded Bitmap objects in memory
 * so that they are only decoded once.</p>
 */
public class BitmapCache {

    /**
     * Keyed by resource id; entries are never removed, and a recycled bitmap is decoded again.
     */
    private static Map cache = new ArrayMap();

    /**
     * Loads a static bitmap and caches in memory.
     */
    public static Bitmap loadBitmap(Context context, int id) {

        Bitmap bitmap = (Bitmap) cache.get(id);
        if (bitmap == null || bitmap.isRecycled()) {
            try {
                bitmap = decodeBitmap(context.getResources(), id);

                // Put it in the cache.
                cache.put(id, bitmap);

            } catch (Exception e) {
                // A failed decode returns null and caches nothing, so the next call tries again.
                bitmap = null;
            }
        }

        return bitmap;
    }

    private static Bitmap decodeBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

}
