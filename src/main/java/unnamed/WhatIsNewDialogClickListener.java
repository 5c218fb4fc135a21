/*
 * Second-button handler of the About dialog: opens a dialog with a WebView showing the page
 * HelpAssetResolver gives for whatIsNew, then dismisses the About dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

final class WhatIsNewDialogClickListener implements DialogInterface.OnClickListener {

    final AboutPreferenceClickListener owner;

    WhatIsNewDialogClickListener(AboutPreferenceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The owner's preferences screen serves as the Context for both the WebView and the new
        // dialog.
        Context ctx = owner.preferences;
        final String url = HelpAssetResolver.resolveHelpAssetPath(ctx, "whatIsNew");
        final WebView wv = new WebView(ctx);
        // An ARGB color: black with alpha 0xaa, so the page background is partly transparent.
        wv.setBackgroundColor(0xaa000000);
        wv.loadUrl(url);

        final AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setView(wv);
        alert.setTitle(StringRes.ad_howToUsee);
        alert.setPositiveButton(ctx.getResources().getString(StringRes.btnOk), null);
        AlertDialog alertD = alert.create();
        alertD.setCanceledOnTouchOutside(true);
        alertD.show();
        dialog.dismiss();
    }
}
