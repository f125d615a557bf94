package app.net;

import android.util.Log;

import en.d0_2;
import en.e_2;
import en.f_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCallClient {

    private static final TagLogger LOGGER = TagLogger.forTag(JsonCallClient.class.getSimpleName());

    /**
     * Registers a handler on the call. Failures on a cancelled call are dropped, and every other
     * outcome reaches the callback.
     */
    public static void execute(e_2 call, final JsonCallback callback) {
        LOGGER.log(Log.INFO, "OKHTTP call is starting...");

        call.H(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                // A cancelled call reports nothing to the callback.
                if (call.i()) {
                    return;
                }
                callback.onFailure(e);
            }

            @Override
            public void onResponse(e_2 call, d0_2 response) {
                response.Q();
                int statusCode = response.j();
                // If reading fails, the body keeps this text and the checks below still run with
                // it.
                String body = "null response";
                try {
                    body = response.a().l();
                } catch (IOException exception) {
                    callback.onException(exception);
                }

                // A non-success status goes to onHttpError with the status and body in the
                // message, and no JSON is parsed.
                if (!response.Q()) {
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
