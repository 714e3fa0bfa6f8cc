/*
 * Loads a file's text. readText copies the stream into memory in 4096-byte chunks and decodes only
 * once at the end, so a multi-byte UTF-8 character split across two chunks still decodes
 * correctly.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static final String TAG = "dev-FileUtils";

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String readText(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // read returns -1 at end of file; a short final chunk writes only its len bytes.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.error(TAG, e.toString());
            // Callers must check for null, which stands for any read failure, including a missing
            // file.
            return null;
        }
    }
}
