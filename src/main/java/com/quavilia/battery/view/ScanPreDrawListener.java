/*
 * Prepares a ScanningView the first time it is about to draw. It picks the view's size, decodes
 * and scales the progress, figure and beam bitmaps, sets and fits their rects, and derives where
 * the beam starts. Setup runs only while view.initialized is false and both dimensions are
 * positive, so later passes do nothing and a zero-size pass is retried on the next frame. The beam
 * image is doubled with BatteryScanView.createMirroredBitmap and its rect spans the full view
 * width. The method always returns true, so the frame is drawn.
 */
package com.quavilia.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.LogHelper;

public class ScanPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final ScanningView view;
	/**
	 * Explicit size; if either dimension is 0, the view's measured size is used instead.
	 */
	final int targetWidth;
	final int targetHeight;
	Context context;

	public ScanPreDrawListener(ScanningView view, Context context,
			int targetWidth, int targetHeight) {
		this.view = view;
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
		this.context = context;
	}
	
	/**
	 * Returns null for resourceId -1. If either target dimension is 0, the image is decoded at its
	 * natural size and any exception is printed and swallowed. Otherwise the method reads the
	 * bounds first, decodes the full image, then stretches it to exactly destWidth x destHeight
	 * regardless of aspect ratio.
	 */
	private Bitmap decodeScaledBitmap(int resourceId,int destWidth,int destHeight){
		Bitmap bitmap = null;
		if(resourceId != -1){
			
			if(destHeight == 0 || destWidth == 0){
				try {   
			        bitmap=BitmapFactory.decodeResource(view.getResources(), resourceId);    
			    } catch (Exception e) {   
			        e.printStackTrace();   
			    }
			}else{
				BitmapFactory.Options opt=new BitmapFactory.Options();   
		        opt.inJustDecodeBounds = true;    
		        BitmapFactory.decodeResource(view.getResources(), resourceId, opt);   
		        opt.inJustDecodeBounds = false;   
		        
		        opt.outWidth = destWidth;
		        opt.outHeight = destHeight;
		        LogHelper.log("outWidth:"+opt.outWidth+"outHeight:"+opt.outHeight);
		        Bitmap decoded = BitmapFactory.decodeResource(view.getResources(), resourceId, opt);
		        bitmap = Bitmap.createScaledBitmap(decoded, destWidth, destHeight, true);
		        // createScaledBitmap can return the same object when no scaling is needed, and
		        // recycling it then would free the result.
		        if(bitmap != decoded){
		        	decoded.recycle();
		        }
			}
		}	
		
		return bitmap;
	}
	
	@Override
	public boolean onPreDraw() {
		
		if (!this.view.initialized) {
			if (this.targetWidth != 0 && this.targetHeight != 0) {
				this.view.viewWidth = this.targetWidth;
				this.view.viewHeight = this.targetHeight;
			} else {
				this.view.viewHeight = this.view.getMeasuredHeight();
				this.view.viewWidth = this.view.getMeasuredWidth();
			}

			if (this.view.viewHeight > 0 && this.view.viewWidth > 0) {
				// These targets come from getWidth() and getHeight(), not viewWidth and
				// viewHeight; for example, a 720x1000 view gives 600x1000 bitmaps.
				this.view.progressBitmap = decodeScaledBitmap(R.drawable.ic_progress,this.view.getWidth()-120,this.view.getHeight());
				
				// Both branches decode the same figure resource; only the log text depends on
				// status 2.
				if(this.view.status == 2){
					LogHelper.log("STATUS_NEED_OPT");
					this.view.figureBitmap = decodeScaledBitmap(R.drawable.ic_scanning_figure,this.view.getWidth()-120,this.view.getHeight());
				}else{
					LogHelper.log("NOT STATUS_NEED_OPT");
					this.view.figureBitmap = decodeScaledBitmap(R.drawable.ic_scanning_figure,this.view.getWidth()-120,this.view.getHeight());
				}
				
				// Zero targets decode the beam at natural size. If memory runs out while
				// mirroring, it stays single width.
				this.view.beamBitmap = decodeScaledBitmap(R.drawable.ic_scanning_beam,0,0);
				this.view.beamBitmap = BatteryScanView.createMirroredBitmap(this.view.beamBitmap);
				this.view.progressBgBitmap = decodeScaledBitmap(R.drawable.ic_progress,this.view.getWidth()-120,this.view.getHeight());
			    this.view.viewRect = new Rect(0, 0, this.view.viewWidth, this.view.viewHeight);
				this.view.boundsRect.set(0, 0, this.view.viewWidth, this.view.viewHeight);
				// Each rect starts at its bitmap's own size, then goes to view.fitRect with
				// boundsRect, which covers the whole view.
				this.view.progressRect.set(0, 0, this.view.progressBitmap.getWidth(), this.view.progressBitmap.getHeight());
				this.view.progressBgRect.set(0, 0, this.view.progressBgBitmap.getWidth(), this.view.progressBgBitmap.getHeight());	
				this.view.figureRect.set(0, 0, this.view.figureBitmap.getWidth(), this.view.figureBitmap.getHeight());
				this.view.beamRect.set(0, 0, this.view.viewWidth, this.view.beamBitmap.getHeight());
				this.view.fitRect(this.view.progressRect, this.view.boundsRect);
				this.view.fitRect(this.view.figureRect, this.view.boundsRect);
				this.view.fitRect(this.view.progressBgRect, this.view.boundsRect);
			    // The fitted progress rect defines the beam's travel. progressTop and
			    // progressHeight feed ProgressAnimation, and beamPosition starts at the bottom,
			    // matching interpolated time 0.
			    this.view.progressTop = this.view.progressRect.top;
				this.view.progressHeight = this.view.progressRect.bottom - this.view.progressRect.top;
				this.view.beamPosition = this.view.progressTop + this.view.progressHeight;
				ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
				ViewGroup parent = (ViewGroup) this.view.getParent();
				// Stretches the view to its parent's measured size; this assumes the parent is a
				// ViewGroup and that layout params already exist.
				layoutParams.width = parent.getMeasuredWidth();
				layoutParams.height = parent.getMeasuredHeight();
				this.view.setLayoutParams(layoutParams);
				this.view.initialized = true;
				this.view.bitmapPaint.setAntiAlias(true);
				// Copying after anti-aliasing is enabled makes beamPaint anti-aliased too.
				this.view.beamPaint.set(this.view.bitmapPaint);
				this.view.linePaint.setAntiAlias(true);
				this.view.linePaint.setStrokeWidth(4.0F);
				this.view.linePaint.setColor(2013265919);
				this.view.linePaint.setStyle(Paint.Style.FILL);
			}
		}

		return true;
	
	}

}
