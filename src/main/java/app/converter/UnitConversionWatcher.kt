/*
 * Converts a number typed into one data-size field into all twelve units, the byte chain PB down
 * to BYTE and the bit chain PBIT down to BIT, and writes the results into the other fields. Each
 * change arrives in beforeTextChanged, which saves the old text, and then in afterTextChanged,
 * which does all the work. That work checks the input, parses it, picks a branch by the edited
 * field's tag, fills activity.unitValues, and formats each value with activity.decimalFormat. The
 * map and the formatter belong to the activity and are shared with every watcher, and
 * activity.dataEditText decides which watcher may run.
 */
package app.converter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import valvadex.ai_sathwikd10.dataconverter.MainActivity
import java.text.DecimalFormat

/**
 * The activity supplies dataEditText, unitValues, decimalFormat, resetInputData and the twelve
 * unit fields. editText is the field this watcher is attached to: it is compared with
 * activity.dataEditText, and its id and tag choose which branch runs and which field is left
 * alone.
 */
class UnitConversionWatcher(val activity: MainActivity, val editText: EditText): TextWatcher {
    /**
     * Holds the whole text of editText as it was before the latest change. Until the first
     * beforeTextChanged it is empty, so a rollback at that point would clear the field.
     */
    private var previousText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // This records the text before each edit, so an edit with a second '.' can be put back
        // exactly as it was.
        previousText = s.toString()
    }

    /**
     * Nothing is done mid-change. All reading and writing waits for afterTextChanged, where the
     * Editable holds the finished text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * Control follows one of three paths: blank text resets, a second decimal point rolls back,
     * and anything else converts and writes the other eleven fields. The rollback path depends on
     * beforeTextChanged having already stored previousText for the same edit.
     */
    override fun afterTextChanged(s: Editable?) {
        // Writing into the other unit fields below fires their watchers too. They stop here
        // because only the watcher whose field is activity.dataEditText goes on, so a conversion
        // does not trigger further conversions.
        if(activity.dataEditText != editText) return
        // Empty, whitespace-only or null input hands off to activity.resetInputData() and skips all
        // conversion.
        if(s.isNullOrBlank()) activity.resetInputData()
        else {
            // The loop counts '.' over the whole text, not just the inserted characters, so pasted
            // text with two points is rejected too. For example, typing '.' into "1.5" gives
            // "1.5.", the count becomes 2, and the field goes back to "1.5".
            var decimalCount = 0
            for(i in 0 until s.length) {
                if(s[i] == '.') {
                    decimalCount++
                }
            }
            // A second '.' is undone by restoring the previous text and moving the caret to its
            // end. Nothing is recomputed for that keystroke.
            if(decimalCount > 1) {
                // The watcher is detached during the rollback. Otherwise setText would re-enter
                // beforeTextChanged and afterTextChanged, and previousText would be overwritten
                // with the rejected text.
                editText.removeTextChangedListener(this)
                // This replaces the full content, including any other characters typed or pasted
                // in the same edit along with the extra point.
                editText.setText(previousText)
                // Without this call the caret would not be set to the end after the text is
                // replaced.
                editText.setSelection(previousText.length)
                // The same instance is attached again, so the next keystroke is watched with
                // previousText still holding the accepted text.
                editText.addTextChangedListener(this)
            } else {
                // The id is used twice: to find the edited field and read its tag, and later to
                // skip that field when the results are written.
                val id = editText.getId()
                val inputString = s.toString()
                // Text that does not parse, such as a lone "." or "-", falls back to 0.0, so every
                // other field then shows 0.
                val value: Double? = inputString.toDoubleOrNull()
                // For example, "2." parses to 2.0, while "." gives null and so 0.0.
                val valueAsDouble = value ?: 0.0
                // Recompute every unit from the one that was edited
                when(activity.findViewById<EditText>(id).getTag() as String) {
                    "BIT" -> {
                        // Each prefix step is a factor of 1024 and a byte is 8 bits. For example,
                        // 8192 BIT gives KBIT 8, KB 1 and BYTE 1024. Every line reads only keys
                        // already set earlier in the same branch. Moving a line above its source
                        // would pick up the value from the previous edit.
                        activity.unitValues["BIT"] = valueAsDouble
                        // KBIT comes straight from the input, and every higher bit unit then
                        // divides the one below by 1024.
                        activity.unitValues["KBIT"] = valueAsDouble / 1024
                        activity.unitValues["MBIT"] = activity.unitValues["KBIT"]!! / 1024
                        activity.unitValues["GBIT"] = activity.unitValues["MBIT"]!! / 1024
                        activity.unitValues["TBIT"] = activity.unitValues["GBIT"]!! / 1024
                        activity.unitValues["PBIT"] = activity.unitValues["TBIT"]!! / 1024
                        // Each byte unit is its bit counterpart at the same prefix divided by 8,
                        // so these lines need the whole bit chain above to be filled first.
                        activity.unitValues["PB"] = activity.unitValues["PBIT"]!! / 8
                        activity.unitValues["TB"] = activity.unitValues["TBIT"]!! / 8
                        activity.unitValues["GB"] = activity.unitValues["GBIT"]!! / 8
                        activity.unitValues["MB"] = activity.unitValues["MBIT"]!! / 8
                        activity.unitValues["KB"] = activity.unitValues["KBIT"]!! / 8
                        activity.unitValues["BYTE"] = activity.unitValues["BIT"]!! / 8
                    }
                    "BYTE" -> {
                        // Byte units are derived first and then scaled by 8 into bit units. For
                        // example, 1 BYTE gives BIT 8, KB 1/1024 and KBIT 8/1024 = 0.0078125.
                        activity.unitValues["BYTE"] = valueAsDouble
                        // A tag that matches no branch changes nothing in the map. The loop below
                        // then writes the values left from the previous edit. A field with no tag
                        // makes the String cast fail.
                        activity.unitValues["KB"] = valueAsDouble / 1024
                        activity.unitValues["MB"] = activity.unitValues["KB"]!! / 1024
                        activity.unitValues["GB"] = activity.unitValues["MB"]!! / 1024
                        activity.unitValues["TB"] = activity.unitValues["GB"]!! / 1024
                        activity.unitValues["PB"] = activity.unitValues["TB"]!! / 1024
                        // Each bit unit is the byte unit of the same prefix times 8, so for
                        // example PBIT needs PB from the line above.
                        activity.unitValues["PBIT"] = activity.unitValues["PB"]!! * 8
                        activity.unitValues["TBIT"] = activity.unitValues["TB"]!! * 8
                        activity.unitValues["GBIT"] = activity.unitValues["GB"]!! * 8
                        activity.unitValues["MBIT"] = activity.unitValues["MB"]!! * 8
                        activity.unitValues["KBIT"] = activity.unitValues["KB"]!! * 8
                        activity.unitValues["BIT"] = activity.unitValues["BYTE"]!! * 8
                    }
                    "KB" -> {
                        // KB sits low in the byte chain. The units above are reached by dividing,
                        // and BYTE by multiplying by 1024. For example, 1 KB gives BYTE 1024, BIT
                        // 8192, KBIT 8 and MB 1/1024 = 0.0009765625.
                        activity.unitValues["KB"] = valueAsDouble
                        activity.unitValues["MB"] = valueAsDouble / 1024
                        activity.unitValues["GB"] = activity.unitValues["MB"]!! / 1024
                        activity.unitValues["TB"] = activity.unitValues["GB"]!! / 1024
                        activity.unitValues["PB"] = activity.unitValues["TB"]!! / 1024
                        // BYTE must be set before the BIT line at the end of this branch, which
                        // reads it.
                        activity.unitValues["BYTE"] = activity.unitValues["KB"]!! * 1024
                        activity.unitValues["PBIT"] = activity.unitValues["PB"]!! * 8
                        activity.unitValues["TBIT"] = activity.unitValues["TB"]!! * 8
                        activity.unitValues["GBIT"] = activity.unitValues["GB"]!! * 8
                        activity.unitValues["MBIT"] = activity.unitValues["MB"]!! * 8
                        activity.unitValues["KBIT"] = activity.unitValues["KB"]!! * 8
                        activity.unitValues["BIT"] = activity.unitValues["BYTE"]!! * 8
                    }
                    "MB" -> {
                        // For example, 1 MB gives GB 1/1024, KB 1024, BYTE 1048576, MBIT 8 and BIT
                        // 8388608.
                        activity.unitValues["MB"] = valueAsDouble
                        activity.unitValues["GB"] = valueAsDouble / 1024
                        activity.unitValues["TB"] = activity.unitValues["GB"]!! / 1024
                        activity.unitValues["PB"] = activity.unitValues["TB"]!! / 1024
                        activity.unitValues["KB"] = activity.unitValues["MB"]!! * 1024
                        // This reads KB, which was stored on the line just above. Swapping the two
                        // lines would use the KB from the previous edit.
                        activity.unitValues["BYTE"] = activity.unitValues["KB"]!! * 1024
                        activity.unitValues["PBIT"] = activity.unitValues["PB"]!! * 8
                        activity.unitValues["TBIT"] = activity.unitValues["TB"]!! * 8
                        activity.unitValues["GBIT"] = activity.unitValues["GB"]!! * 8
                        activity.unitValues["MBIT"] = activity.unitValues["MB"]!! * 8
                        activity.unitValues["KBIT"] = activity.unitValues["KB"]!! * 8
                        activity.unitValues["BIT"] = activity.unitValues["BYTE"]!! * 8
                    }
                    "GB" -> {
                        // For example, 2 GB gives TB 2/1024 = 0.001953125, MB 2048, BYTE
                        // 2147483648 and GBIT 16.
                        activity.unitValues["GB"] = valueAsDouble
                        activity.unitValues["TB"] = valueAsDouble / 1024
                        activity.unitValues["PB"] = activity.unitValues["TB"]!! / 1024
                        activity.unitValues["MB"] = activity.unitValues["GB"]!! * 1024
                        activity.unitValues["KB"] = activity.unitValues["MB"]!! * 1024
                        activity.unitValues["BYTE"] = activity.unitValues["KB"]!! * 1024
                        activity.unitValues["PBIT"] = activity.unitValues["PB"]!! * 8
                        activity.unitValues["TBIT"] = activity.unitValues["TB"]!! * 8
                        activity.unitValues["GBIT"] = activity.unitValues["GB"]!! * 8
                        activity.unitValues["MBIT"] = activity.unitValues["MB"]!! * 8
                        activity.unitValues["KBIT"] = activity.unitValues["KB"]!! * 8
                        activity.unitValues["BIT"] = activity.unitValues["BYTE"]!! * 8
                    }
                    "TB" -> {
                        activity.unitValues["TB"] = valueAsDouble
                        activity.unitValues["PB"] = valueAsDouble / 1024
                        // Here TB is the middle of the chain, so PB is divided down and GB is
                        // multiplied up, both directly from the input.
                        activity.unitValues["GB"] = valueAsDouble * 1024
                        activity.unitValues["MB"] = activity.unitValues["GB"]!! * 1024
                        activity.unitValues["KB"] = activity.unitValues["MB"]!! * 1024
                        activity.unitValues["BYTE"] = activity.unitValues["KB"]!! * 1024
                        // The bit lines are the same in every byte branch, because by this point
                        // all six byte units hold the new values.
                        activity.unitValues["PBIT"] = activity.unitValues["PB"]!! * 8
                        activity.unitValues["TBIT"] = activity.unitValues["TB"]!! * 8
                        activity.unitValues["GBIT"] = activity.unitValues["GB"]!! * 8
                        activity.unitValues["MBIT"] = activity.unitValues["MB"]!! * 8
                        activity.unitValues["KBIT"] = activity.unitValues["KB"]!! * 8
                        activity.unitValues["BIT"] = activity.unitValues["BYTE"]!! * 8
                    }
                    "PB" -> {
                        activity.unitValues["PB"] = valueAsDouble
                        // Entering 1 PB gives BYTE 1024^5 = 1125899906842624 and BIT 2^53. A
                        // double still holds both of these exactly.
                        activity.unitValues["TB"] = valueAsDouble * 1024
                        // The chain multiplies down one step at a time, so each unit is 1024 times
                        // the one stored just before it.
                        activity.unitValues["GB"] = activity.unitValues["TB"]!! * 1024
                        activity.unitValues["MB"] = activity.unitValues["GB"]!! * 1024
                        activity.unitValues["KB"] = activity.unitValues["MB"]!! * 1024
                        activity.unitValues["BYTE"] = activity.unitValues["KB"]!! * 1024
                        activity.unitValues["PBIT"] = activity.unitValues["PB"]!! * 8
                        activity.unitValues["TBIT"] = activity.unitValues["TB"]!! * 8
                        activity.unitValues["GBIT"] = activity.unitValues["GB"]!! * 8
                        activity.unitValues["MBIT"] = activity.unitValues["MB"]!! * 8
                        activity.unitValues["KBIT"] = activity.unitValues["KB"]!! * 8
                        activity.unitValues["BIT"] = activity.unitValues["BYTE"]!! * 8
                    }
                    "KBIT" -> {
                        // For bit inputs the bit chain is filled first, and the byte units are
                        // each their bit counterpart divided by 8.
                        activity.unitValues["KBIT"] = valueAsDouble
                        // For example, 1 KBIT gives BIT 1024, BYTE 128, KB 0.125 and MBIT 1/1024.
                        activity.unitValues["MBIT"] = valueAsDouble / 1024
                        activity.unitValues["GBIT"] = activity.unitValues["MBIT"]!! / 1024
                        activity.unitValues["TBIT"] = activity.unitValues["GBIT"]!! / 1024
                        activity.unitValues["PBIT"] = activity.unitValues["TBIT"]!! / 1024
                        // BIT must come before the BYTE line at the end of this branch, which
                        // divides it by 8.
                        activity.unitValues["BIT"] = activity.unitValues["KBIT"]!! * 1024
                        activity.unitValues["PB"] = activity.unitValues["PBIT"]!! / 8
                        activity.unitValues["TB"] = activity.unitValues["TBIT"]!! / 8
                        activity.unitValues["GB"] = activity.unitValues["GBIT"]!! / 8
                        activity.unitValues["MB"] = activity.unitValues["MBIT"]!! / 8
                        activity.unitValues["KB"] = activity.unitValues["KBIT"]!! / 8
                        activity.unitValues["BYTE"] = activity.unitValues["BIT"]!! / 8
                    }
                    "MBIT" -> {
                        // For example, 8 MBIT gives MB 1, KBIT 8192, BIT 8388608 and BYTE 1048576,
                        // which matches the 1 MB case of the byte branch.
                        activity.unitValues["MBIT"] = valueAsDouble
                        activity.unitValues["GBIT"] = valueAsDouble / 1024
                        activity.unitValues["TBIT"] = activity.unitValues["GBIT"]!! / 1024
                        activity.unitValues["PBIT"] = activity.unitValues["TBIT"]!! / 1024
                        activity.unitValues["KBIT"] = activity.unitValues["MBIT"]!! * 1024
                        activity.unitValues["BIT"] = activity.unitValues["KBIT"]!! * 1024
                        activity.unitValues["PB"] = activity.unitValues["PBIT"]!! / 8
                        activity.unitValues["TB"] = activity.unitValues["TBIT"]!! / 8
                        activity.unitValues["GB"] = activity.unitValues["GBIT"]!! / 8
                        activity.unitValues["MB"] = activity.unitValues["MBIT"]!! / 8
                        activity.unitValues["KB"] = activity.unitValues["KBIT"]!! / 8
                        activity.unitValues["BYTE"] = activity.unitValues["BIT"]!! / 8
                    }
                    "GBIT" -> {
                        // GBIT is divided up to TBIT and PBIT, and multiplied down through MBIT,
                        // KBIT and BIT, each from the value set just before.
                        activity.unitValues["GBIT"] = valueAsDouble
                        activity.unitValues["TBIT"] = valueAsDouble / 1024
                        activity.unitValues["PBIT"] = activity.unitValues["TBIT"]!! / 1024
                        activity.unitValues["MBIT"] = activity.unitValues["GBIT"]!! * 1024
                        activity.unitValues["KBIT"] = activity.unitValues["MBIT"]!! * 1024
                        activity.unitValues["BIT"] = activity.unitValues["KBIT"]!! * 1024
                        activity.unitValues["PB"] = activity.unitValues["PBIT"]!! / 8
                        activity.unitValues["TB"] = activity.unitValues["TBIT"]!! / 8
                        activity.unitValues["GB"] = activity.unitValues["GBIT"]!! / 8
                        activity.unitValues["MB"] = activity.unitValues["MBIT"]!! / 8
                        activity.unitValues["KB"] = activity.unitValues["KBIT"]!! / 8
                        activity.unitValues["BYTE"] = activity.unitValues["BIT"]!! / 8
                    }
                    "TBIT" -> {
                        // Like the TB branch, TBIT is in the middle of the chain: PBIT is one
                        // division and GBIT one multiplication, both from the input.
                        activity.unitValues["TBIT"] = valueAsDouble
                        activity.unitValues["PBIT"] = valueAsDouble / 1024
                        activity.unitValues["GBIT"] = valueAsDouble * 1024
                        activity.unitValues["MBIT"] = activity.unitValues["GBIT"]!! * 1024
                        activity.unitValues["KBIT"] = activity.unitValues["MBIT"]!! * 1024
                        activity.unitValues["BIT"] = activity.unitValues["KBIT"]!! * 1024
                        activity.unitValues["PB"] = activity.unitValues["PBIT"]!! / 8
                        activity.unitValues["TB"] = activity.unitValues["TBIT"]!! / 8
                        activity.unitValues["GB"] = activity.unitValues["GBIT"]!! / 8
                        activity.unitValues["MB"] = activity.unitValues["MBIT"]!! / 8
                        activity.unitValues["KB"] = activity.unitValues["KBIT"]!! / 8
                        activity.unitValues["BYTE"] = activity.unitValues["BIT"]!! / 8
                    }
                    "PBIT" -> {
                        // PBIT is the top of the bit chain, so this branch only multiplies
                        // downward. For example, 1 PBIT gives BIT 2^50, BYTE 2^47 and PB 0.125.
                        activity.unitValues["PBIT"] = valueAsDouble
                        activity.unitValues["TBIT"] = valueAsDouble * 1024
                        activity.unitValues["GBIT"] = activity.unitValues["TBIT"]!! * 1024
                        activity.unitValues["MBIT"] = activity.unitValues["GBIT"]!! * 1024
                        activity.unitValues["KBIT"] = activity.unitValues["MBIT"]!! * 1024
                        activity.unitValues["BIT"] = activity.unitValues["KBIT"]!! * 1024
                        activity.unitValues["PB"] = activity.unitValues["PBIT"]!! / 8
                        activity.unitValues["TB"] = activity.unitValues["TBIT"]!! / 8
                        activity.unitValues["GB"] = activity.unitValues["GBIT"]!! / 8
                        activity.unitValues["MB"] = activity.unitValues["MBIT"]!! / 8
                        activity.unitValues["KB"] = activity.unitValues["KBIT"]!! / 8
                        activity.unitValues["BYTE"] = activity.unitValues["BIT"]!! / 8
                    }
                }
                // The pattern and the other settings come from the activity's formatter, so what
                // appears in the fields also depends on how the activity set it up.
                val format: DecimalFormat = activity.decimalFormat
                // This changes the DecimalFormat shared through activity, not a copy. Fractions
                // past 15 decimal places are rounded away, so very small results can display as 0.
                format.maximumFractionDigits = 15
                // All twelve fields are listed, including the one being edited. The order has no
                // effect on the values, because each field reads only its own map key.
                for(e in arrayOf(activity.pbEditText, activity.tbEditText, activity.gbEditText, activity.mbEditText, activity.kbEditText, activity.byteEditText, activity.pbitEditText, activity.tbitEditText, activity.gbitEditText, activity.mbitEditText, activity.kbitEditText, activity.bitEditText)) {
                    // The field being typed in is skipped, so its text and caret are never
                    // replaced while the user edits it.
                    if (e.getId() != id) {
                        // The field's tag is the key into unitValues, so every field needs a tag
                        // that the map holds a value for when this runs.
                        val value = format.format(activity.unitValues.get(e.getTag() as String)) ?: ""
                        // This replaces the whole text of each other field, so any text the user
                        // had left in those fields is overwritten on every accepted keystroke.
                        e.setText(value)
                    }
                }
            }
        }
    }
}
