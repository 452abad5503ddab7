/*
 * Runnable that ScreenStateReceiver posts three seconds after the user unlocks the device; it
 * opens UnLockCleanActivity in a new task.
 */
package com.quavilia.battery.receiver;

import android.content.Context;
import android.content.Intent;

import com.quavilia.battery.lock.UnLockCleanActivity;

class LaunchUnlockTask implements Runnable {
	final ScreenStateReceiver receiver;
	private final Context context;
	
	LaunchUnlockTask(ScreenStateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;		
	}
	
	@Override
	public void run() {
		 try {
             Intent unlockDlgIntent = new Intent(context,
                     UnLockCleanActivity.class);
             // The new-task flag allows the start from the receiver's non-Activity context. Any
             // exception is printed and swallowed.
             unlockDlgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(unlockDlgIntent);
         } catch (Exception e) {
             e.printStackTrace();
         }
	}

}
