/*
 * Checks whether a path names an existing file or directory.
 */
package netutils;

import java.io.File;

public final class FileUtils {

	public static boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

}
