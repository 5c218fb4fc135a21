/*
 * Test screen with two buttons: one hands taps to RunAppClickListener and the other to
 * CheckLeaksClickListener, each built with this activity.
 */
package org.mitarex.avesha.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import unnamed.CheckLeaksClickListener;
import unnamed.LayoutRes;
import unnamed.IdRes;
import unnamed.RunAppClickListener;

public class TestAppActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.utils_testapp);
        Button btn = (Button)findViewById(IdRes.btnRunApp);
        btn.setOnClickListener(new RunAppClickListener(this));

        // The btn variable is reused, and the first button keeps the listener already set on it.
        btn = (Button)findViewById(IdRes.btnCheckLeaks);
        btn.setOnClickListener(new CheckLeaksClickListener(this));
    }
}
