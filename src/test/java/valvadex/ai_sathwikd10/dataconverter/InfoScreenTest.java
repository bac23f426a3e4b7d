/*
 * Drives the info screen together with the main screen. Up and Back both finish the info screen
 * and start a main screen that restores the field typed before leaving. The peta switch changes
 * which rows later main screens show and is read back. The theme buttons recreate the screen in
 * night or day mode, and later screens follow. The About and Exit menu dialogs are shown and
 * answered. Helpers follow each started intent into a newly built activity, and the main looper is
 * idled wherever work is posted.
 */
package valvadex.ai_sathwikd10.dataconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

    /**
     * Takes the intent the shadow recorded as started, checks its target class, and builds that
     * activity from the same intent so its extras reach the new screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static InfoActivity openInfoWithKbOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText kb = main.findViewById(R.id.kByteEditText);
        // Focus comes first so the kilobyte field is the focused one, which the later screens are
        // expected to restore.
        kb.requestFocus();
        kb.setText("1");
        main.findViewById(R.id.buttonInfo).performClick();
        // The main screen finishes itself when it opens the info screen.
        assertTrue(main.isFinishing());
        return follow(main, InfoActivity.class);
    }

    private static void assertRestored(MainActivity main) {
        assertEquals("1", ((EditText) main.findViewById(R.id.kByteEditText)).getText().toString());
        // 1 KB comes back as 1024 bytes, so the restored value is converted again on arrival.
        assertEquals("1024", ((EditText) main.findViewById(R.id.editTextByte)).getText().toString());
    }

    @Test
    public void upRestoresTheFocusedField() {
        InfoActivity info = openInfoWithKbOne();
        // The home-as-up option must be on, or the home item would not act as Up.
        assertTrue((info.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(info.isFinishing());
        assertRestored(follow(info, MainActivity.class));
    }

    @Test
    public void backDoesWhatUpDoes() {
        InfoActivity info = openInfoWithKbOne();
        // Back goes through the registered back callback and must end exactly as Up does.
        info.onBackPressed();
        assertTrue(info.isFinishing());
        assertRestored(follow(info, MainActivity.class));
    }

    @Test
    public void petaSwitchSwapsTheMainRows() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ((SwitchMaterial) info.findViewById(R.id.switchPetaUnits)).setChecked(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.constriantLayoutPByte).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.constriantLayoutPbit).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.constraintLayoutBit).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.constraintLayoutByte).getVisibility());
        // A new info screen reads the stored choice back into its switch.
        assertTrue(((SwitchMaterial) Robolectric.buildActivity(InfoActivity.class).setup().get()
                .findViewById(R.id.switchPetaUnits)).isChecked());
    }

    private static boolean night(Activity activity) {
        // Night is read from the configuration's uiMode night bits.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    private static int barsAppearance(Activity activity) {
        return activity.getWindow().getDecorView().getWindowInsetsController().getSystemBarsAppearance();
    }

    @Test
    public void darkButtonTurnsTheScreensNight() {
        // Recording every created activity lets the test find the screen rebuilt by the theme
        // change.
        final List<Activity> created = new ArrayList<>();
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
                    public void onActivityStarted(Activity a) { }
                    public void onActivityResumed(Activity a) { }
                    public void onActivityPaused(Activity a) { }
                    public void onActivityStopped(Activity a) { }
                    public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    public void onActivityDestroyed(Activity a) { }
                });
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertFalse(night(info));
        // In day mode both light-bar flags are set.
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        assertEquals(light, barsAppearance(info) & light);
        // The system-default theme button is checked at first.
        assertTrue(((RadioButton) info.findViewById(R.id.buttonSystem)).isChecked());

        info.findViewById(R.id.buttonDark).performClick();
        // Idling runs the posted recreation.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest created activity is the recreated info screen.
        Activity recreated = created.get(created.size() - 1);
        assertTrue(recreated != info && recreated instanceof InfoActivity);
        assertTrue(night(recreated));
        // In night mode both light-bar flags are cleared.
        assertEquals(0, barsAppearance(recreated) & light);
        assertTrue(((RadioButton) recreated.findViewById(R.id.buttonDark)).isChecked());
        assertFalse(((RadioButton) recreated.findViewById(R.id.buttonSystem)).isChecked());

        // A main screen built afterwards is night too, so the choice applies beyond the recreated
        // screen.
        assertTrue(night(Robolectric.buildActivity(MainActivity.class).setup().get()));
        ((RadioButton) recreated.findViewById(R.id.buttonLight)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(night(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void aboutShowsDeveloperAndVersion() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        shadowOf(info).clickMenuItem(R.id.about_item);
        // The dialog is shown through the looper, so it must be idled before it can be fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(dialog).getTitle().toString());
        // The message must match exactly, including the blank line between developer and version.
        assertEquals("Developer: example_dev\n\nVersion: 1.0", shadowOf(dialog).getMessage().toString());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    /**
     * Opens the exit dialog and presses the given button, idling once for the dialog to show and
     * once for the click to take effect.
     */
    private static InfoActivity answerExit(int button) {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        shadowOf(info).clickMenuItem(R.id.exit_item);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    @Test
    public void exitYesFinishesAndNoStays() {
        assertTrue(answerExit(DialogInterface.BUTTON_POSITIVE).isFinishing());
        // Answering no must leave the screen running.
        assertFalse(answerExit(DialogInterface.BUTTON_NEGATIVE).isFinishing());
    }

    @Test
    public void chipForwardsCheckedChanges() {
        // Uses the Chip stub, so the listener set here must receive each change, true then false,
        // in order.
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        final List<Boolean> seen = new ArrayList<>();
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) { seen.add(isChecked); }
        });
        chip.setChecked(true);
        chip.setChecked(false);
        assertEquals(List.of(true, false), seen);
    }
}
