// Stand-in for MobVista's AbstractJumpLoader (MobVista SDK internals): a loader that follows an
// ad's click url and can be cancelled.
package com.mobvista.msdk.click;

public abstract class AbstractJumpLoader {
    public abstract void cancel();
}
