package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import en.c0_2;
import en.e0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import so.f_2;
import so.z_2;

/**
 * Serializes request bodies and parses response bodies with one shared Gson instance.
 */
public final class GsonConverterFactory extends f_2.a_2 {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    @SuppressWarnings("ConstantConditions")
    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is rejected at creation, so the failure shows here rather than at the first
        // conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    @Override
    public f_2<?, c0_2> c(Type type,
                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, z_2 retrofit) {
        // An adapter is resolved for every requested type. The annotations are ignored, so every
        // type is handled as JSON.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<e0_2, ?> d(Type type,
                          Annotation[] annotations, z_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
