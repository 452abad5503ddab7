/*
 * Serializable, cloneable record for one process: its name, label, memory and CPU figures, and a
 * set of state flags. The constructor sets most fields to neutral defaults, and memorySize keeps
 * Java's default of 0. copy and clone both duplicate the object through Object.clone.
 */
package com.quavilia.battery.lock;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("serial")
public class ProcessItem implements Serializable, java.lang.Cloneable {
	long memorySize;
	public String processName;
	public boolean selected;
	boolean system;
	boolean locked;
	public boolean checked;
	public boolean enabled;
	public String label;
	public int priority;
	public Map extras;
	public int flags;
	String sourceId;
	String sourceType;
	String sourceCount;
	long firstSeen;
	long lastSeen;
	boolean hidden;
	int count;
	long lastUpdate;
	long cacheSize;
	long cacheTime;
	boolean cached;
	public String category;
	boolean killable;
	boolean foreground;
	boolean background;
	boolean service;
	public long cpuTime;
	public long userTime;
	public long sysTime;
	public long totalPss;
	public long privateDirty;
	public long sharedDirty;
	public long swapPss;
	public long rss;
	public long vss;
	public int importance;
	public boolean running;
	public String title;
	public int uid;

	/**
	 * The three source fields start as the string "0". processName, category and title start
	 * empty, while label and extras start null.
	 */
	public ProcessItem() {
		this.processName = "";
		this.selected = false;
		this.system = false;
		this.locked = false;
		this.checked = false;
		this.enabled = false;
		this.label = null;
		this.priority = 0;
		this.extras = null;
		this.flags = 0;
		this.sourceId = "0";
		this.sourceType = "0";
		this.sourceCount = "0";
		this.firstSeen = 0L;
		this.lastSeen = 0L;
		this.hidden = false;
		this.count = 0;
		this.lastUpdate = 0L;
		this.cacheSize = 0L;
		this.cacheTime = 0L;
		this.cached = false;
		this.category = "";
		this.killable = false;
		this.foreground = false;
		this.background = false;
		this.service = false;
		this.cpuTime = 0L;
		this.userTime = 0L;
		this.sysTime = 0L;
		totalPss = 0L;
		privateDirty = 0L;
		sharedDirty = 0L;
		swapPss = 0L;
		rss = 0L;
		vss = 0L;
		importance = 0;
		running = false;
		title = "";
		uid = 0;
	}

	/**
	 * Object.clone makes a shallow copy: primitives and string references are copied, but the copy
	 * shares the same extras map, so changing that map through one object changes it for the
	 * other. The class is Cloneable, so the catch branch is not reached in practice. If it were,
	 * the method would return null.
	 */
	public final ProcessItem copy() {
		ProcessItem processItem = null;
		try {
			processItem = (ProcessItem) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return processItem;
	}

	public final void setMemorySize(long memorySize) {
		this.memorySize = memorySize;
	}

	public final void setProcessName(String processName) {
		this.processName = processName;
	}

	public final long getMemorySize() {
		return memorySize;
	}

	public final String getProcessName() {
		return processName;
	}

	@Override
	public Object clone() {
		return copy();
	}
}
