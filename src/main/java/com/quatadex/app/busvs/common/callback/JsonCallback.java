/*
 * Turns an OkGo response into the type argument of a JsonCallback subclass. The body is read as
 * text and parsed to a JSON tree. It is rejected when it is an object whose "code" is not 1;
 * otherwise Gson maps it to the generic type found by reflection. The base onError only logs the
 * URL and the exception.
 */
package com.quatadex.app.busvs.common.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/** OkGo callback that parses the body with Gson into the subclass's type argument; code != 1 goes to onError with the server's msg. */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        String body = response.body() == null ? "" : response.body().string();
        // The body text is already in memory, so the response can be closed before parsing.
        response.close();
        JsonElement json = new JsonParser().parse(body);
        if (json != null && json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            if (obj.has("code") && obj.get("code").getAsInt() != 1) {
                JsonElement msg = obj.get("msg");
                // The exception's message is the server's "msg", or empty when "msg" is absent or
                // JSON null.
                throw new IllegalStateException(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
            }
        }
        Class<?> c = getClass();
        // Walks up from the concrete class to the one that extends JsonCallback with a type
        // argument. For new JsonCallback<Result<User>>(){} that is the anonymous class itself, and
        // the type found is Result<User>.
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) c.getGenericSuperclass()).getRawType() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(json, type);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        Log.e("JsonCallback", "request failed: " + (call == null ? "" : call.request().url()), e);
    }
}
