/*
 * Stores and reads app data in two ways. Strings go under keys in the private "config" shared
 * preferences. Objects are written with Java serialization to a file named by the key in the app's
 * private "device_data" directory. Readers get null, and saveDeviceData gets false, instead of an
 * exception.
 */
package vip.uptime.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Strings in the app's shared preferences; objects (Serializable) in files of the app's own. */
public class DataHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringSF(Context context, String key) {
        // Gives null when the key was never set.
        return sp(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply() writes in the background, but the value can be read back at once.
        sp(context).edit().putString(key, value).apply();
    }

    private static File deviceFile(Context context, String key) {
        return new File(context.getDir("device_data", Context.MODE_PRIVATE), key);
    }

    public static boolean saveDeviceData(Context context, String key, Object data) {
        // Writing the same key again overwrites the file. A non-serializable object throws
        // NotSerializableException, an IOException, so the call returns false.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(deviceFile(context, key)))) {
            out.writeObject(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Object getDeviceData(Context context, String key) {
        File file = deviceFile(context, key);
        // A missing file gives null, as do an unreadable file and an unknown class below.
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
