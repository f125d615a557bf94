/*
 * Produces an id that stays fixed per app install. The first call builds a UUID from hashes of the
 * Android ID (or of a fallback) and of the package name, writes it to the GENERATED_ID file in the
 * app's files directory, and then reads it back. Later calls return the value cached in memory.
 * Any failure is logged and yields "" without caching, so the next call tries again.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.UUID;

import logging.Logger;

public class DeviceIdProvider {
    private static String cachedId;

    private static String getStableAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID equals the fixed value compared here, the serial or a random number is
        // used instead. A null ANDROID_ID throws here, and getGeneratedId catches it.
        return (androidId.equalsIgnoreCase("9774d56d682e549c") ? getSerialOrRandom() : androidId);
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot both create and write the file.
     */
    public static synchronized String getGeneratedId(Context context) {
        if (cachedId == null) {
            File file = new File(context.getFilesDir(), "GENERATED_ID");
            try {
                if (!file.exists()) {
                    // Both halves come from int hash codes widened to long, so the same Android ID
                    // and package name always give the same UUID text.
                    cachedId = new UUID(
                            getStableAndroidId(context).hashCode(),
                            ((long) context.getApplicationContext().getPackageName().hashCode())
                    ).toString();
                    writeFile(file, cachedId);
                }
                // Reads the file back even right after writing it, so the cached value always
                // matches what is stored on disk.
                cachedId = readFile(file);
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }

        return (cachedId != null ? cachedId : "");
    }

    private static String randomId() {
        return String.valueOf(new Random().nextLong());
    }

    private static String getSerialOrRandom() {
        String serial = Build.SERIAL;
        // The random fallback changes on every call, but it only matters while the file is
        // missing, because afterwards the stored id is reused.
        return (TextUtils.isEmpty(serial) ? randomId() : serial);
    }

    private static String readFile(File file) throws IOException {
        RandomAccessFile rai = new RandomAccessFile(file, "r");
        byte[] bb = new byte[(int) rai.length()];
        rai.readFully(bb);
        rai.close();
        // Uses the platform default charset, the same one writeFile uses through getBytes().
        return new String(bb);
    }

    private static void writeFile(File file, String str) throws IOException {
        FileOutputStream fo = new FileOutputStream(file);
        fo.write(str.getBytes());
        fo.close();
    }
}
