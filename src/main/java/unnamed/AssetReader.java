/*
 * Static helpers that create folders, delete a file and checksum a file's leading bytes; they keep
 * no state, so they can be called in any order.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * File helpers for frames, thumbnails and uploads.
 */
public final class AssetReader {

    public static void createDir(String dir) {
        new File(dir).mkdirs();
    }

    /**
     * Creates the parent folder of a file path.
     */
    public static void ensureDirectory(String filePath) {
        // A bare file name has no parent, so nothing is created for it.
        File parent = new File(filePath).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a missing file as well as for a failed delete.
        return file.exists() && file.delete();
    }

    /**
     * CRC32 of the first maxBytes bytes of the file.
     */
    public static long computeChecksum(String filePath, long maxBytes) throws IOException {
        CRC32 crc = new CRC32();
        InputStream in = new FileInputStream(filePath);
        try {
            byte[] buffer = new byte[4096];
            long left = maxBytes;
            int n;
            // Each read asks for at most the bytes still allowed: maxBytes 10000 reads 4096, 4096,
            // then 1808; a shorter file stops at end of stream, and maxBytes 0 gives the empty
            // CRC, 0.
            while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                crc.update(buffer, 0, n);
                left -= n;
            }
        } finally {
            in.close();
        }
        return crc.getValue();
    }
}
