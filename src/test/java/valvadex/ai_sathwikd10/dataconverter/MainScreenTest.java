/*
 * Checks the main converter screen: its starting layout, conversion from byte and bit units typed
 * into a focused field, refusal of a second decimal point, and clearing every field with blank
 * input or the Clear button. Each test starts from a fresh set-up MainActivity.
 */
package valvadex.ai_sathwikd10.dataconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Focus is requested before the text is set so that the edited field is the focused one, the
     * field the conversion starts from.
     */
    private EditText type(int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        return field;
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void assertEveryFieldEmpty() {
        // Every unit in unitValues has a field whose tag is that unit's name, found anywhere under
        // the content view.
        for (String unit : activity.unitValues.keySet())
            assertEquals("", ((EditText) activity.findViewById(android.R.id.content).findViewWithTag(unit)).getText().toString());
    }

    @Test
    public void startsWithBarHiddenAndBitByteRows() {
        // At start the action bar is hidden and only the bit and byte rows show; the peta rows are
        // gone.
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayoutBit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayoutByte).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.constriantLayoutPByte).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.constriantLayoutPbit).getVisibility());
    }

    @Test
    public void convertsFromAByteUnit() {
        type(R.id.pByteEditText, "1");
        // 1 PB is 1024^5 bytes, which is 1125899906842624 bytes or 1024 TB. A bit unit of the same
        // prefix is 8 times the byte unit, so 1 PB shows as 8 Pbit.
        assertEquals("1125899906842624", text(R.id.editTextByte));
        assertEquals("1024", text(R.id.tByteEditText));
        assertEquals("8", text(R.id.pBitEditText));
        type(R.id.editTextByte, "1");
        // 1 byte is 8 bits, and 8 / 1024 gives 0.0078125 Kbit.
        assertEquals("0.0078125", text(R.id.kBitEditText));
        assertEquals("8", text(R.id.editTextBit));
    }

    @Test
    public void convertsFromABitUnit() {
        type(R.id.editTextBit, "8192");
        // 8192 bits divided by 1024 gives 8 Kbit, and 8192 bits divided by 8 gives 1024 bytes,
        // which is 1 KB.
        assertEquals("8", text(R.id.kBitEditText));
        assertEquals("1", text(R.id.kByteEditText));
        assertEquals("1024", text(R.id.editTextByte));
    }

    @Test
    public void refusesASecondDecimalPoint() {
        type(R.id.mByteEditText, "1.5");
        // The second point is rejected, so the text stays "1.5" with the cursor at its end, index
        // 3.
        EditText field = type(R.id.mByteEditText, "1.5.");
        assertEquals("1.5", field.getText().toString());
        assertEquals(3, field.getSelectionStart());
        // 1.5 MB times 1024 gives 1536 KB, so the value from before the rejected edit still
        // stands.
        assertEquals("1536", text(R.id.kByteEditText));
    }

    @Test
    public void blankInputClearsEveryField() {
        EditText field = type(R.id.gByteEditText, "2");
        // Input that is only whitespace counts as blank and clears every field.
        field.setText(" ");
        assertEveryFieldEmpty();
    }

    @Test
    public void clearButtonClearsEveryField() {
        type(R.id.gByteEditText, "2");
        activity.findViewById(R.id.buttonClear).performClick();
        assertEveryFieldEmpty();
    }
}
