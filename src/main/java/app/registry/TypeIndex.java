package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

/**
 * Maps a MultiClassKey to a list of classes; ArrayMap does no locking of its own.
 */
public class TypeIndex {
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> typesByKey = new ArrayMap<>();
}
