/*
 * Exposes DEFAULT_MODE, fixed at 0, and queries the external storage directory when the class
 * loads.
 */
package storage;

import android.os.Environment;

public class StorageConstants {

    public static final int DEFAULT_MODE;
    static {
        DEFAULT_MODE = 0;
        Environment.getExternalStorageDirectory();
    }
}
