package unnamed;

import java.io.File;

/**
 * File helpers for the transfer code.
 */
public final class FileUtils {

	/**
	 * The file's size in bytes, 0 when it does not exist.
	 */
	public static long length(File file) {
		// File.length also gives 0 on an I/O error; for a directory the value is unspecified.
		return file.length();
	}
}
