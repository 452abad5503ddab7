/*
 * Operations each network wrapper provides; load takes the AdManager that tracks pending state and
 * handles retries.
 */
package com.ads;

public interface AdNetwork {
	public void load(AdManager callback);

	public void hide();

	public void destroy();

}
