/*
 * Each key's bytes go into their own file, named by the key's hash code, so every put replaces the
 * whole file and every read loads it whole. Both put overloads turn their value into bytes and
 * pass it to the private write, and both getters go through the private read before decoding. All
 * public methods are synchronized on the instance, so calls through one CacheLock never
 * interleave, but get(context) builds a new instance on every call.
 */
package app.base;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Key/value store on disk behind UserManager: one file per key in the app cache directory.
 * Strings are stored as UTF-8 text and objects with Java serialization. Reads of a missing or
 * unreadable entry give null.
 */
public class CacheLock {
    public final File cacheDir;

    public CacheLock(File cacheDir) {
        this.cacheDir = cacheDir;
        // Made at construction so clear can list the directory; write checks again in case the
        // directory was removed after construction.
        if (!cacheDir.exists()) cacheDir.mkdirs();
    }

    public static CacheLock get(Context context) {
        return new CacheLock(new File(context.getCacheDir(), "ACache"));
    }

    public File fileOf(String key) {
        // The name is the decimal hash code and may be negative; a key hashing to -12 is stored in
        // a file named "-12". A null key throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // If serialization fails, the method returns before write, so any older value under the
        // key stays on disk.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray());
    }

    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public synchronized Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) return null;
        // Any failure gives null instead of an exception, including bytes written by put(String),
        // which are not a serialization stream.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when no file exists for the key or it could not be deleted.
        return fileOf(key).delete();
    }

    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        // listFiles gives null when the directory is missing or cannot be listed.
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    private void write(String key, byte[] data) {
        if (!cacheDir.exists()) cacheDir.mkdirs();
        // FileOutputStream truncates an existing file, so a shorter new value leaves none of the
        // old bytes behind. An IOException is only printed, and the caller gets no sign of it.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, so a file of any length comes back
            // whole. An empty file gives an empty array, not null, so getAsString then returns "".
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
