/*
 * Custom view that draws a battery scan as a horizontal band. The top image is drawn outside the
 * band. Inside it go a middle image, typed dot markers and a bottom image shifted by the scan
 * position. setPercent moves scanPosition and invalidates, so each onDraw redraws the band at its
 * new height. When a dot of the type at the head of pendingTypes lies at or below the scan line,
 * the view reports that type's count to the RedDotListener and starts a short PulseAnimation that
 * scales those dots. ScanAnimationListener then clears animating, drops the head of pendingTypes
 * and calls finishedCallback once the list is empty.
 */
package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import java.util.List;

public class BatteryScanView extends View{

	
	private Paint paint;
	private Paint bottomPaint;
	private int percentValue;
	private Rect scanBounds;
	/**
	 * Margin in dp; clampBottom converts it to pixels before use.
	 */
	private int marginDp = 8;
	/**
	 * Band height in pixels and also the distance scanPosition covers between percent 1 and 0.
	 */
	private int travelRange = DensityUtil.dpToPx(100);
	/**
	 * Pixel y of the band's top at percent 1.
	 */
	private int baseOffset = DensityUtil.dpToPx(170);
	private Rect topRect;
	private float scanPosition;
	private Rect outerRect;
	private Rect lowerRect;
	private Rect clipRect;
	private PulseAnimation pulseAnimation;
	
	/**
	 * Written by ScanAnimationListener; while true, startPulse does not restart the pulse.
	 */
	public boolean animating;
	/**
	 * Dot scale factor, written by PulseAnimation (1.0 to 1.5) and reset to 1.0 when the pulse
	 * ends.
	 */
	public float scale;
	private PaintFlagsDrawFilter drawFilter;
	/**
	 * When true, no dot pulses and ScanAnimationListener keeps the head of pendingTypes.
	 */
	public boolean paused;
	private Bitmap typeOneBitmap;
	private Bitmap typeTwoBitmap;
	private Bitmap typeThreeBitmap;
	private RedDotListener redDotListener;
	private int type1Count;
	private int type2Count;
	private int type3Count;
	private List scanDots;
	private boolean ready;
	/**
	 * Integer dot types in order; only the head type pulses, and it is removed after each full
	 * pulse.
	 */
	public List pendingTypes;
	public AllFinishedCallback finishedCallback;
	private boolean disabled;
	private Bitmap bottomBitmap;
	private Bitmap middleBitmap;
	private Bitmap topBitmap;
	
	
	public BatteryScanView(Context paramContext) {
		super(paramContext);
	}
	
	
	
	/**
	 * Creates the pulse on first use and reuses it afterwards. A 300 ms duration with REVERSE and
	 * one repeat grows the dots, then shrinks them back, so one pulse lasts about 600 ms. The
	 * animating guard stops repeated onDraw calls from restarting it mid-run.
	 */
	private void startPulse() {
	      if (!this.animating) {
	         if (this.pulseAnimation == null) {
	            this.pulseAnimation = new PulseAnimation(this);
	            this.pulseAnimation.setDuration(300L);
	            this.pulseAnimation.setRepeatMode(Animation.REVERSE);
	            this.pulseAnimation.setInterpolator(new AccelerateInterpolator(2.0F));
	            this.pulseAnimation.setRepeatCount(1);
	            this.pulseAnimation.setAnimationListener(new ScanAnimationListener(this));
	         }

	         this.pulseAnimation.start();
	      }

	   }
	
	/**
	 * Caps bottom at (topRect height + scanBounds height) / 2 + topRect.top minus the margin. For
	 * example, topRect top 0 and height 400, scanBounds height 200, and margin 24 px at density 3
	 * give a cap of 276. The value is stored only if it stays below scanBounds.top, so the rect
	 * never reaches zero or negative height.
	 */
	private void clampBottom(int bottom){
		if(bottom > (this.topRect.height() + this.scanBounds.height()) / 2 + this.topRect.top - DensityUtil.dpToPx(this.marginDp)){
			bottom = (this.topRect.height() + this.scanBounds.height()) / 2 + this.topRect.top - DensityUtil.dpToPx(this.marginDp);
		}
		
		if(bottom - this.scanBounds.top > 0){
			this.scanBounds.bottom = bottom;
		}
	}
	
	public void setPercentValue(int percent){
		percentValue = percent;
	}
	
	@Override
	protected void onAttachedToWindow() {
	    super.onAttachedToWindow();
	}

