package com.quavilia.battery.view;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtil {
	
	private static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

	/**
	 * Dip and sp go through TypedValue.applyDimension. Units 6 and 7 divide pixels
	 * back by density or scaledDensity. Any other unit gives 0.
	 */
	public static float convertUnit(int unit, float value,DisplayMetrics metrics){
		switch (unit){
			case TypedValue.COMPLEX_UNIT_DIP:
			case TypedValue.COMPLEX_UNIT_SP:
				return TypedValue.applyDimension(unit, value, metrics);
			case 6:
				return value / metrics.density;
			case 7:
				return value / metrics.scaledDensity;
			default:
				return 0.0F;
		}
	}

	/**
	 * The result is truncated: at density 1.5, 8dp gives 12 and 5dp gives 7.
	 */
	public static int dpToPx(float dp) {
		return (int) convertUnit(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	}

}
