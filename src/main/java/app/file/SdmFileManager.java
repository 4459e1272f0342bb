/*
 * Checks for and deletes files on disk. The existence check always looks at SdmConfig.filePath and
 * never at this instance's own filePath field.
 */
package app.file;

import java.io.File;

import config.SdmConfig;

import device.FileListener;

import logging.ReportLog;

public class SdmFileManager {
    private static final String LOG_TAG = "SdmFileManager";

    public FileListener listener;

    public String filePath;

    public boolean isFileExist() {
        File f = new File(SdmConfig.filePath);
        ReportLog.d(LOG_TAG, "the file isFileExist is " + f.exists());
        return (f.exists());
    }

    public final boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false when nothing was deleted.
        return file.delete();
    }
}
