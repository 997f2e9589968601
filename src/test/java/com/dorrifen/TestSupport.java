/*
 * Gives tests three helpers. useServer starts one StubServer and points NetworkConstants at its
 * address. settings loads the app's settings file after applying an edit. Answer records a
 * request's reply or error and waits for either one.
 */
package com.dorrifen;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.stubs.AppHost;
import com.dorrifen.stubs.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

/**
 * Runs the stand-in server once and points the app at it; changes the settings; awaits answers.
 */
public final class TestSupport {

    private static StubServer server;

    public static void useServer() throws IOException {
        if (server == null) {
            // The server is created once per JVM and reused by later tests, while the property is
            // set again on every call.
            server = new StubServer(0);
        }
        System.setProperty(NetworkConstants.SERVER_URL_PROPERTY, server.getUrl());
    }

    /**
     * Loads the app's settings file as the given edit changes it.
     */
    public static void settings(Consumer<JsonObject> edit) throws IOException {
        // The path is relative to the working directory, so tests must run from the module root.
        // Each call starts again from the file, so edits made by earlier tests do not pile up.
        JsonObject json = JsonParser.parseString(Files.readString(Paths.get("src/main/res/raw/settings.json"))).getAsJsonObject();
        edit.accept(json);
        MenuCoreModule.get().loadSettings(json.toString());
    }

    /**
     * A request's answer or error, awaited.
     */
    public static class Answer<T> implements Response.Listener<T>, Response.ErrorListener {

        public T value;
        public VolleyError error;

        @Override
        public void onResponse(T response) {
            value = response;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            error = volleyError;
        }

        public Answer<T> await() {
            // Waits until either field is set. A reply that Gson parsed to null leaves value null,
            // so only an error or a non-null value ends the wait.
            AppHost.waitFor(() -> value != null || error != null);
            return this;
        }
    }
}
