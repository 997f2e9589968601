/*
 * Sets up the string resource manager, then reads the whole raw settings resource as UTF-8 text
 * and hands it to the core module.
 */
package com.dorrifen.menuwhite;

import android.app.Application;

import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.resources.StringResourceManager;

import java.util.Scanner;

/**
 * Readies the texts and the settings before any screen.
 */
public class MenuApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        StringResourceManager.get().init(this);
        try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.settings), "UTF-8")) {
            // The \\A delimiter matches only at the start of the input, so next() returns the
            // whole stream as one token. An empty resource makes next() throw.
            MenuCoreModule.get().loadSettings(scanner.useDelimiter("\\A").next());
        }
    }
}
