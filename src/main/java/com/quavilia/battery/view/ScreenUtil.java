/*
 * Static helpers that return the screen size in pixels. Width comes from the WindowManager's
 * default display and height from the context's resource display metrics.
 */
package com.quavilia.battery.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

	public static double scale = 0;
	public static String label = null;
	private static int cachedValue = -1;

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		// A new DisplayMetrics is filled on every call, so nothing is cached.
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels; // 屏幕宽度（像素）
	}
    
    // 获取屏幕的高度
    public static int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }
    
}
