package com.ixvera.startmall.utils;

import androidx.annotation.NonNull;

import com.luck.picture.lib.tools.SPUtils;

import java.util.Map;
import java.util.Set;

/**
 * Static facade over SPUtils. Every method without an SPUtils argument looks up the store at call
 * time through getDefaultSPUtils, so it follows whatever setDefaultSPUtils last installed. The
 * overloads that take an SPUtils ignore the default and forward to the given instance.
 */
public class SPStaticUtils {
    /**
     * Stays null until setDefaultSPUtils is called; while it is null, calls fall back to
     * SPUtils.getInstance().
     */
    private static SPUtils sDefaultSPUtils;

    /**
     * Set the default SPUtils.
     *
     * @param spUtils The default SPUtils.
     */
    public static void setDefaultSPUtils(SPUtils spUtils) {
        // This changes every later call that omits an SPUtils, in every class that uses this
        // helper. Passing null brings back the SPUtils.getInstance() fallback.
        SPStaticUtils.sDefaultSPUtils = spUtils;
    }

    /**
     * Put the string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(@NonNull final String key, final String value) {
        // The put overload is picked by the static type of value. A bare put(key, null) does not
        // compile, because the String and Set<String> overloads both accept null and neither is
        // more specific. Cast the null to choose one.
        put(key, value, getDefaultSPUtils());
    }

    /**
     * Put the string value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void put(@NonNull final String key,
                           final String value,
                           final boolean commit) {
        put(key, value, commit, getDefaultSPUtils());
    }

    /**
     * Return the string value in sp.
     *
     * @param key The key of sp.
     * @return the string value in sp
     */
    public static String getString(@NonNull final String key) {
        return getString(key, getDefaultSPUtils());
    }

