/*
 * Holds the config reply, two repeated message fields and eighteen scalar or string fields
 * numbered 1 to 20, and maps it to and from protobuf wire format. writeTo and
 * computeSerializedSize walk the fields in the same order with the same skip rules for null
 * elements, zero, false and "", so the size cached in cachedSize matches the bytes written.
 * mergeFrom loops over tags until the input ends: scalars and strings keep the last value read,
 * while the repeated fields grow by appending. clear restores every default and is run by the
 * constructor.
 */
package com.quavilia.battery.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The stats server's reply to a ClientInfo: the ad strategy, per-ad-type intervals and the remote
 * switches StatsUploadThread stores. The repeated fields are never null; clear() sets them to empty
 * arrays. Tags follow the order in which StatsUploadThread stores the fields.
 */
public final class ConfigResponse extends MessageNano {

    // 1: ad strategy rows, replace tab_interaction
    public AdStrategyItem[] strategies;

    // 2: request interval and click zone per ad type
    public AdConfigItem[] adConfigs;

    // 3: server time of the first report, kept once
    public long initServerTime;

    // 4: home-screen shortcut switch
    public int scEnabled;

    // 5: boost charging switch
    public boolean boostCharging;

    // 6: keyguard switch
    public int keyguardEnabled;

    // 7: ad cache service, 2 = not started
    public int cacheState;

    // 8: apk clean after installs
    public int apkClean;

    // 9: new version dialog, 1 = on
    public int versionState;

    // 10: newest version name
    public String topVersion;

    // 11: version tip on the settings screen
    public int settingVersionTips;

    // 12: version tip on the main screen, 1 = on
    public int mainVersionTips;

    // 13: isout switch
    public int isoutState;

    // 14: 1 = rebuild the signature config
    public int isobfState;

    // 15: unlock screen switch
    public int unlockState;

    // 16: package list
    public String aognPackages;

    // 17: charging lock screen switch
    public int lock2State;

    // 18: apvc switch
    public int apvcState;

    // 19: apal switch
    public int apalState;

    // 20: extra switch
    public int extraState;

