package app.net;

import android.util.Log;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCallClient {

    private static final TagLogger LOGGER = TagLogger.forTag(JsonCallClient.class.getSimpleName());

    /**
     * Registers a handler on the call. Failures on a cancelled call are dropped, and every other
     * outcome reaches the callback.
     */
    public static void execute(Call call, final JsonCallback callback) {
        LOGGER.log(Log.INFO, "OKHTTP call is starting...");

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing to the callback.
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.isSuccessful();
                int statusCode = response.code();
                // If reading fails, onException is called and the checks below do not run.
                String body = "null response";
                try {
                    body = response.body().string();
                } catch (IOException exception) {
                    callback.onException(exception);
                    return;
                }

                // A non-success status goes to onHttpError with the status and body in the
                // message, and no JSON is parsed.
                if (!response.isSuccessful()) {
                    String error = "Request error: statusCode: " + statusCode + ", body: " + body;
                    IOException exception = new IOException(error);
                    callback.onHttpError(exception);
                    return;
                }

                JSONObject result;
                try {
                    // Only a JSON object is accepted. A top-level array or invalid text goes to
                    // onException.
                    result = new JSONObject(body);
                } catch (JSONException exception) {
                    IOException ioException = new IOException("Invalid response: " + body, exception);
                    callback.onException(ioException);
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }

    public interface JsonCallback {

        /**
         * When the http response is successful and its body is a JSON object
         */
        void onSuccess(JSONObject obj);

        /**
         * When the call fails and was not cancelled
         */
        void onFailure(IOException exception);

        /**
         * When reading the body fails or the body is not valid JSON
         */
        void onException(IOException exception);

        /**
         * When the response is not successful
         */
        void onHttpError(IOException exception);
    }
}
