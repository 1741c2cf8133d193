package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassKey;

/**
 * Maps a ClassKey to a list of classes; ArrayMap does no locking of its own.
 */
public class TypeIndex {
    public final AtomicReference<ClassKey> key = new AtomicReference<>();
    public final ArrayMap<ClassKey, List<Class<?>>> typesByKey = new ArrayMap<>();
}
