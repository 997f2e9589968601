package com.dorrifen.sdk.resources;

import android.content.Context;

/**
 * Gives the app's texts by their string resource names.
 */
public class StringResourceManager {

    private static final StringResourceManager instance = new StringResourceManager();
    private Context context;

    public static StringResourceManager get() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @return the text of that name, or the name itself when the app has no such text
     */
    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    /**
     * @return the text of that name with each {key} replaced by its parameter's value
     */
    public String getString(String name, StringResourceParameter... parameters) {
        String text = getString(name);
        for (StringResourceParameter parameter : parameters) {
            text = text.replace("{" + parameter.getKey() + "}", parameter.getValue());
        }
        return text;
    }
}
