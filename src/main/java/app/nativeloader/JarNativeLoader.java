/*
 * Extracts a platform-specific native library from the jar this class was loaded from and loads it
 * into the JVM. candidatePaths turns the current platform and a bare library name into ordered
 * entry names. loadLibrary opens the jar, copies the first entry that exists to a temporary file,
 * passes that file to System.load and then deletes it. Every failure ends as a false result,
 * including a missing entry or an unlisted platform.
 */
package app.nativeloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarNativeLoader implements NativeLibraryLoader {

  public final CodeSource codeSource;
  public final String libraryDir;

  public JarNativeLoader() {
    codeSource = JarNativeLoader.class.getProtectionDomain().getCodeSource();
    libraryDir = "lib";
  }

  /** Entry names inside the jar where the library for the given platform may be. */
  public final List<String> candidatePaths(PlatformTarget t, String name) {
    List<String> paths = new ArrayList<>();
    // For name "foo" this gives lib/<arch>/<os>/libfoo, and each branch adds an extension. OS
    // ordinals not listed add nothing, so the list is empty and loading returns false.
    String path = libraryDir + "/" + t.arch + "/" + t.os + "/" + "lib" + name;
    switch (t.os.ordinal()) {
      case 1:
      case 2:
        paths.add(path + ".so");
        break;
      case 0:
        paths.add(path + ".dylib");
        paths.add(path + ".jnilib");
        break;
    }
    return paths;
  }

  @Override
  public boolean loadLibrary(String name, boolean verify) {
    boolean successful = false;
    try {
      PlatformTarget t = PlatformTarget.current();
      JarFile jar =
          new JarFile(new File(codeSource.getLocation().toURI()).getPath(), verify);
      boolean loaded = false;
      try {
        for (String path : candidatePaths(t, name)) {
          JarEntry entry = jar.getJarEntry(path);
          if (entry == null) {
            continue;
          }
          InputStream is = jar.getInputStream(entry);
          byte[] buf = new byte[4096];
          // createTempFile needs a prefix of at least three characters. A name such as "z" throws
          // here, and the call returns false.
          File temp = File.createTempFile(name, "lib");
          FileOutputStream os = new FileOutputStream(temp);
          try {
            int readBytes = 0;
            while ((readBytes = is.read(buf)) > 0) {
              os.write(buf, 0, readBytes);
            }
          } catch (IOException e) {
            temp.delete();
            throw e;
          } finally {
            os.close();
            is.close();
          }
          try {
            System.load(temp.getAbsolutePath());
          } finally {
            temp.delete();
          }
          loaded = true;
          break;
        }
      } finally {
        jar.close();
      }
      // Stays false when no candidate entry exists in the jar.
      successful = loaded;
    } catch (Throwable t) {
      // any failure is reported as not loaded
    }
    return successful;
  }
}
