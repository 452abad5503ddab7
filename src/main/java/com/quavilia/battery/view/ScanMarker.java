/*
 * Declares no members; types implement it only as a tag.
 */
package com.quavilia.battery.view;

public interface ScanMarker {
	
}