	@Override
	protected void onDraw(Canvas paramCanvas) {
	    super.onDraw(paramCanvas);
	    // Draws nothing until ready is true, because the steps below use clipRect and the other
	    // rects directly.
	    if(!this.ready){
	    	return;
	    }
	    
		paramCanvas.setDrawFilter(this.drawFilter);
		// First pass excludes the rows from scanPosition + 1 to scanPosition + travelRange, so the
		// top image shows only outside the band.
		this.clipRect.top = (int)this.scanPosition + 1;

		this.clipRect.bottom = (int)(this.scanPosition + travelRange);
		paramCanvas.save();
		paramCanvas.clipRect(this.clipRect, Region.Op.DIFFERENCE);

		if(topBitmap != null){
			paramCanvas.drawBitmap(topBitmap,null,this.topRect,this.paint);
		}
		
		// Second pass starts the band one row higher, exactly at scanPosition, and intersects with
		// it. The middle image, the dots and the bottom image therefore appear only inside the
		// band.
		this.clipRect.top = (int)this.scanPosition;
		
		// Dropping the DIFFERENCE clip first is required: clips only narrow, so intersecting on
		// top of it would leave the band nearly empty.
		paramCanvas.restore();
		paramCanvas.save();
		this.clampBottom(this.clipRect.top);
		paramCanvas.clipRect(this.clipRect,Region.Op.INTERSECT);
		
		if(topBitmap != null){
			paramCanvas.drawBitmap(middleBitmap, null, this.lowerRect, this.paint);
		}
		
		if(typeOneBitmap != null && !disabled){
			if(scanDots != null && scanDots.size() > 0){
				
				// Each dot gets its own save/restore, so one dot's pulse scaling does not carry
				// over to the next.
				for(int i = 0;i < scanDots.size();i++){
					paramCanvas.save();
					// A dot pulses only if its type equals the head of pendingTypes and the scan
					// line has reached it (posY >= scanPosition). No dot pulses while paused.
					if(pendingTypes != null && !paused && pendingTypes.size() > 0
							&& ((ScanDot)scanDots.get(i)).getType() == ((Integer)pendingTypes.get(0)).intValue()){
						if(((ScanDot)scanDots.get(i)).posY >= this.scanPosition){
							// This runs for every matching dot on every frame, so the listener can
							// receive the same count many times. Zero counts are not reported.
							if(redDotListener != null){
								if(((ScanDot)scanDots.get(i)).getType() == 1){
									if(this.type1Count > 0){
										redDotListener.onTypeOneCount(this.type1Count);
									}
								}else if(((ScanDot)scanDots.get(i)).getType() == 2){
									if(this.type2Count > 0){
										redDotListener.onTypeTwoCount(this.type2Count);
									}
								}else if(((ScanDot)scanDots.get(i)).getType() == 3){
									if(this.type3Count > 0){
										redDotListener.onTypeThreeCount(this.type3Count);
									}
								}
							}
							
							this.startPulse();
							
							// Scales about the dot's centre by moving the origin there, scaling,
							// then moving back; the pivot uses typeOneBitmap's size for every
							// type. For example, a 20x20 bitmap at (100,50) has its pivot at
							// (110,60). At scale 1.5 it covers x 95 to 125 and y 45 to 75.
							paramCanvas.translate(typeOneBitmap.getWidth()/2 + ((ScanDot)scanDots.get(i)).posX, 
									typeOneBitmap.getHeight()/2 + ((ScanDot)scanDots.get(i)).posY);
							paramCanvas.scale(scale, scale);
							paramCanvas.translate(-((ScanDot)scanDots.get(i)).posX-typeOneBitmap.getWidth() / 2,
									-((ScanDot)scanDots.get(i)).posY-typeOneBitmap.getHeight() / 2);
						}
					}
					
					// The bitmap is chosen by type 1, 2 or 3. A dot of any other type, or one
					// whose bitmap is null, draws nothing.
					if(typeOneBitmap != null
							&& ((ScanDot)scanDots.get(i)).getType() == 1){
						paramCanvas.drawBitmap(this.typeOneBitmap, ((ScanDot)scanDots.get(i)).posX, ((ScanDot)scanDots.get(i)).posY, paint);
					}else if(typeTwoBitmap != null
							&& ((ScanDot)scanDots.get(i)).getType() == 2){
						paramCanvas.drawBitmap(this.typeTwoBitmap, ((ScanDot)scanDots.get(i)).posX, ((ScanDot)scanDots.get(i)).posY, this.paint);
						 
					}else if(this.typeThreeBitmap != null
							&& ((ScanDot)scanDots.get(i)).getType() == 3){
						 paramCanvas.drawBitmap(this.typeThreeBitmap,((ScanDot)scanDots.get(i)).posX,((ScanDot)scanDots.get(i)).posY,this.paint);
					}
					paramCanvas.restore();
					
				}
			}
		}
		
		// Moves the bottom image down with the band. It is still under the INTERSECT clip until
		// the restore below.
		paramCanvas.translate(0.0F, this.scanPosition);
		if(topBitmap != null){
			paramCanvas.drawBitmap(this.bottomBitmap,null,this.outerRect,this.bottomPaint);
		}
		paramCanvas.restore();
		// The pulse is not attached to the view with startAnimation, so it is stepped here against
		// the drawing time. start() only arms it, and the first call here fixes its start time.
		// Each call runs applyTransformation, which updates scale, and fires the listener's start
		// and end callbacks.
		if(this.pulseAnimation != null){
			this.pulseAnimation.getTransformation(this.getDrawingTime(),null);
		}
	}
	
	
	public void setAllTwinklingFinishedCallback(AllFinishedCallback paramAllFinishedCallback){
        this.finishedCallback = paramAllFinishedCallback;
    }
	
