package app.nativeloader;

/** Interface for NativeLibraryLoader */
public interface NativeLibraryLoader {

  /**
   * Load a library with the given name.
   *
   * @param name Library to load
   * @param verify whether the jar is opened with verification
   * @return true on success else false
   */
  boolean loadLibrary(String name, boolean verify);
}
