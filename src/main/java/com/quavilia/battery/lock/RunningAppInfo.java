/*
 * Holds one running app's data for the unlock clean-up screen. In UnLockCleanActivity only
 * processName, label and memoryBytes are filled in: the name is passed to killBackgroundProcesses
 * and memoryBytes is summed into the freed size.
 */
package com.quavilia.battery.lock;

import java.io.Serializable;
import java.util.Map;

public class RunningAppInfo implements Serializable, Cloneable {

    public String processName = "";
    public boolean checked = false;
    public int rank;

    /**
     * Bytes of private dirty memory, as set by loadRunningAppInfos from the kilobyte figure times
     * 1024.
     */
    long memoryBytes;
    boolean systemApp = false;
    boolean foreground = false;
    public boolean locked = false;
    public boolean whitelisted = false;
    public String category = null;
    public int priority = 0;
    public Map extras = null;
    public int sortIndex = 0;
    String cpuUsage = "0";
    String batteryUsage = "0";
    String networkUsage = "0";
    long cacheSize = 0;
    long dataSize = 0;
    boolean enabled = false;
    int count = 0;
    long lastUsedTime = 0;
    long startTime = 0;
    long endTime = 0;
    boolean trusted = false;
    public String label = "";
    boolean pinned = false;
    boolean autoStart = false;
    boolean notified = false;
    boolean visible = false;
    public long totalBytes = 0L;
    public long usedBytes = 0L;
    public long freeBytes = 0L;
    public long peakBytes = 0L;
    public long rxBytes = 0L;
    public long txBytes = 0L;
    public long diskBytes = 0L;
    public long swapBytes = 0L;
    public long sharedBytes = 0L;
    public boolean expanded = false;
    public String title = "";
    public int level = 0;


    /**
     * super.clone makes a shallow field copy, so the extras Map and the string references are
     * shared with the original. The class implements Cloneable, so the catch branch is not
     * expected to run; if it did, the method would return null.
     */
    public final RunningAppInfo copy() {
        RunningAppInfo clone = null;
        try {
            clone = (RunningAppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public final void setMemoryBytes(long memoryBytes) {
        this.memoryBytes = memoryBytes;
    }

    public final void setProcessName(String processName) {
        this.processName = processName;
    }

    public final long getMemoryBytes() {
        return this.memoryBytes;
    }

    public final String getProcessName() {
        return this.processName;
    }

    @Override
    public Object clone() {
        // Delegates to copy, so both methods return the same kind of shallow copy.
        return this.copy();
    }

}
