/*
 * Builds and sets up MainActivity, lets posted work finish, draws its decor view into a bitmap of
 * the same size and writes that bitmap out as a PNG.
 */
package valvadex.ai_sathwikd10.dataconverter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start, not a test: the host's part. It starts MainActivity as Android would and saves a
// picture of its window as target/main-screen.png. Run: mvn -q test -Dtest=LaunchApp
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling finishes posted work and layout, so the window is drawn with its final size and
        // content.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since Bitmap.createBitmap throws for a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must exist, or FileOutputStream throws FileNotFoundException;
        // try-with-resources closes the stream even if the write fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
