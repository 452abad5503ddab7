/*
 * Shows the activity_permission_pop layout as a plain activity and wires its close_btn to
 * PopCloseClickListener, which finishes the activity.
 */
package com.quavilia.battery.lock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavilia.battery.R;

/**
 * 打开权限弹窗
 */

public class PopPermissionActivity extends Activity {
    private TextView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_pop);
        closeButton = (TextView) findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new PopCloseClickListener(this));
    }
}
