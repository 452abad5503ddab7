package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a white card with a soft shadow behind its children, inset by the shadow's
 * width on every side.
 */
public class ShadowLayout extends FrameLayout {

	private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF cardRect = new RectF();
	private final float shadowRadius;
	private final float cornerRadius;

	public ShadowLayout(Context context) {
		this(context, null);
	}

	public ShadowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		shadowRadius = 6 * density;
		cornerRadius = 4 * density;
		cardPaint.setColor(Color.WHITE);
		cardPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, 0x55000000);
		// Shadow layers on shapes are drawn only in software.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		setWillNotDraw(false);
		int pad = (int) shadowRadius;
		setPadding(pad, pad, pad, pad);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		cardRect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
		canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
		super.onDraw(canvas);
	}
}
