/*
 * Plain mutable holder whose fields stay null until set; DialogBuilder.create reads each button
 * text together with its matching listener.
 */
package compat;

import android.content.DialogInterface;

//  What a dialog shows: title, message and up to three buttons
public final class DialogParams
{
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
}
