/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed put or get by
 * the runtime class of the value or of the default. Every write goes through EditorCompat, which
 * uses apply when it exists and commit otherwise.
 */
package com.zenbetec.upup.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences简单封装
 *
 */
public class Prefs {
    /**
     * Every method opens this same file, so all keys share one namespace and clearAll wipes
     * everything stored through this class.
     */
    public static final String PREFS_NAME = "share_data";

    public static void putValue(Context context, String key, Object object) {

        SharedPreferences sharePres = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePres.edit();

        // String, Integer, Boolean, Float and Long keep their types; any other object is stored as
        // its toString text and reads back only as a String.
        if (object instanceof String) {

            editor.putString(key, (String) object);

        } else if (object instanceof Integer) {

            editor.putInt(key, (Integer) object);

        } else if (object instanceof Boolean) {

            editor.putBoolean(key, (Boolean) object);

        } else if (object instanceof Float) {

            editor.putFloat(key, (Float) object);

        } else if (object instanceof Long) {

            editor.putLong(key, (Long) object);

        } else {

            editor.putString(key, object.toString());

        }
        EditorCompat.apply(editor);
    }

    public static Object getValue(Context context, String key, Object defaultObject) {

        SharedPreferences sharePres = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // The default decides which getter runs, e.g. a default of "" calls getString and 0L calls
        // getLong; a default of any other type, or null, returns null without reading. If the
        // stored value has a different type, SharedPreferences throws ClassCastException.
        if (defaultObject instanceof String) {

            return sharePres.getString(key, (String) defaultObject);

        } else if (defaultObject instanceof Integer) {

            return sharePres.getInt(key, (Integer) defaultObject);

        } else if (defaultObject instanceof Boolean) {

            return sharePres.getBoolean(key, (Boolean) defaultObject);

        } else if (defaultObject instanceof Float) {

            return sharePres.getFloat(key, (Float) defaultObject);

        } else if (defaultObject instanceof Long) {

            return sharePres.getLong(key, (Long) defaultObject);

        }
        return null;
    }

    public static void removeValue(Context context, String key) {

        SharedPreferences sharePres = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePres.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    public static void clearAll(Context context) {

        SharedPreferences sharePres = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePres.edit();
        editor.clear();
        EditorCompat.apply(editor);
    }

    public static boolean containsKey(Context context, String key) {

        SharedPreferences sharePres = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharePres.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {

        SharedPreferences sharePres = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharePres.getAll();
    }

    /**
     * 反射调用 SharedPreferences.Editor 的 apply 异步保存，不可用时使用 commit
     */
    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; null if Editor has no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
                // fall through
            }
            // Reached when apply is missing or the reflective call throws; commit writes
            // synchronously.
            editor.commit();
        }
    }
}
