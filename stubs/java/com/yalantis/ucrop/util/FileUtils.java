package com.yalantis.ucrop.util;

/** Stand-in for PictureSelector's uCrop FileUtils: only the extension the app asks for. */
public class FileUtils {
    /** The file name's extension without the dot ("mp4"), or "" when it has none. */
    public static String getFormatName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }
}
