/*
 * Walks the directory named by the first argument and collects every .class file under it before
 * touching any of them. It then skips each file whose bytes lack the old package prefix, runs the
 * rest through ASM's ClassRemapper using REMAPPER, and writes a file back only when its output
 * bytes differ from its input. REMAPPER looks names up in CLASSES. The class-file rewrite relies
 * on CLASSES and REMAPPER being set up when the class loads, before main runs.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The build's jetifier: ARouter and SmartRefreshLayout v2 are built on the old support library, whose classes
 * moved to AndroidX. As Android's build does for such libraries, this rewrites their references to the AndroidX
 * names, in the unpacked classes. Usage: java -cp asm.jar:asm-commons.jar Jetify.java CLASSES_DIR
 */
public class Jetify {
    /**
     * Keys and values are JVM internal names, with slashes rather than dots, and name outer
     * classes only. Inner classes are matched by REMAPPER through their outer part. Map.ofEntries
     * rejects a duplicate key when the class initialises.
     */
    static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /**
     * ASM calls map for each internal type name it meets while rewriting the class. A name
     * returned unchanged leaves that reference as it was.
     */
    static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            // The whole annotation package maps by prefix, and 27 is the length of that prefix, so
            // "android/support/annotation/NonNull" becomes "androidx/annotation/NonNull".
            if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
            // Example: "android/support/v7/widget/RecyclerView$Adapter" splits at the first '$'.
            // The outer part is found in CLASSES, and "$Adapter" is appended to the new outer
            // name.
            int inner = name.indexOf('$');
            String outer = inner < 0 ? name : name.substring(0, inner);
            String to = CLASSES.get(outer);
            return to == null ? name : to + (inner < 0 ? "" : name.substring(inner));
        }
    };

    /**
     * args[0] is required; with no argument the call fails before anything is read.
     */
    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // The try block closes the directory stream. Collecting into a list first means no file is
        // rewritten while the walk is still open.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int count = 0;
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            // ISO-8859-1 turns each byte into one char, so this raw byte search finds the ASCII
            // prefix in the class's names without parsing the class.
            if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            // Flags 0 mean frames and max stack values are not recomputed; they are carried from
            // the input through the remapper.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, REMAPPER), 0);
            byte[] out = writer.toByteArray();
            // When the output equals the input, the file is left untouched and not counted.
            if (!java.util.Arrays.equals(bytes, out)) {
                Files.write(file, out);
                count++;
            }
        }
        System.out.println("jetify: " + count + " classes rewritten");
    }
}
