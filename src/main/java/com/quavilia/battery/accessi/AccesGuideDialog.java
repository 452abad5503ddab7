package com.quavilia.battery.accessi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.quavilia.battery.R;

/**
 * Dialog-themed screen that explains why the accessibility service helps and opens the system
 * accessibility settings. It returns to its caller (request 1 of BatterySaverActivity) when the
 * user comes back from the settings or skips; the caller reads the service state again.
 */
public class AccesGuideDialog extends Activity implements View.OnClickListener {

	private static final int REQUEST_SETTINGS = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_access_guide);
		setFinishOnTouchOutside(false);
		findViewById(R.id.access_guide_open).setOnClickListener(this);
		findViewById(R.id.access_guide_skip).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.access_guide_open:
				try {
					startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
							REQUEST_SETTINGS);
				} catch (Exception e) {
					// No settings screen to open: go on as if skipped.
					e.printStackTrace();
					finish();
				}
				break;
			case R.id.access_guide_skip:
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SETTINGS) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
