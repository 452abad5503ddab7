/*
 * Shows the about screen. onCreate loads the layout, makes the header back area close the activity
 * when tapped, and fills the info text with the app's version name.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;

public class AboutActivity extends Activity implements View.OnClickListener{

	private RelativeLayout rootLayout;
	private TextView infoText;
	@Override
	public void onClick(View v) {
		switch (v.getId()){

			case R.id.header_back_layout:
				finish();
				break;
		}

	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_about);
		 
		// The header back area is cast to RelativeLayout, so the layout must declare that view
		// type under this id or the cast throws.
		rootLayout = (RelativeLayout) findViewById(R.id.header_back_layout);
		rootLayout.setOnClickListener(this);
		
		infoText = (TextView) findViewById(R.id.about_scan_info);
		infoText.setText(AppUtils.getAppVersionName());
    }
}
