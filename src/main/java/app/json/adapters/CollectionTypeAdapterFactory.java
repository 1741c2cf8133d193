/*
 * Gson factory that serializes any Collection type as a JSON array. create resolves the element
 * type from the collection's generic type and fetches the element adapter and an ObjectConstructor
 * for the concrete collection type. It then wraps them in CollectionTypeAdapter. Reading builds a
 * fresh collection for each JSON array and adds the elements in order; writing emits them in the
 * collection's iteration order.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

/**
 * 为Java {@link Collection}类型创建适配器的工厂。
  * */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();
        // Non-collection types get null, so Gson falls through to other factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        // A wildcard element is replaced by its first upper bound. List<? extends Number> reads
        // and writes its elements as Number, and List<? super Integer> as Object.
        if (elementType instanceof WildcardType) {
            elementType = ((WildcardType)elementType).getUpperBounds()[0];
        }
        Type finalElementType = elementType;
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(finalElementType));
        // The constructor is chosen once per collection type and reused by every read to create a
        // new instance.
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionTypeAdapter(gson, finalElementType, elementTypeAdapter, constructor);
        return result;
    }

    public static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionTypeAdapter(Gson context, Type elementType,
                                     TypeAdapter<E> elementAdapter, ObjectConstructor<? extends Collection<E>> collectionConstructor) {
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<E>(context, elementAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override public Collection<E> read(JsonReader in) throws IOException {
            // JSON null yields a null collection rather than an empty one, while [] yields an
            // empty collection.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // Each array gets a new collection, so reads share no state. For a standard Set,
            // duplicate JSON elements collapse because add ignores them.
            Collection<E> collection = collectionConstructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override public void write(JsonWriter out, Collection<E> collection) throws IOException {
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            // Null elements are passed on to the element adapter, which decides how they are
            // written.
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
      }
    }
}
