/*
 * Data-size converter screen with twelve unit fields, from petabytes down to bits. onCreate binds
 * the fields and row layouts and gives each field its own focus listener and
 * UnitConversionWatcher. onStart shows either the bit and byte rows or the PB and PBIT rows,
 * depending on "peta_status" in "shared_prefs_peta". It then restores input saved before
 * InfoActivity was opened. That hand-off goes through "shared_prefs_data": infoButtonPressed
 * writes the text, the field id and an "info_scr_value" flag, and onStart reads them once and then
 * clears the whole file.
 */
package valvadex.ai_sathwikd10.dataconverter;

import app.converter.EditTextFocusListener;
import app.converter.UnitConversionWatcher;

import support.AppSupport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.CompatActivity;
import compat.DecorActionBar;

import utils.Pair;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;

import validation.InputChecks;

public final class MainActivity extends CompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ConstraintLayout byteConstraint;
    public EditText gbEditText;
    public EditText mbEditText;
    public EditText kbEditText;
    public EditText gbitEditText;
    public EditText mbitEditText;
    public EditText bitEditText;
    public EditText dataEditText;
    public EditText pbEditText;
    public EditText pbitEditText;
    public ConstraintLayout bitConstraint;
    public EditText byteEditText;
    public EditText kbitEditText;
    public EditText tbEditText;
    public EditText tbitEditText;
    public ConstraintLayout pbConstraint;
    public ConstraintLayout pbitConstraint;

    /**
     * Insertion order is PB, TB, GB, MB, KB, BYTE, then PBIT down to BIT, and every value starts
     * as null. The field arrays in onCreate and resetInputData use the same order.
     */
    public final LinkedHashMap<String, Double> unitValues;
    public final DecimalFormat decimalFormat;

    public MainActivity() {
        Pair[] pairs = new Pair[]{new Pair("PB", null), new Pair("TB", null), new Pair("GB", null), new Pair("MB", null), new Pair("KB", null), new Pair("BYTE", null), new Pair("PBIT", null), new Pair("TBIT", null), new Pair("GBIT", null), new Pair("MBIT", null), new Pair("KBIT", null), new Pair("BIT", null)};
        LinkedHashMap map = new LinkedHashMap(AppSupport.mapCapacity(12));
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        unitValues = map;
        // The pattern "0" prints no fraction digits and no grouping, rounding half-even, so 1536.7
        // becomes "1537". English symbols keep the digits and minus sign the same whatever the
        // device locale.
        decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    public final void clearButton(View view) {
        AppSupport.checkParameter(view, "view");
        resetInputData();
    }

    public final void infoButtonPressed(View view) {
        // blank becomes true only when dataEditText exists and its text is blank, so a null field
        // still goes through the save below.
        boolean blank = false;
        AppSupport.checkParameter(view, "view");
        EditText editText = this.dataEditText;
        if (editText != null) {
            Editable text = editText.getText();
            blank = text != null && InputChecks.isBlank(text);
        }
        if (!blank) {
            EditText dataView = this.dataEditText;
            // The text and the field id are saved so onStart can restore them after returning from
            // InfoActivity. If dataEditText is null, the id is View.NO_ID, which onStart treats as
            // nothing to restore.
            String stringValue = String.valueOf(dataView != null ? dataView.getText() : null);
            int index = dataView != null ? dataView.getId() : View.NO_ID;
            getSharedPreferences("shared_prefs_data", MODE_PRIVATE).edit().putString("data_value", stringValue).putInt("edit_text_id", index).apply();

            // The flag is written in a second edit of the same file. onStart looks at the saved
            // text and id only while this flag is true.
            SharedPreferences sharedPreferences = getSharedPreferences("shared_prefs_data", MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("info_scr_value", true).apply();
        }
        // InfoActivity opens whether or not anything was saved, and this activity is finished.
        // MainActivity therefore comes back as a new instance whose onStart does the restore.
        startActivity(new Intent(this, InfoActivity.class));
        finish();
    }

    /**
     * Each clear edits that field's text, so the field's UnitConversionWatcher is notified as
     * well.
     */
    public final void resetInputData() {
        // This is the same order as unitValues. All twelve fields must have been assigned in onCreate
        // first.
        EditText[] editTexts = new EditText[]{this.pbEditText, tbEditText, gbEditText, mbEditText, kbEditText, byteEditText, pbitEditText, tbitEditText, gbitEditText, mbitEditText, kbitEditText, bitEditText};
        for (EditText ee : editTexts) {
            ee.getText().clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSupport.prepareActivity(this);
        setContentView(R.layout.activity_main);
        DecorActionBar p = getSupportBar();
        // The bar is hidden only if the app has not hidden it yet, so updateVisibility is not
        // repeated on a later onCreate with the same bar.
        if (p != null && !p.hiddenByApp) {
            p.hiddenByApp = true;
            p.updateVisibility(false);
        }

        View findViewById = findViewById(R.id.constraintLayoutBit);
        // Each lookup goes through AppSupport.checkValue, labelled with the call text, before the
        // cast. Two ids are spelled "constriant" and must match the layout exactly as written.
        AppSupport.checkValue(findViewById, "findViewById(...)");
        this.bitConstraint = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.constraintLayoutByte);
        AppSupport.checkValue(findViewById2, "findViewById(...)");
        this.byteConstraint = (ConstraintLayout) findViewById2;
        View findViewById3 = findViewById(R.id.constriantLayoutPByte);
        AppSupport.checkValue(findViewById3, "findViewById(...)");
        this.pbConstraint = (ConstraintLayout) findViewById3;
        View findViewById4 = findViewById(R.id.constriantLayoutPbit);
        AppSupport.checkValue(findViewById4, "findViewById(...)");
        this.pbitConstraint = (ConstraintLayout) findViewById4;
        View findViewById5 = findViewById(R.id.editTextBit);
        AppSupport.checkValue(findViewById5, "findViewById(...)");
        this.bitEditText = (EditText) findViewById5;
        View findViewById6 = findViewById(R.id.editTextByte);
        AppSupport.checkValue(findViewById6, "findViewById(...)");
        this.byteEditText = (EditText) findViewById6;
        View findViewById7 = findViewById(R.id.kByteEditText);
        AppSupport.checkValue(findViewById7, "findViewById(...)");
        this.kbEditText = (EditText) findViewById7;
        View findViewById8 = findViewById(R.id.kBitEditText);
        AppSupport.checkValue(findViewById8, "findViewById(...)");
        this.kbitEditText = (EditText) findViewById8;
        View findViewById9 = findViewById(R.id.mByteEditText);
        AppSupport.checkValue(findViewById9, "findViewById(...)");
        this.mbEditText = (EditText) findViewById9;
        View findViewById10 = findViewById(R.id.mBitEditText);
        AppSupport.checkValue(findViewById10, "findViewById(...)");
        this.mbitEditText = (EditText) findViewById10;
        View findViewById11 = findViewById(R.id.gByteEditText);
        AppSupport.checkValue(findViewById11, "findViewById(...)");
        this.gbEditText = (EditText) findViewById11;
        View findViewById12 = findViewById(R.id.gBitEditText);
        AppSupport.checkValue(findViewById12, "findViewById(...)");
        this.gbitEditText = (EditText) findViewById12;
        View findViewById13 = findViewById(R.id.tByteEditText);
        AppSupport.checkValue(findViewById13, "findViewById(...)");
        this.tbEditText = (EditText) findViewById13;
        View findViewById14 = findViewById(R.id.tBitEditText);
        AppSupport.checkValue(findViewById14, "findViewById(...)");
        this.tbitEditText = (EditText) findViewById14;
        View findViewById15 = findViewById(R.id.pByteEditText);
        AppSupport.checkValue(findViewById15, "findViewById(...)");
        this.pbEditText = (EditText) findViewById15;
        View findViewById16 = findViewById(R.id.pBitEditText);
        AppSupport.checkValue(findViewById16, "findViewById(...)");
        this.pbitEditText = (EditText) findViewById16;
        // Same order as unitValues. Each field gets listeners bound to itself, so focus changes
        // and edits are reported per field.
        EditText[] editTexts = new EditText[]{pbEditText, tbEditText, gbEditText, mbEditText, kbEditText, byteEditText, pbitEditText, tbitEditText, gbitEditText, mbitEditText, kbitEditText, bitEditText};

        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(new EditTextFocusListener(this, editText));
            editText.addTextChangedListener(new UnitConversionWatcher(this, editText));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The flag is read on every start, so a change made on InfoActivity shows here once this
        // screen is started again.
        boolean petaStatus = getSharedPreferences("shared_prefs_peta", MODE_PRIVATE).getBoolean("peta_status", false);
        Pair val = null;
        // Peta on hides the bit and byte rows with GONE, which also removes the space they take in
        // the layout, and shows the PB and PBIT rows.
        if (petaStatus) {
            ConstraintLayout constraintLayout = this.bitConstraint;
            if (constraintLayout == null) {
                // A null layout here means onCreate has not bound it, and the branch ends in an
                // exception either way.
                AppSupport.throwUninitialized("bitConstraint");
                throw null;
            }
            constraintLayout.setVisibility(View.GONE);
            ConstraintLayout constraintLayout2 = this.byteConstraint;
            if (constraintLayout2 == null) {
                AppSupport.throwUninitialized("byteConstraint");
                throw null;
            }
            constraintLayout2.setVisibility(View.GONE);
            ConstraintLayout constraintLayout3 = this.pbConstraint;
            if (constraintLayout3 == null) {
                AppSupport.throwUninitialized("pbConstraint");
                throw null;
            }
            constraintLayout3.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout4 = this.pbitConstraint;
            if (constraintLayout4 == null) {
                AppSupport.throwUninitialized("pbitConstraint");
                throw null;
            }
            constraintLayout4.setVisibility(View.VISIBLE);
        } else {
            // Peta off is the exact reverse: the bit and byte rows are visible and the PB and PBIT
            // rows are gone.
            ConstraintLayout constraintLayout5 = this.bitConstraint;
            if (constraintLayout5 == null) {
                AppSupport.throwUninitialized("bitConstraint");
                throw null;
            }
            constraintLayout5.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout6 = this.byteConstraint;
            if (constraintLayout6 == null) {
                AppSupport.throwUninitialized("byteConstraint");
                throw null;
            }
            constraintLayout6.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout7 = this.pbConstraint;
            if (constraintLayout7 == null) {
                AppSupport.throwUninitialized("pbConstraint");
                throw null;
            }
            constraintLayout7.setVisibility(View.GONE);
            ConstraintLayout constraintLayout8 = this.pbitConstraint;
            if (constraintLayout8 == null) {
                AppSupport.throwUninitialized("pbitConstraint");
                throw null;
            }
            constraintLayout8.setVisibility(View.GONE);
        }
        if (getSharedPreferences("shared_prefs_data", MODE_PRIVATE).getBoolean("info_scr_value", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("shared_prefs_data", MODE_PRIVATE);
            String value = sharedPreferences.getString("data_value", "");
            int id = sharedPreferences.getInt("edit_text_id", View.NO_ID);
            // View.NO_ID comes from a missing key or from a null dataEditText at save time. It
            // leaves val null and skips the restore; a null saved string falls back to empty.
            if (id != View.NO_ID) {
                String str = value != null ? value : "";
                val = new Pair(id, str);
            }
            if (val != null) {
                // The Pair holds the id boxed, so it is read back through Number.
                int id2 = ((Number) val.first).intValue();
                String str = (String) val.second;
                // The saved id is assumed to name an EditText in this layout. setText notifies
                // that field's watcher, and the selection puts the cursor after the last
                // character, for example at 4 for "1024".
                EditText view = findViewById(id2);
                view.requestFocus();
                view.setText(str);
                view.setSelection(view.getText().length());
            }
            // The flag is reset and then the whole file is cleared, removing the text, id and
            // flag. The next start therefore restores nothing until infoButtonPressed saves again.
            SharedPreferences sharedPreferences2 = getSharedPreferences("shared_prefs_data", MODE_PRIVATE);
            sharedPreferences2.edit().putBoolean("info_scr_value", false).apply();
            getSharedPreferences("shared_prefs_data", MODE_PRIVATE).edit().clear().apply();
        }
    }
}
