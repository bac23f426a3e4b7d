/*
 * Settings screen reached from MainActivity. onCreate shows the up button and registers a back
 * callback. It then preselects the theme toggle and the peta switch from stored state before
 * attaching their listeners. The switch reflects the "peta_status" flag in "shared_prefs_peta",
 * the same flag MainActivity.onStart reads to decide which unit rows to show. In the options menu,
 * the up item returns to a fresh MainActivity and finishes this one, while the about and exit
 * items build dialogs through DialogBuilder.
 */
package valvadex.ai_sathwikd10.dataconverter;

import app.converter.CheckedChangeDispatcher;
import app.converter.ExitDialogListener;
import app.converter.NoOpDialogListener;
import app.converter.ThemeSwitchListener;

import support.AppSupport;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DecorActionBar;
import compat.DialogBuilder;
import compat.DialogParams;

public final class InfoActivity extends CompatActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSupport.prepareActivity(this);
        setContentView(R.layout.activity_info);
        DecorActionBar actionBar = getSupportBar();
        if (actionBar != null) {
            // show the home-as-up button
            actionBar.decorToolbar.setDisplayOptions(actionBar.decorToolbar.displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.displayHomeAsUpSet = true;
        }

        CallbackRegistry.register(this, new BackToMainCallback(this));

        final MaterialButtonToggleGroup toggleGroup = findViewById(R.id.materialButtonTheme);
        // A night mode of 1 picks buttonLight and 2 picks buttonDark; any other value leaves the
        // system button selected.
        int currentButton = R.id.buttonSystem;
        switch (CompatDelegate.defaultNightMode) {
            case 1:
                currentButton = R.id.buttonLight;
                break;
            case 2:
                currentButton = R.id.buttonDark;
                break;
        }
        // The preselection happens before the listener is added on the next line, so that listener
        // does not see this initial check.
        toggleGroup.setCheckedStateForView(currentButton, true);
        toggleGroup.onButtonCheckedListeners.add(new ThemeSwitchListener(this));

        final SwitchMaterial switchMaterial = this.findViewById(R.id.switchPetaUnits);
        // A missing key reads as false, so on first run the switch starts unchecked.
        boolean value = getSharedPreferences("shared_prefs_peta", MODE_PRIVATE).getBoolean("peta_status", false);
        switchMaterial.setChecked(value);
        // The listener is attached after setChecked for the same reason as the theme listener, so
        // restoring the stored state does not reach it.
        switchMaterial.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        AppSupport.checkParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        AppSupport.checkParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Up starts a new MainActivity and finishes this screen rather than relying on the
            // back stack. The new instance's onStart then restores any input saved before this
            // screen opened.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (item.getItemId() == R.id.about_item) {
            DialogBuilder builder = new DialogBuilder(this);
            // str stays null when the package lookup fails, and the message then reads "Version:
            // null", because string concatenation turns null into that text.
            String str = null;
            try {
                str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            DialogParams params = builder.params;
            params.title = "About";
            params.message = "Developer: example_dev\n\nVersion: " + str;
            params.neutralText = "Ok";
            params.neutralListener = new NoOpDialogListener(1);
            builder.create().show();
        } else if (item.getItemId() == R.id.exit_item) {
            DialogBuilder builder = new DialogBuilder(this);
            DialogParams params = builder.params;
            params.title = "Exit Application";
            params.message = "Are you sure you want to exit this application?";
            params.positiveText = "Yes";
            params.positiveListener = new ExitDialogListener(this);
            params.negativeText = "No";
            params.negativeListener = new NoOpDialogListener(0);
            builder.create().show();
        }
        // Every item, whether handled above or not, is also passed to the superclass, and its
        // result is what the menu receives.
        return super.onOptionsItemSelected(item);
    }
}
