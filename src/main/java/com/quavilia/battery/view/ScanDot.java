/*
 * One marker for BatteryScanView: its type selects the bitmap, and posX and posY give its drawing
 * position.
 */
package com.quavilia.battery.view;

class ScanDot {

	public int type;
	  public float posX;
	  public float posY;

	   public ScanDot() {
	   }

	   public int getType() {
	      return this.type;
	   }

	}
