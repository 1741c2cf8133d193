package testing;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

/**
 * Robolectric's host has no dex files: this lists the classes that the app's dex would hold, from the class
 * path, so that ARouter's start-up scan finds the route tables as it does on a device. Registered for every
 * test and for the start command in robolectric.properties.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                String[] files = new File(root.getPath()).list();
                for (String file : files == null ? new String[0] : files) add(names, file);
            } else if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    jar.stream().filter(e -> e.getName().startsWith(ROUTES + "/"))
                            .forEach(e -> add(names, e.getName().substring(ROUTES.length() + 1)));
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String file) {
        if (file.endsWith(".class") && !file.contains("/")) {
            names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
        }
    }

    @Implementation
    protected void close() {
    }
}
