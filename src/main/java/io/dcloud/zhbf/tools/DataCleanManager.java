/*
 * Empties the app's internal cache directory depth-first, keeping the directory itself.
 */
package io.dcloud.zhbf.tools;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes everything in the app's internal cache directory.
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file, which ends the recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first, since a non-empty directory can't be deleted; failed deletes are
            // ignored.
            deleteContents(file);
            file.delete();
        }
    }
}
