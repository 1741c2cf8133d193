package app.registry;

import androidx.annotation.NonNull;

import encoding.DataEncoder;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {
    public final List<TypeEntry<?>> entries = new ArrayList<>();

    /**
     * Pairs a class with the DataEncoder for it; entries keep the order they were added in.
     */
    public static final class TypeEntry<T> {
        public final Class<T> type;
        public final DataEncoder<T> factory;

        public TypeEntry(@NonNull Class<T> type, @NonNull DataEncoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
