/*
 * Makes a Gson JsonElement Java-serializable by writing its JSON text with writeUTF and parsing it
 * back with Gson when read. Equality and hash follow the wrapped element.
 */
package app.json3;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;

public class SerializableJson implements Serializable {
    private JsonElement json;

    public SerializableJson(JsonElement json) {
        this.json = json;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        String jsonString = in.readUTF();
        json = new GsonBuilder().create().fromJson(jsonString, JsonElement.class);
    }

    /**
     * writeUTF caps the encoded text at 65535 bytes, so larger JSON throws UTFDataFormatException;
     * a null element throws NullPointerException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(json.toString());
    }

    public JsonElement getJson() {
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SerializableJson that = (SerializableJson) o;
        return Objects.equals(json, that.json);
    }

    @Override
    public int hashCode() {
        return Objects.hash(json);
    }
}
