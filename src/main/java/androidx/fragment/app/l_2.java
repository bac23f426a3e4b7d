package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Context;

import compat.DialogParams;

//  Dialog builder: b holds what the dialog shows, a() builds it
public final class l_2
{
    //     Fields
    public final Context context;
    public final DialogParams b = new DialogParams();

    //     Constructor
    public l_2(Context context)
    {
        this.context = context;
    }

    //     a — a framework dialog; a button without text is not shown
    public AlertDialog a()
    {
        return new AlertDialog.Builder(context)
                .setTitle(b.title)
                .setMessage(b.message)
                .setPositiveButton(b.positiveText, b.positiveListener)
                .setNegativeButton(b.negativeText, b.negativeListener)
                .setNeutralButton(b.neutralText, b.neutralListener)
                .create();
    }
}
