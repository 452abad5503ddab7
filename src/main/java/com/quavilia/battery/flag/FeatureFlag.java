/*
 * Mutable holder for one on/off flag, which is false until setEnabled is called.
 */
package com.quavilia.battery.flag;

public class FeatureFlag {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
