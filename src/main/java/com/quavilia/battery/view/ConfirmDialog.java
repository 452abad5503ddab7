/*
 * Two-button dialog using the recharge_dialog style; onCreate inflates its layout and routes both
 * buttons to onClick. Cancel only dismisses the dialog. OK runs the ConfirmCallback if one is set,
 * then dismisses. The callback is read at click time, so setCallback works any time before OK is
 * pressed.
 */
package com.quavilia.battery.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavilia.battery.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

	private ConfirmCallback callback;
	private Context context;
	
	public ConfirmDialog(Context context) {
		super(context, R.style.recharge_dialog);
		this.context = context;
	}

	public void setCallback(ConfirmCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_cancel:
			this.dismiss();
			break;
		case R.id.tv_ok:
			if(this.callback != null){
				this.callback.onConfirm();
			}
			this.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_middle_confirm_dialog);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_ok)).setOnClickListener(this);
	}

	
}
