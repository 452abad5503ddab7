/*
 * Identifies an ad slot by position, type and source. resolveAdTag uses the three values to look
 * up the stored tag, and toString feeds debug logs.
 */
package com.ads;

public class AdId {
	public int position;
	public int type;
	public int source;

	public AdId(int position, int type, int source) {
		this.position = position;
		this.type = type;
		this.source = source;
	}

	@Override
	public String toString() {
		return "AdId [position=" + position + ", type=" + type + ", source=" + source + "]";
	}

}
