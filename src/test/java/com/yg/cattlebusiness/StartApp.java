/*
 * Starts MainActivity the way the launcher does, prints every text found on screen and writes a
 * PNG of the window to target/start.png.
 */
package com.yg.cattlebusiness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.yg.cattlebusiness.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start command: MainActivity through its launcher intent, its texts and a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        // The intent comes from the package manager, so the manifest's launcher entry decides what
        // starts.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.yg.cattlebusiness");
        // setup moves the activity through create, start and resume. Both it and its controller
        // are kept in the inherited fields that the other helpers use.
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + texts(root));
        // The class's NATIVE graphics mode is what lets draw produce real pixels in this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
