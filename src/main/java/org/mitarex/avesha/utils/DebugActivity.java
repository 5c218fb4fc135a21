/*
 * Shows the leak monitor's report in a debug screen. On creation it prepares the app paths,
 * inflates the debug layout and fills one text view with a heading plus each string from
 * LeakMonitor's getLeaks, one per line.
 */
package org.mitarex.avesha.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Vector;

import unnamed.AppPaths;
import unnamed.LayoutRes;
import unnamed.IdRes;
import unnamed.LeakMonitor;

public class DebugActivity extends Activity {
    private static final String TAG = DebugActivity.class.getSimpleName();

    private TextView leaksView;

    /**
     * The report is read once, when the activity is created, so leaks found later show only after
     * the screen is opened again.
     */
    private void showLeaks(){
        Vector<String> result = LeakMonitor.getInstance().getLeaks();
        StringBuilder sb = new StringBuilder("Leaks monitor result:\n");

        for (String res :result){
            sb.append(res).append("\n");
        }

        leaksView.setText(sb.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPaths.prepare();
        setContentView(LayoutRes.utils_debug);
        leaksView = (TextView) this.findViewById(IdRes.tvDebug);
        showLeaks();
    }
}
