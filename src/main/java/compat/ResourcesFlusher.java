/*
 * flush empties the unthemed-entries LongSparseArray of a platform ThemedResourceCache, reaching
 * the class and its mUnthemedEntries field through reflection. Each lookup is tried only once; its
 * result, null on failure, is kept in a static field with a Fetched flag. After a failed lookup,
 * every later call returns quietly without retrying. The tooltip and hint helpers are independent
 * of this cached state.
 */
package compat;

import android.os.Build;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.reflect.Field;

import androidx.appcompat.widget.TooltipCompat;
import androidx.appcompat.widget.WithHint;

/**
 * Static helpers for tooltips, the themed resource cache and input hints.
 */
public final class ResourcesFlusher {
    public static Field sDrawableCacheField;
    public static boolean sDrawableCacheFieldFetched;

    public static Field sThemedResourceCache_mUnthemedEntriesField;
    public static Class<?> sThemedResourceCacheClazz;
    public static boolean sThemedResourceCacheClazzFetched;
    public static boolean sThemedResourceCache_mUnthemedEntriesFieldFetched;

    public static Field sResourcesImplField;
    public static boolean sResourcesImplFieldFetched;

    /**
     * From API 26 the platform tooltip is used; earlier versions go through AppCompat's tooltip
     * handler, which for empty text strips long-click and hover handling.
     */
    public static void setTooltip(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(text);
        } else {
            TooltipCompat.setTooltipText(view, text);
        }
    }

    /**
     * cache must be a ThemedResourceCache instance; for null or another type, field.get throws an
     * unchecked exception that is not caught here.
     */
    public static void flush(Object cache) {
        Class<?> clazz;
        Object entries;
        if (!sThemedResourceCacheClazzFetched) {
            try {
                sThemedResourceCacheClazz = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            // The flag is set even when the class is missing, so a failed lookup costs one log
            // line in total.
            sThemedResourceCacheClazzFetched = true;
        }

        clazz = sThemedResourceCacheClazz;
        if (clazz == null) {
            return;
        }

        if (!sThemedResourceCache_mUnthemedEntriesFieldFetched) {
            try {
                Field declaredField = clazz.getDeclaredField("mUnthemedEntries");
                sThemedResourceCache_mUnthemedEntriesField = declaredField;
                // setAccessible lets field.get read the value whatever its access modifier.
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field",
                        e);
            }

            // As with the class, a missing field is recorded as fetched and never looked up again.
            sThemedResourceCache_mUnthemedEntriesFieldFetched = true;
        }
        Field field = sThemedResourceCache_mUnthemedEntriesField;
        if (field == null) {
            return;
        }

        entries = null;
        try {
            entries = field.get(cache);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
        }

        if (entries == null) {
            return;
        }

        ((LongSparseArray<?>) entries).clear();
    }


    /**
     * Fills outAttrs.hintText from the nearest WithHint ancestor only when a connection exists and no
     * hint is set; baseConnection is returned unchanged, null included.
     */
    public static InputConnection applyHintFromParent(InputConnection baseConnection, EditorInfo outAttrs, View targetView) {
        if (baseConnection != null && outAttrs.hintText == null) {
            ViewParent parent = targetView.getParent();
            // The walk stops at the first non-View parent, such as the view root, or at null,
            // because instanceof is false for null.
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    // The nearest WithHint ancestor wins even if its hint is null, and no further
                    // ancestors are checked.
                    outAttrs.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return baseConnection;
    }

}
