/*
 * A dialog click listener that does nothing: onClick ignores its arguments, and both branches of
 * the switch on the stored which value just break.
 */
package app.converter;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    //     State
    public final int which;

    //     Constructor
    public NoOpDialogListener(int which)
    {
        this.which = which;
    }

    //     onClick — nothing to do for either choice
    @Override
    public final void onClick(DialogInterface dialog, int clickedWhich)
    {
        switch (which)
        {
            case 0:
                break;
            default:
                break;
        }
    }
}
