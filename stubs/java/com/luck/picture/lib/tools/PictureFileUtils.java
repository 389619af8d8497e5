package com.luck.picture.lib.tools;

import java.io.File;

/** Stand-in for PictureSelector's PictureFileUtils: only the delete the app calls. */
public class PictureFileUtils {
    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
