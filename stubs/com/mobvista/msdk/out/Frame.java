// Stand-in for MobVista's Frame (MobVista SDK): a group of campaigns of a frame load.
package com.mobvista.msdk.out;

public class Frame {
}
