package app.nativeloader;

import java.util.Locale;

/** The machine this runs on, as a jar's library folders name it (lib/<arch>/<os>/): its CPU and its OS. */
public final class PlatformTarget {
    public enum Os { darwin, linux, freebsd, windows, other }

    public final String arch;
    public final Os os;

    PlatformTarget(String arch, Os os) {
        this.arch = arch;
        this.os = os;
    }

    public static PlatformTarget current() {
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        Os os = name.startsWith("mac") || name.startsWith("darwin") ? Os.darwin : name.startsWith("linux") ? Os.linux
                : name.startsWith("freebsd") ? Os.freebsd : name.startsWith("windows") ? Os.windows : Os.other;
        return new PlatformTarget(System.getProperty("os.arch", ""), os);
    }
}
