/*
 * Builds and shows the About dialog when its preference is clicked. The dialog holds an inflated
 * about layout with the version name and the HTML-rendered info text, and uses the app icon and
 * name as its header. An OK button just closes it, and a second button's
 * WhatIsNewDialogClickListener opens the what's-new page. Returning true marks the click as
 * handled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.Preference;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Показ диалогового окна "О приложении".
 *
 */
public final class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final EditPreferences preferences;

    public AboutPreferenceClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Stays empty if the package lookup fails, so the label then reads just "v" and a space.
        String packageVersionName = "";
        // EditPreferences is itself the Context used here to inflate views and build the dialog.
        final Context ctx = preferences;
        final LayoutInflater li = LayoutInflater.from(ctx);
        final View aboutView = li.inflate(LayoutRes.about, null);

        final AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setView(aboutView);
        alert.setIcon(DrawableRes.icon);
        alert.setTitle(StringRes.app_name);
        final Resources resources = ctx.getResources();
        String aboutInfo = resources.getString(StringRes.ab_info);

        final TextView tvVersion = (TextView) aboutView.findViewById(IdRes.tvVersionName);
        try {
            packageVersionName = ContextProvider.getPackageInfo(ctx).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("v ");
        sb.append(packageVersionName);
        tvVersion.setText(sb.toString());
        final TextView tvAboutInfo = (TextView) aboutView.findViewById(IdRes.tvAboutInfo);
        // ab_info is parsed as HTML, so its markup is rendered rather than shown as literal text.
        tvAboutInfo.setText(Html.fromHtml(aboutInfo));
        alert.setPositiveButton(StringRes.ad_howToUsee, new WhatIsNewDialogClickListener(this));
        alert.setNegativeButton(StringRes.btnOk, null);
        AlertDialog aboutDialog = alert.create();
        aboutDialog.setCanceledOnTouchOutside(true);
        aboutDialog.show();

        return true;
    }
}
