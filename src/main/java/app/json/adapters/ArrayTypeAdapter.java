/*
 * Converts between JSON arrays and Java arrays, including primitive and generic array types, for
 * Gson. For each array type Gson asks about, FACTORY builds an adapter from the component type's
 * own adapter and raw class. Reading collects the elements into a list and then copies them into a
 * new array of exactly that length. Writing walks the array reflectively and hands each element to
 * the component adapter.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 在JSON数组与Java数组之间转换的适配器。
 *
 * @param <E> 数组元素类型
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> typeToken) {
            return ArrayTypeAdapter.create(gson, typeToken);
        }
    };

    public final Class<E> elementClass;
    public final TypeAdapter<E> elementAdapter;

    public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.elementAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context, componentTypeAdapter, componentType);
        this.elementClass = componentType;
    }

    private static <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        final Type sourceType = type.getType();
        // Anything that is neither a generic array type such as T[] nor an array class gets null,
        // so Gson asks the next factory.
        if (!(sourceType instanceof GenericArrayType) && !(sourceType instanceof Class<?> && ((Class<?>) sourceType).isArray())) {
            return null;
        }
        // For List<String>[] the component is List<String>, and its raw class List becomes the
        // array's runtime component class.
        final Type elementType = sourceType instanceof GenericArrayType ? ((GenericArrayType) sourceType).getGenericComponentType() : ((Class<?>) sourceType).getComponentType();
        final TypeAdapter<?> elementAdapter = context.getAdapter(TypeToken.get(elementType));
        @SuppressWarnings({"unchecked", "rawtypes"})
        final TypeAdapter<T> arrayAdapter = (TypeAdapter<T>) new ArrayTypeAdapter(context, elementAdapter, $Gson$Types.getRawType(elementType));
        @SuppressWarnings("unchecked")
        final TypeAdapter<T> castedArrayAdapter = (TypeAdapter<T>) arrayAdapter;
        return castedArrayAdapter;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // The element count is unknown until endArray, so elements are buffered before the array
        // is sized.
        List<E> list = new ArrayList<E>();
        in.beginArray();
        while (in.hasNext()) {
            E instance = elementAdapter.read(in);
            list.add(instance);
        }
        in.endArray();
        int size = list.size();
        // For int[] and JSON [1,2,3] this makes a length-3 int array, and Array.set unboxes each
        // Integer. JSON [] gives a zero-length array.
        Object array = Array.newInstance(elementClass, size);
        for(int i = 0;i < size;i++){
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        // Array.getLength and Array.get also work on primitive arrays, boxing each element before
        // it reaches the element adapter.
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            E value = (E) Array.get(array, i);
            elementAdapter.write(out, value);
        }
        out.endArray();
    }
}
