package com.dorrifen.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrifen.menuwhite.activities.MainActivity;
import com.dorrifen.menuwhite.activities.PopupActivity;
import com.dorrifen.sdk.modules.MenuCoreModule;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the device: starts the app under Robolectric with the stand-in server running,
 * prints the texts on the screen and saves a picture of it as target/<screen>.png.
 * mvn -B test -Dtest=AppHost -Dscreen=main (MainActivity) or -Dscreen=tickets (the ticket popup).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws IOException {
        StubServer server = new StubServer(0);
        System.setProperty(NetworkConstants.SERVER_URL_PROPERTY, server.getUrl());
        String screen = System.getProperty("screen", "main");
        Activity activity;
        if (screen.equals("tickets")) {
            Intent intent = new Intent().putExtra(PopupActivity.EXTRA_SCREEN, PopupActivity.SCREEN_TICKETS);
            activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
            waitFor(() -> MenuCoreModule.get().getUnpaidTickets() != null);
        } else {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> MenuCoreModule.get().getMenu() != null);
            System.out.println("Menu loaded: " + MenuCoreModule.get().getMenu().getName());
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        texts(root).forEach(text -> System.out.println("  " + text));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + screen + ".png");
        server.stop();
    }

    /**
     * Runs what is posted to the main looper until the condition holds, for 5 seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * @return the texts of the shown text views under the view, in order
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
