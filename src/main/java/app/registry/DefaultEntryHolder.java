package app.registry;

import androidx.collection.ArrayMap;

import engine.load.LoadPath;
import engine.load.Message;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassKey;
import transcode.IdentityTranscoder;

/**
 * ArrayMap does no locking of its own, so all access to cache must come from one thread or share a
 * lock.
 */
public class DefaultEntryHolder {
    public final ArrayMap<ClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<ClassKey> key = new AtomicReference<>();

    /**
     * One shared path from Object to Object, through a single step with no decoders and an
     * identity transcoder.
     */
    public static final LoadPath<?, ?, ?> defaultEntry = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new Message<>(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder<>(), null)), null);
}
