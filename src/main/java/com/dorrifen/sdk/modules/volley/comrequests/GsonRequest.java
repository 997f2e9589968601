/*
 * Turns a Volley request into a JSON exchange. The constructor prefixes the path with the
 * configured server address, and getBody serializes the RequestBody with the shared GSON.
 * parseNetworkResponse decodes the UTF-8 reply into responseClass, and deliverResponse passes the
 * result to the listener. Headers come only from the caller's map, which is copied on each call.
 */
package com.dorrifen.sdk.modules.volley.comrequests;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comrequestbodies.RequestBody;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends its body as JSON to the server and parses the answer with Gson into the given class.
 */
public class GsonRequest<T> extends Request<T> {

    protected MenuCoreModule menuCoreModule = MenuCoreModule.get();
    private final RequestBody body;
    private final Map<String, String> customHeaders;
    private final Class<T> responseClass;
    private final Response.Listener<T> listener;

    public GsonRequest(Context context, int method, String url, RequestBody body, Map<String, String> customHeaders, Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The url is a path already formatted by the caller. The server address is read from the
        // system property here, so it must be set before the request is built.
        super(method, NetworkConstants.getUrl(url), errorListener);
        this.body = body;
        this.customHeaders = customHeaders;
        this.responseClass = responseClass;
        this.listener = listener;
    }

    /**
     * @return a new mutable copy of the caller's headers
     */
    protected Map<String, String> getCustomHeader() {
        // A fresh map on each call lets subclasses add headers without changing the caller's map;
        // a null map means no headers.
        return customHeaders != null ? new HashMap<>(customHeaders) : new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return getCustomHeader();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends no body at all, rather than the JSON text null.
        return body != null ? MenuCoreModule.GSON.toJson(body).getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            // Cache headers are kept for Volley's cache. A malformed body or a type mismatch makes
            // Gson throw a RuntimeException, which becomes a ParseError for the error listener.
            return Response.success(MenuCoreModule.GSON.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
