/*
 * Holds a cache from MultiClassKey to Glide LoadPath, plus an AtomicReference slot for a key.
 * ArrayMap does no locking of its own.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class DefaultEntryHolder {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    /**
     * Created once per class load and shared, with all types set to Object. Its single DecodePath
     * has no decoders, a UnitTranscoder and null pool arguments.
     */
    public static final LoadPath<?, ?, ?> defaultEntry = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<>(), null)), null);
}
