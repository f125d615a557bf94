package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import en.c0_2;
import en.x_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import so.f_2;

import un.e_2;

final class GsonRequestBodyConverter<T> implements f_2<T, c0_2> {
    /**
     * Bodies are declared as UTF-8 JSON, matching the charset the writer uses below.
     */
    private static final x_2 MEDIA_TYPE = x_2.e("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public c0_2 a(T value) throws IOException {
        e_2 buffer = new e_2();
        Writer writer = new OutputStreamWriter(buffer.q0(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
        // buffer before this step could miss characters still held in the writer.
        jsonWriter.close();
        return c0_2.create(MEDIA_TYPE, buffer.O0());
    }
}