    /**
     * Return the string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the string value if sp exists or {@code defaultValue} otherwise
     */
    public static String getString(@NonNull final String key,
                                   final String defaultValue) {
        return getString(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Put the int value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(@NonNull final String key, final int value) {
        // A literal such as 5 binds here and is stored as an int, while 5L binds to the long
        // overload. Read the value back with the getter of the same type.
        put(key, value, getDefaultSPUtils());
    }

    /**
     * Put the int value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void put(@NonNull final String key,
                           final int value,
                           final boolean commit) {
        put(key, value, commit, getDefaultSPUtils());
    }

    /**
     * Return the int value in sp.
     *
     * @param key The key of sp.
     * @return the int value in sp
     */
    public static int getInt(@NonNull final String key) {
        return getInt(key, getDefaultSPUtils());
    }

    /**
     * Return the int value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the int value if sp exists or {@code defaultValue} otherwise
     */
    public static int getInt(@NonNull final String key,
                             final int defaultValue) {
        return getInt(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Put the long value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(@NonNull final String key, final long value) {
        put(key, value, getDefaultSPUtils());
    }

    /**
     * Put the long value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void put(@NonNull final String key,
                           final long value,
                           final boolean commit) {
        put(key, value, commit, getDefaultSPUtils());
    }

    /**
     * Return the long value in sp.
     *
     * @param key The key of sp.
     * @return the long value in sp
     */
    public static long getLong(@NonNull final String key) {
        return getLong(key, getDefaultSPUtils());
    }

    /**
     * Return the long value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the long value if sp exists or {@code defaultValue} otherwise
     */
    public static long getLong(@NonNull final String key,
                               final long defaultValue) {
        return getLong(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Put the float value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(@NonNull final String key, final float value) {
        // A literal such as 1.5 is a double and no overload accepts it. It needs an f suffix
        // (1.5f) or a cast to reach this method.
        put(key, value, getDefaultSPUtils());
    }

    /**
     * Put the float value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void put(@NonNull final String key,
                           final float value,
                           final boolean commit) {
        put(key, value, commit, getDefaultSPUtils());
    }

    /**
     * Return the float value in sp.
     *
     * @param key The key of sp.
     * @return the float value in sp
     */
    public static float getFloat(@NonNull final String key) {
        return getFloat(key, getDefaultSPUtils());
    }

    /**
     * Return the float value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the float value if sp exists or {@code defaultValue} otherwise
     */
    public static float getFloat(@NonNull final String key,
                                 final float defaultValue) {
        return getFloat(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(@NonNull final String key, final boolean value) {
        put(key, value, getDefaultSPUtils());
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void put(@NonNull final String key,
                           final boolean value,
                           final boolean commit) {
        put(key, value, commit, getDefaultSPUtils());
    }

    /**
     * Return the boolean value in sp.
     *
     * @param key The key of sp.
     * @return the boolean value in sp
     */
    public static boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, getDefaultSPUtils());
    }

    /**
     * Return the boolean value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the boolean value if sp exists or {@code defaultValue} otherwise
     */
    public static boolean getBoolean(@NonNull final String key,
                                     final boolean defaultValue) {
        return getBoolean(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Put the set of string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(@NonNull final String key, final Set<String> value) {
        put(key, value, getDefaultSPUtils());
    }

    /**
     * Put the set of string value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void put(@NonNull final String key,
                           final Set<String> value,
                           final boolean commit) {
        put(key, value, commit, getDefaultSPUtils());
    }

    /**
     * Return the set of string value in sp.
     *
     * @param key The key of sp.
     * @return the set of string value in sp
     */
    public static Set<String> getStringSet(@NonNull final String key) {
        return getStringSet(key, getDefaultSPUtils());
    }

    /**
     * Return the set of string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the set of string value if sp exists
     * or {@code defaultValue} otherwise
     */
    public static Set<String> getStringSet(@NonNull final String key,
                                           final Set<String> defaultValue) {
        return getStringSet(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Return all values in sp.
     *
     * @return all values in sp
     */
    public static Map<String, ?> getAll() {
        // Each value keeps the type it was stored with, so callers must check a value's type
        // before casting it.
        return getAll(getDefaultSPUtils());
    }

    /**
     * Return whether the sp contains the preference.
     *
     * @param key The key of sp.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean contains(@NonNull final String key) {
        // getInt(key, 0) returns 0 both for a stored 0 and for a missing key. This call is the way
        // to tell the two apart.
        return contains(key, getDefaultSPUtils());
    }

    /**
     * Remove the preference in sp.
     *
     * @param key The key of sp.
     */
    public static void remove(@NonNull final String key) {
        remove(key, getDefaultSPUtils());
    }

    /**
     * Remove the preference in sp.
     *
     * @param key    The key of sp.
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void remove(@NonNull final String key, final boolean commit) {
        remove(key, commit, getDefaultSPUtils());
    }

    /**
     * Remove all preferences in sp.
     */
    public static void clear() {
        // This wipes every key in the default store, including the user object and token that
        // UserUtils keeps there.
        clear(getDefaultSPUtils());
    }

    /**
     * Remove all preferences in sp.
     *
     * @param commit True to use {@link SharedPreferences.Editor#commit()},
     *               false to use {@link SharedPreferences.Editor#apply()}.
     */
    public static void clear(final boolean commit) {
        clear(commit, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final String value, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value);
    }


    public static void put(@NonNull final String key, final String value, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value, commit);
    }


    public static String getString(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.getString(key);
    }


    public static String getString(@NonNull final String key, final String defaultValue, @NonNull final SPUtils spUtils) {
        return spUtils.getString(key, defaultValue);
    }


    public static void put(@NonNull final String key, final int value, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value);
    }


    public static void put(@NonNull final String key, final int value, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value, commit);
    }


    public static int getInt(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.getInt(key);
    }


    public static int getInt(@NonNull final String key, final int defaultValue, @NonNull final SPUtils spUtils) {
        return spUtils.getInt(key, defaultValue);
    }


    public static void put(@NonNull final String key, final long value, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value);
    }


    public static void put(@NonNull final String key, final long value, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value, commit);
    }


    public static long getLong(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.getLong(key);
    }


    public static long getLong(@NonNull final String key, final long defaultValue, @NonNull final SPUtils spUtils) {
        return spUtils.getLong(key, defaultValue);
    }


    public static void put(@NonNull final String key, final float value, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value);
    }


    public static void put(@NonNull final String key, final float value, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value, commit);
    }


    public static float getFloat(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.getFloat(key);
    }


    public static float getFloat(@NonNull final String key, final float defaultValue, @NonNull final SPUtils spUtils) {
        return spUtils.getFloat(key, defaultValue);
    }


    public static void put(@NonNull final String key, final boolean value, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value);
    }


    public static void put(@NonNull final String key, final boolean value, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value, commit);
    }


    public static boolean getBoolean(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.getBoolean(key);
    }


    public static boolean getBoolean(@NonNull final String key, final boolean defaultValue, @NonNull final SPUtils spUtils) {
        return spUtils.getBoolean(key, defaultValue);
    }


    public static void put(@NonNull final String key, final Set<String> value, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value);
    }


    public static void put(@NonNull final String key, final Set<String> value, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.put(key, value, commit);
    }


    public static Set<String> getStringSet(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.getStringSet(key);
    }


    public static Set<String> getStringSet(@NonNull final String key, final Set<String> defaultValue, @NonNull final SPUtils spUtils) {
        return spUtils.getStringSet(key, defaultValue);
    }


    public static Map<String, ?> getAll(@NonNull final SPUtils spUtils) {
        return spUtils.getAll();
    }


    public static boolean contains(@NonNull final String key, @NonNull final SPUtils spUtils) {
        return spUtils.contains(key);
    }


    public static void remove(@NonNull final String key, @NonNull final SPUtils spUtils) {
        spUtils.remove(key);
    }


    public static void remove(@NonNull final String key, final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.remove(key, commit);
    }


    public static void clear(@NonNull final SPUtils spUtils) {
        spUtils.clear();
    }


    public static void clear(final boolean commit, @NonNull final SPUtils spUtils) {
        spUtils.clear(commit);
    }


    /**
     * The default is resolved on each call rather than cached, so a default installed after first
     * use still takes effect.
     */
    private static SPUtils getDefaultSPUtils() {
        return sDefaultSPUtils == null ? SPUtils.getInstance() : sDefaultSPUtils;
    }


}
