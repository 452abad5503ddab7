// Stand-in for MobVista's JumpListener (MobVista SDK internals): the receiver of a click jump's
// result. Nothing in the app implements or calls it.
package com.mobvista.msdk.click;

public interface JumpListener {
}