	/**
	 * Percent 1.0 puts scanPosition at baseOffset, and 0.0 puts it at baseOffset + travelRange, so
	 * the band moves down as the fraction drops. For example, at density 2 (base 340 px, range 200
	 * px), 0.75 gives 340 + 0.25 × 200 = 390, and percentValue becomes 75.
	 */
	public void setPercent(float percent){
		scanPosition = (baseOffset + (1.0f - percent) * travelRange);
		setPercentValue((int)(percent * 100));
		invalidate();
	}
	
	public void setRedDotListener(RedDotListener listener){
		this.redDotListener = listener;
	}
	
	/**
	 * Builds a bitmap twice as wide, with the source on the left and its horizontal mirror on the
	 * right. Null input gives null. If an OutOfMemoryError occurs at any step, the method frees
	 * the temporaries it made and returns the source itself.
	 */
	public static Bitmap createMirroredBitmap(Bitmap srcBitmap){
	    
	    if(srcBitmap == null)  
	        return null;
	    
	    Bitmap  destBitmap = null;
	    Bitmap tmpBitmap = null;
	      
	    try{
	        int srcBitmapWidth = srcBitmap.getWidth();
	        int srcBitmapHeight = srcBitmap.getHeight();
	        
	        Matrix   matrix = new Matrix(); 
	        // A negative x scale flips the image; createBitmap with this matrix keeps the flipped
	        // result at positive coordinates.
	        matrix.preScale(-1, 1); 
	        tmpBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmapWidth, srcBitmapHeight, matrix, false);
	        
	        try{
	            destBitmap = Bitmap.createBitmap(srcBitmapWidth + srcBitmapWidth, srcBitmapHeight, Bitmap.Config.ARGB_8888);
	        }catch(OutOfMemoryError e){
	            System.gc();
	            if(tmpBitmap != null){  
	                tmpBitmap.recycle();  
	            }
	            return srcBitmap;
	        }
	    
	        try{
	            Canvas canvas = new Canvas(destBitmap);
	            canvas.drawBitmap(srcBitmap, 0, 0, null);
	            canvas.drawRect(srcBitmapWidth, 0, srcBitmapWidth, srcBitmapHeight, new Paint());
	            // The mirror starts at x = srcBitmapWidth, edge to edge with the source; for
	            // example, a 60x40 source gives a 120x40 result.
	            canvas.drawBitmap(tmpBitmap,srcBitmapWidth, 0, null);
	            canvas.drawRect(srcBitmapWidth, 0, srcBitmapWidth, destBitmap.getHeight(), new Paint());
	        }catch(OutOfMemoryError e){
	            System.gc();
	            if(tmpBitmap != null){  
	                tmpBitmap.recycle();  
	            } 
	            if(destBitmap != null) {  
	                destBitmap.recycle();  
	            }
	            return srcBitmap;
	        }
	    }catch(OutOfMemoryError e){
	        System.gc();
	        if(tmpBitmap != null){  
	            tmpBitmap.recycle();  
	        }
	        return srcBitmap;
	    }
	    
	    // Only the flipped temporary is freed; the composed bitmap is returned.
	    if(tmpBitmap != null){  
	        tmpBitmap.recycle();  
	    }
	    return destBitmap;
	}
	
	
}
