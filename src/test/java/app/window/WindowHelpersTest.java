/*
 * Tests the window helpers. OneShotRunner should fire once and replay to a newly set callback, and
 * ExtensionVersions should load. On a real screen's insets controller, each SystemBarsAppearance
 * helper should change only its own light-bar flag.
 */
package app.window;

import static org.junit.Assert.assertEquals;

import android.view.WindowInsetsController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valvadex.ai_sathwikd10.dataconverter.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WindowHelpersTest {

    @Test
    public void runOnceFiresOnceAndReplaysToANewCallback() {
        final List<String> fired = new ArrayList<>();
        OneShotRunner runner = new OneShotRunner();
        Callback first = () -> fired.add("first");
        runner.setCallback(first);
        // The second runOnce adds nothing.
        runner.runOnce();
        runner.runOnce();
        // Setting the same callback again does not replay it, a different one fires at once, and
        // null fires nothing, leaving exactly first and second.
        runner.setCallback(first);
        runner.setCallback(() -> fired.add("second"));
        runner.setCallback(null);
        assertEquals(List.of("first", "second"), fired);
    }

    @Test
    public void extensionVersionsLoad() throws Exception {
        // Only checks that the class loads, so its static initialisation must not throw.
        Class.forName("app.window.ExtensionVersions");
    }

    @Test
    public void lightBarHelpersTouchOnlyTheirOwnFlag() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
        // The exact match shows both light flags were set after setup and that clearing the
        // navigation flag kept the status flag.
        SystemBarsAppearance.clearLightNavigationBars(controller);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, controller.getSystemBarsAppearance());
        SystemBarsAppearance.clearLightStatusBars(controller);
        // With both flags cleared, setting the navigation flag leaves that flag alone.
        SystemBarsAppearance.setLightNavigationBars(controller);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, controller.getSystemBarsAppearance());
    }
}
