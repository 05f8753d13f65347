/*
 * Wraps one private Android SharedPreferences file in static helpers for reading and writing ints,
 * longs, booleans and strings, with optional encryption of string values through CryptoUtil. The
 * file is opened lazily by init, and every Context-taking method calls init first. The IfInit and
 * OrDefault variants skip opening and act only when an earlier call has already set prefs.
 * Encrypted-string access and key removal use prefs directly, so they must come after some call to
 * init.
 */
package cn.jiguang.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.android.SPBuffer;
import cn.jiguang.base.core.CoreInitializer;
import cn.jiguang.base.security.crypto.CryptoUtil;
import cn.jiguang.common.Logger;

public abstract class SharedPrefsHelper {

    /**
     * Passed to getSharedPreferences by init as the file name.
     */
    private static final String prefsName;
    /**
     * Used as the key for both CryptoUtil.encrypt and CryptoUtil.decrypt, so values written here
     * can be read back here.
     */
    private static final String encryptKey;
    /**
     * Index 0 is logged when decryption fails and index 1 when encryption fails.
     */
    private static final String[] errorMessages;
    /**
     * Set once by the first init call and never reset, so a null here means no Context-taking
     * method has run yet.
     */
    private static SharedPreferences prefs;

    static {
        // Each constant is unmasked once, when the class loads.
        prefsName = decode("");
        encryptKey = decode("");
        errorMessages = new String[]{decode(""), decode("")};
        prefs = null;
    }

    // Unmasks a stored string by XOR-ing each char with a five-value rotating key
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        int index = 0;
        do {
            int mask;
            // The key repeats every five chars: for example, index 6 gives 6 % 5 = 1, so mask 32,
            // and index 4 gives mask 108.
            switch (index % 5) {
                case 0:
                    mask = 17;
                    break;
                case 1:
                    mask = 32;
                    break;
                case 2:
                    mask = 43;
                    break;
                case 3:
                    mask = 3;
                    break;
                default:
                    mask = 108;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
            index++;
        } while (index < chars.length);
        // Interning returns the pooled instance for equal contents.
        return new String(chars).intern();
    }

    /**
     * Opens the preferences if needed and lets the buffer write itself into them, passing true as
     * its second argument.
     */
    protected static void saveBuffer(Context context, SPBuffer buffer){
        init(context);
        buffer.writeTo(prefs, true);
    }

    protected static void putInt(Context context, String key, int value) {
        init(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // Unlike commit in removeAll and removeKey, apply updates memory at once and writes to
        // disk in the background.
        editor.apply();
    }

    protected static void putLong(Context context, String key, long value) {
        init(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected static void putBoolean(Context context, String key, boolean value) {
        init(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Without a Context the file cannot be opened, so the write is dropped when init has never
     * run.
     */
    protected static void saveBufferIfInit(SPBuffer buffer){
        if (prefs != null){
            buffer.writeTo(prefs, true);
        }
    }

    protected static void putBooleanIfInit(String key, boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    protected static int getInt(Context context, final String key, final int defValue) {
        init(context);
        return prefs.getInt(key, defValue);
    }

    protected static long getLong(Context context, final String key, final long defValue) {
        init(context);
        return prefs.getLong(key, defValue);
    }

    /**
     * The primitive result is autoboxed, so the value returned here is never null.
     */
    protected static Boolean getBoolean(Context context, final String key, final boolean defValue) {
        init(context);
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Returns defValue without reading anything when prefs is still null.
     */
    protected static Boolean getBooleanIfInit(final String key, final boolean defValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defValue);
        } else {
            return defValue;
        }
    }

    protected static void putLongIfInit(String key, long value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    /**
     * Reads without opening the file, so a value stored earlier is only seen after some init call.
     */
    protected static long getLongOrDefault(final String key, final long defValue) {
        if (prefs != null) {
            return prefs.getLong(key, defValue);
        }
        return defValue;
    }

    protected static void putString(Context context, String key, String value) {
        init(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected static void putIntIfInit(String key, int value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    protected static void putStringIfInit(String key, String value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    protected static int getIntOrDefault(final String key, final int defValue) {
        if (prefs != null) {
            return prefs.getInt(key, defValue);
        }
        return defValue;
    }

    protected static String getString(Context context, String key, String def) {
        init(context);
        return prefs.getString(key, def);
    }

    protected static String getStringOrDefault(String key, String defValue) {
        if (prefs != null) {
            return prefs.getString(key, defValue);
        }
        return defValue;
    }

    /**
     * Has no null check on prefs. If encryption fails, getEncryptedString yields an empty string,
     * and that is what gets stored.
     */
    protected static void putEncryptedString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, getEncryptedString(value));
        editor.apply();
    }

    /**
     * When the key is absent, defValue itself is handed to decryption. If decryption throws,
     * defValue is returned.
     */
    protected static String getDecryptedString(String key, String defValue) {
        String string = prefs.getString(key, defValue);
        return getDecryptString(string, defValue);
    }

    /**
     * Starts from defValue so that any exception from CryptoUtil falls back to it after logging.
     */
    public static String getDecryptString(String str, String defValue) {
        String decryptSourceStr = defValue;
        try {
            decryptSourceStr = CryptoUtil.decrypt(str, encryptKey);
        } catch (Exception e) {
            Logger.error("", errorMessages[0]);
        }
        return decryptSourceStr;
    }

    /**
     * Returns an empty string rather than the plaintext when encryption throws.
     */
    public static String getEncryptedString(String str) {
        String encryptedStr = "";
        try {
            encryptedStr = CryptoUtil.encrypt(str, encryptKey);
        } catch (Exception e) {
            Logger.error("", errorMessages[1]);
        }
        return encryptedStr;
    }

    /**
     * Only the first call opens the file, in MODE_PRIVATE. CoreInitializer.initialize still runs
     * on every call, including each get or put that takes a Context.
     */
    public static void init(Context context){
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        CoreInitializer.initialize(context);
    }

    /**
     * commit writes synchronously on the calling thread. This needs prefs already set by init.
     */
    public static void removeAll(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear().commit();
    }

    /**
     * Removes one entry with a synchronous commit. Like removeAll, it relies on init having run.
     */
    public static void removeKey(String key){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key).commit();
    }
}
