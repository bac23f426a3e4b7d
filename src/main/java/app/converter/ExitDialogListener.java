/*
 * A dialog click listener that finishes the held InfoActivity whichever button was pressed, since
 * onClick ignores both the dialog and the which argument.
 */
package app.converter;

import android.content.DialogInterface;

import valvadex.ai_sathwikd10.dataconverter.InfoActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener
{
    //     Activity closed by the dialog
    public final InfoActivity activity;

    //     Constructor
    public ExitDialogListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
