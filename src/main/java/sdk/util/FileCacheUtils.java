/*
 * Persists Java-serializable objects to files and deletes files or whole directory trees.
 * saveObject and loadObject are synchronized on the class, so within this process a write and a
 * read do not interleave. Both report failure through their return value, false or null, plus a
 * debug log line, rather than by throwing. deleteRecursively walks a directory depth-first, so the
 * contents are removed before their folder.
 */
package sdk.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileCacheUtils {
    public static String TAG = "f.b0.b.h";
    /**
     * Returns false only for a null file, or when the given file still exists after its final
     * delete; a path that does not exist counts as success. A failure deep inside a directory
     * shows up only because the directory itself then cannot be deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        } else if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // listFiles can return null, for example on an I/O error, and then no children are
                // visited.
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                }
            }
            // A directory is deleted here, after its children; a plain file already deleted above
            // no longer exists and skips this step.
            if (file.exists() && !file.delete()) {
                return false;
            }
        }
        return true;
    }

    public static boolean deleteFile(String filePath){
        return deleteRecursively(new File(filePath));
    }

    public static synchronized boolean saveObject(String path, Object value) {
        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            File file = new File(path);
            // Missing parent directories are created first, because FileOutputStream does not
            // create them.
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any existing content, so each save replaces the
            // previous object.
            fos = new FileOutputStream(file);
            out = new ObjectOutputStream(fos);
            // The value and everything it references must be serializable; otherwise writeObject
            // throws NotSerializableException, which is an IOException, and the method returns
            // false.
            out.writeObject(value);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.d(TAG, "CACHED ERROR : " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the file is absent or unreadable, or when it holds a class that cannot be
     * resolved; the caller must cast the result to the expected type.
     */
    public static synchronized Object loadObject(String path) {
        File file = new File(path);
        if (!file.exists())
            return null;
        Object localObject = null;
        ObjectInputStream oos = null;
        FileInputStream fo = null;
        try {
            fo = new FileInputStream(file);
            oos = new ObjectInputStream(fo);
            localObject = oos.readObject();
            return localObject;
        } catch (Exception e) {
            Log.d(TAG, "read object from disk filed :" + e.getMessage());
        } finally {
            try {
                // The object stream is closed before the file stream it wraps.
                if (oos != null) {
                    oos.close();
                }
                if (fo != null) {
                    fo.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return localObject;
    }
}
