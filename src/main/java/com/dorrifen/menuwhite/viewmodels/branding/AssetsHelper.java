package com.dorrifen.menuwhite.viewmodels.branding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the brand's images: the placeholder at once, then the image at the URL once it is loaded.
 */
public class AssetsHelper {

    /**
     * @param view an ImageView, or a button whose icon it sets
     * @param url  the image's address, or null for the placeholder alone
     */
    public void loadRemoteDrawable(View view, String url, Drawable placeholder) {
        show(view, placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (InputStream stream = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap != null) {
                    view.post(() -> show(view, new BitmapDrawable(view.getResources(), bitmap)));
                }
            } catch (IOException e) {
                Log.w("AssetsHelper", "The image at " + url + " could not be loaded", e);
            }
        }).start();
    }

    private static void show(View view, Drawable drawable) {
        if (view instanceof MaterialButton) {
            ((MaterialButton) view).setIcon(drawable);
        } else {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }
}