    /**
     * Running clear here leaves the strings as "" and the arrays non-null before any write or
     * merge.
     */
    public ConfigResponse() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element is written as its own field-1 entry with a length prefix; null
        // elements are skipped, so a sparse array serializes fewer entries than its length.
        if (strategies != null && strategies.length > 0) {
            for (int i = 0; i < strategies.length; i++) {
                AdStrategyItem element = strategies[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // Elements of each repeated field are written back to back, so mergeFrom reads each field
        // as a single run and grows its array once.
        if (adConfigs != null && adConfigs.length > 0) {
            for (int i = 0; i < adConfigs.length; i++) {
                AdConfigItem element = adConfigs[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Fields 3 to 20 are left out when zero, false or "", so reading back yields the same
        // defaults.
        if (initServerTime != 0) {
            output.writeInt64(3, initServerTime);
        }
        if (scEnabled != 0) {
            output.writeInt32(4, scEnabled);
        }
        if (boostCharging) {
            output.writeBool(5, boostCharging);
        }
        if (keyguardEnabled != 0) {
            output.writeInt32(6, keyguardEnabled);
        }
        if (cacheState != 0) {
            output.writeInt32(7, cacheState);
        }
        if (apkClean != 0) {
            output.writeInt32(8, apkClean);
        }
        if (versionState != 0) {
            output.writeInt32(9, versionState);
        }
        // topVersion and aognPackages must be non-null; a null throws NullPointerException here
        // and in computeSerializedSize.
        if (!topVersion.equals("")) {
            output.writeString(10, topVersion);
        }
        if (settingVersionTips != 0) {
            output.writeInt32(11, settingVersionTips);
        }
        if (mainVersionTips != 0) {
            output.writeInt32(12, mainVersionTips);
        }
        if (isoutState != 0) {
            output.writeInt32(13, isoutState);
        }
        if (isobfState != 0) {
            output.writeInt32(14, isobfState);
        }
        if (unlockState != 0) {
            output.writeInt32(15, unlockState);
        }
        if (!aognPackages.equals("")) {
            output.writeString(16, aognPackages);
        }
        if (lock2State != 0) {
            output.writeInt32(17, lock2State);
        }
        if (apvcState != 0) {
            output.writeInt32(18, apvcState);
        }
        if (apalState != 0) {
            output.writeInt32(19, apalState);
        }
        if (extraState != 0) {
            output.writeInt32(20, extraState);
        }
        super.writeTo(output);
    }

    public ConfigResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many tag-10 entries follow back to back without consuming them,
                    // so the array is resized once per run rather than once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Stored elements are kept, so merging appends. Example: 2 stored strategies
                    // and a run of 3 tag-10 entries give a 5-slot array; the loop fills slots 2
                    // and 3, and slot 4 is filled below.
                    int i = strategies == null ? 0 : strategies.length;
                    AdStrategyItem[] newArray = new AdStrategyItem[i + arrayLength];
                    // Skips the copy when nothing is stored, both for a null field and for the
                    // shared empty array.
                    if (i != 0) {
                        System.arraycopy(strategies, 0, newArray, 0, i);
                    }
                    // readTag after each element consumes the tag of the next one in the run,
                    // which getRepeatedFieldArrayLength counted as 10 too.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AdStrategyItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is not followed by a tag of its own.
                    newArray[i] = new AdStrategyItem();
                    input.readMessage(newArray[i]);
                    // The grown array replaces the field, so the shared empty array from
                    // getCachedItems is never written into.
                    strategies = newArray;
                    break;
                }
                case 18: {
                    // Same run-and-append scheme as field 1, for AdConfigItem entries under tag
                    // 18, field 2 length-delimited.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = adConfigs == null ? 0 : adConfigs.length;
                    AdConfigItem[] newArray = new AdConfigItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(adConfigs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AdConfigItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is not followed by a tag of its own.
                    newArray[i] = new AdConfigItem();
                    input.readMessage(newArray[i]);
                    adConfigs = newArray;
                    break;
                }
                // Tags 24 to 160 are field numbers 3 to 20 times 8; only 82 and 130 add wire type
                // 2 for the two strings, and the rest are varints.
                case 24: {
                    // A value that repeats in the input overwrites the earlier one, as for every
                    // non-repeated field here.
                    initServerTime = input.readInt64();
                    break;
                }
                case 32: {
                    scEnabled = input.readInt32();
                    break;
                }
                case 40: {
                    boostCharging = input.readBool();
                    break;
                }
                case 48: {
                    keyguardEnabled = input.readInt32();
                    break;
                }
                case 56: {
                    cacheState = input.readInt32();
                    break;
                }
                case 64: {
                    apkClean = input.readInt32();
                    break;
                }
                case 72: {
                    versionState = input.readInt32();
                    break;
                }
                case 82: {
                    topVersion = input.readString();
                    break;
                }
                case 88: {
                    settingVersionTips = input.readInt32();
                    break;
                }
                case 96: {
                    mainVersionTips = input.readInt32();
                    break;
                }
                case 104: {
                    isoutState = input.readInt32();
                    break;
                }
                case 112: {
                    isobfState = input.readInt32();
                    break;
                }
                case 120: {
                    unlockState = input.readInt32();
                    break;
                }
                // Field 16 and above need a two-byte tag varint on the wire; the switch still
                // compares the decoded int.
                case 130: {
                    aognPackages = input.readString();
                    break;
                }
                case 136: {
                    lock2State = input.readInt32();
                    break;
                }
                case 144: {
                    apvcState = input.readInt32();
                    break;
                }
                case 152: {
                    apalState = input.readInt32();
                    break;
                }
                case 160: {
                    extraState = input.readInt32();
                    break;
                }
                default: {
                    // Unknown fields, and known numbers with an unexpected wire type, are skipped;
                    // false comes from an end-group tag and stops parsing, keeping the fields read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must mirror writeTo field by field: computeMessageSize adds tag, length prefix and the
        // element's own size, and that size is what writeMessage uses as each element's length
        // prefix.
        if (strategies != null && strategies.length > 0) {
            for (int i = 0; i < strategies.length; i++) {
                AdStrategyItem element = strategies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (adConfigs != null && adConfigs.length > 0) {
            for (int i = 0; i < adConfigs.length; i++) {
                AdConfigItem element = adConfigs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (initServerTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, initServerTime);
        }
        if (scEnabled != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, scEnabled);
        }
        if (boostCharging) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, boostCharging);
        }
        if (keyguardEnabled != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, keyguardEnabled);
        }
        if (cacheState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, cacheState);
        }
        if (apkClean != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, apkClean);
        }
        if (versionState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, versionState);
        }
        // Strings are sized by their UTF-8 byte length, not their char count.
        if (!topVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, topVersion);
        }
        if (settingVersionTips != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, settingVersionTips);
        }
        if (mainVersionTips != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, mainVersionTips);
        }
        if (isoutState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, isoutState);
        }
        if (isobfState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, isobfState);
        }
        if (unlockState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, unlockState);
        }
        if (!aognPackages.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, aognPackages);
        }
        if (lock2State != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, lock2State);
        }
        if (apvcState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, apvcState);
        }
        if (apalState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, apalState);
        }
        if (extraState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, extraState);
        }
        return size;
    }

    public ConfigResponse clear() {
        // Both repeated fields start as the shared empty arrays, so a fresh or cleared response
        // never holds null arrays and allocates nothing for them.
        strategies = AdStrategyItem.getCachedItems();
        adConfigs = AdConfigItem.getCachedItems();
        initServerTime = 0;
        scEnabled = 0;
        boostCharging = false;
        keyguardEnabled = 0;
        cacheState = 0;
        apkClean = 0;
        versionState = 0;
        topVersion = "";
        settingVersionTips = 0;
        mainVersionTips = 0;
        isoutState = 0;
        isobfState = 0;
        unlockState = 0;
        aognPackages = "";
        lock2State = 0;
        apvcState = 0;
        apalState = 0;
        extraState = 0;
        // -1 marks the cached size stale so getSerializedSize recomputes it.
        cachedSize = -1;
        return this;
    }
}
