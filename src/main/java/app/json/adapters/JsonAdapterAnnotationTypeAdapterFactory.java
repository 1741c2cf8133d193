/*
 * Gson factory that honours a @JsonAdapter annotation on a class. create looks for the annotation
 * on the requested raw type and, when it is present, instantiates the annotation's value class
 * through the ConstructorConstructor. createAdapter then turns that instance into a TypeAdapter
 * according to which of four interfaces it implements, and optionally wraps it to handle nulls.
 */
package app.json.adapters;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TreeTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import com.google.gson.internal.ConstructorConstructor;

import com.google.gson.reflect.TypeToken;

/**
 * 根据类上的{@link JsonAdapter}注解创建适配器的工厂。
 */
public final class JsonAdapterAnnotationTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterAnnotationTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
        Class<? super T> rawType = targetType.getRawType();
        // Only the class annotation is read here, so @JsonAdapter on a field is not handled by
        // this factory.
        JsonAdapter annotation = rawType.getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) createAdapter(constructorConstructor, gson, targetType, annotation);
    }

    public TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type,
                                 JsonAdapter annotation) {
        // A new instance of the annotation's value class is made on each call.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();

        TypeAdapter<?> typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter<?>) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // A nested factory may return null for this type. That null skips nullSafe and reaches
            // Gson as no adapter.
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else if (instance instanceof JsonSerializer || instance instanceof JsonDeserializer) {
            // An instance that implements only one of the two interfaces leaves the other side
            // null, and TreeTypeAdapter receives the pair as it is.
            JsonSerializer<?> serializer = (instance instanceof JsonSerializer)
                    ? (JsonSerializer<?>) instance
                    : null;
            JsonDeserializer<?> deserializer = (instance instanceof JsonDeserializer)
                    ? (JsonDeserializer<?>) instance
                    : null;

            @SuppressWarnings({"unchecked", "rawtypes"})
                    TreeTypeAdapter<?> treeTypeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
            typeAdapter = treeTypeAdapter;
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                    + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString()
                    + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                    + " JsonSerializer or JsonDeserializer.");
        }

        // nullSafe defaults to true in the annotation, so null values are written and read as JSON
        // null without reaching the wrapped adapter.
        if (typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = typeAdapter.nullSafe();
        }

        return typeAdapter;
    }
}
