/*
 * Action for AdManager.destroyAll that calls destroy on every ad held in the manager's map.
 */
package com.ads;

class AdDestroyer implements KeyValueAction<String, AbstractAd> {
	final AdManager manager;

	AdDestroyer(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void accept(String key, AbstractAd value) {
		value.destroy();
	}

}
