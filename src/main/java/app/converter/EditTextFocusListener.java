package app.converter;

import android.util.Log;
import android.widget.EditText;

import valvadex.ai_sathwikd10.dataconverter.MainActivity;

public final class EditTextFocusListener implements android.view.View.OnFocusChangeListener
{
    //     Fields
    public final MainActivity activity;
    public final android.widget.EditText editText;

    //     Constructor
    public EditTextFocusListener(MainActivity activity, EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
    }

    //     onFocusChange
    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus)
    {
        // At most one field is tracked. Any loss of focus sets dataEditText to null, whichever
        // field the activity holds at that moment.
        if (hasFocus)
        {
            activity.dataEditText = editText;
            Log.e("Has Focus", String.valueOf(editText));
        }
        else
        {
            activity.dataEditText = null;
            Log.e("No Focus", "None");
        }
    }
}
