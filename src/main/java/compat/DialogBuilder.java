/*
 * Callers fill params and then call create(), which copies every field into a framework
 * AlertDialog.Builder in one pass. A null title or message leaves that part empty, and each button
 * takes its text and listener together.
 */
package compat;

import android.app.AlertDialog;
import android.content.Context;

//  Dialog builder: params holds what the dialog shows, create() builds it
public final class DialogBuilder
{
    //     Fields
    public final Context context;
    public final DialogParams params = new DialogParams();

    //     Constructor
    public DialogBuilder(Context context)
    {
        this.context = context;
    }

    //     create — a framework dialog; a button without text is not shown
    public AlertDialog create()
    {
        // A new builder is made on each call, so create() can run again after params change and
        // yields a separate dialog.
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setNeutralButton(params.neutralText, params.neutralListener)
                .create();
    }
}
