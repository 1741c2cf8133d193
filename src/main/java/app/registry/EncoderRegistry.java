/*
 * Finds a Glide ResourceEncoder for a class by walking the registered entries in list order while
 * holding the registry's lock.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> findEncoder(@NonNull Class<Z> dataClass) {
        for (EncoderEntry<?> entry : entries) {
            // An entry matches when its type equals dataClass or is a supertype of it, so the
            // earliest broad entry wins: an entry for Object matches every class. Null means no
            // entry matched.
            if (entry.type.isAssignableFrom(dataClass)) {
                return (ResourceEncoder<Z>) entry.factory;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> factory;

        public EncoderEntry(@NonNull Class<T> type, @NonNull ResourceEncoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
