package com.rscja.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers.
 */
public class FileUtility {

    /**
     * Writes data to file, appended to its end or replacing its content; creates the file and its
     * folder if needed. Returns false when it cannot be written.
     */
    public static boolean WriteFile(File file, byte[] data, boolean append) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
