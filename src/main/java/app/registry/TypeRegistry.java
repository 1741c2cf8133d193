package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {
    public final List<TypeEntry<?>> entries = new ArrayList<>();

    /**
     * Pairs a class with the Encoder for it; entries keep the order they were added in.
     */
    public static final class TypeEntry<T> {
        public final Class<T> type;
        public final Encoder<T> factory;

        public TypeEntry(@NonNull Class<T> type, @NonNull Encoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
