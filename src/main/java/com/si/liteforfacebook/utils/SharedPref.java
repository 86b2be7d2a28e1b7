/*
 * Wraps one private SharedPreferences file with typed static getters and setters addressed by
 * string keys. Every setter opens a fresh editor and commits synchronously, so the value is stored
 * when the call returns, but the calling thread waits for the write. Getters return the supplied
 * default when the key is absent. The flags First routes on live in the same file, so clearlogin
 * wipes them along with everything else.
 */
package com.si.liteforfacebook.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manage shared preferences
 */
public class SharedPref {

    /**
     * Renaming this file name leaves values already stored under the old name unreachable.
     */
    public static final String PREF_NAME = "PREF_PROFILE";
    public static final int MODE = Context.MODE_PRIVATE;

    /**
     * Holds a language code string; First acts only on "en" and "ar".
     */
    public static final String ISLANGUAGESELECT = "ISLANGUAGESELECT";
    /**
     * Set to true by First the first time it shows its intro screen.
     */
    public static final String ISAPP = "ISAPP";
    /**
     * Read by First to choose between Webactivity and StartActivity once ISAPP is set.
     */
    public static final String ISDONE = "ISDONE";
    public static final String ISLANGUAGE = "ISLANGUAGE";


    public static void setBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    /**
     * Each call returns a new editor, and its changes persist only once committed.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }


    /**
     * Clears every key in PREF_PROFILE, including the language, ISAPP and ISDONE flags, not only
     * login data.
     */
    public static void clearlogin(Context context) {
        getPreferences(context).edit().clear().commit();
    }


}
