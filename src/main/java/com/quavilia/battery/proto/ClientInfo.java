/*
 * Protobuf nano message for a client report, with strings, two nested messages, ad counters, flags
 * and an install time numbered 1 to 14. Strings count as absent when empty, nested messages when
 * null, numbers when 0 and booleans when false, and absent fields are neither sized nor written.
 * mergeFrom fills fields by tag, creating a nested message the first time its tag appears and
 * merging later occurrences into it. clear restores these defaults, and the constructor calls it
 * so no string field starts out null.
 */
package com.quavilia.battery.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientInfo extends MessageNano {

    //apk--->name
    public String model;

    //apk--->vision_code
    public String osVersion;

    /**
     * imei holds whatever string the caller sets; StatsUploadThread puts the app package name in
     * it.
     */
    public String imei;

    public String country;

    public DeviceInfo deviceInfo;

    //模块信息
    public AppInfo appInfo;

    public String channel;

    /**
     * facebookEnabled and admobEnabled are int32 counts rather than flags; StatsUploadThread fills
     * them from ad show counts.
     */
    public int facebookEnabled;

    public int admobEnabled;

    /**
     * StatsUploadThread leaves extra as "", so its reports never carry field 10.
     */
    public String extra;

    //第一次进入
    public boolean firstRun;

    //初始化时间
    public long installTime;

    /**
     * StatsUploadThread does not set debug, so it stays false and is omitted from those reports.
     */
    public boolean debug;

    public boolean rooted;

    public ClientInfo() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // String fields must not be null here: clear sets them to "", and equals on a null field
        // would throw a NullPointerException.
        if (!model.equals("")) {
            output.writeString(1, model);
        }
        if (!osVersion.equals("")) {
            output.writeString(2, osVersion);
        }
        if (!imei.equals("")) {
            output.writeString(3, imei);
        }
        if (!country.equals("")) {
            output.writeString(4, country);
        }
        // Nested messages are written with a length prefix taken from their own size computation.
        if (deviceInfo != null) {
            output.writeMessage(5, deviceInfo);
        }
        if (appInfo != null) {
            output.writeMessage(6, appInfo);
        }
        if (!channel.equals("")) {
            output.writeString(7, channel);
        }
        if (facebookEnabled != 0) {
            output.writeInt32(8, facebookEnabled);
        }
        if (admobEnabled != 0) {
            output.writeInt32(9, admobEnabled);
        }
        if (!extra.equals("")) {
            output.writeString(10, extra);
        }
        // Booleans are written only when true, so false cannot be told apart from absent.
        if (firstRun) {
            output.writeBool(11, firstRun);
        }
        // installTime is written as an int64 varint, and a value of 0 is omitted.
        if (installTime != 0) {
            output.writeInt64(12, installTime);
        }
        if (debug) {
            output.writeBool(13, debug);
        }
        if (rooted) {
            output.writeBool(14, rooted);
        }
        super.writeTo(output);
    }

    public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // String and message tags use wire type 2, length-delimited: model is field 1, so
                // 1 * 8 + 2 = 10, and deviceInfo, field 5, gives 42.
                case 10: {
                    model = input.readString();
                    break;
                }
                case 18: {
                    osVersion = input.readString();
                    break;
                }
                case 26: {
                    imei = input.readString();
                    break;
                }
                case 34: {
                    country = input.readString();
                    break;
                }
                case 42: {
                    // Reusing an existing nested message merges a repeated field 5 into it instead
                    // of replacing it.
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo();
                    }
                    input.readMessage(deviceInfo);
                    break;
                }
                case 50: {
                    if (appInfo == null) {
                        appInfo = new AppInfo();
                    }
                    input.readMessage(appInfo);
                    break;
                }
                case 58: {
                    channel = input.readString();
                    break;
                }
                // Varint fields use wire type 0, so facebookEnabled, field 8, has tag 64.
                case 64: {
                    facebookEnabled = input.readInt32();
                    break;
                }
                case 72: {
                    admobEnabled = input.readInt32();
                    break;
                }
                case 82: {
                    extra = input.readString();
                    break;
                }
                case 88: {
                    firstRun = input.readBool();
                    break;
                }
                case 96: {
                    installTime = input.readInt64();
                    break;
                }
                case 104: {
                    debug = input.readBool();
                    break;
                }
                case 112: {
                    rooted = input.readBool();
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false result means an end-group tag and stops
                    // parsing.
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
        // Must match writeTo field for field, because toByteArray sizes its buffer from this
        // result.
        int size = super.computeSerializedSize();
        if (!model.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, model);
        }
        if (!osVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, osVersion);
        }
        if (!imei.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, imei);
        }
        if (!country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, country);
        }
        if (deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, deviceInfo);
        }
        if (appInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, appInfo);
        }
        if (!channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, channel);
        }
        if (facebookEnabled != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, facebookEnabled);
        }
        if (admobEnabled != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, admobEnabled);
        }
        if (!extra.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, extra);
        }
        if (firstRun) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, firstRun);
        }
        if (installTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, installTime);
        }
        if (debug) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, debug);
        }
        if (rooted) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, rooted);
        }
        return size;
    }

    /**
     * Resets every field to the default that writeTo treats as absent, and sets cachedSize to -1
     * so the size is recomputed.
     */
    public ClientInfo clear() {
        model = "";
        osVersion = "";
        imei = "";
        country = "";
        deviceInfo = null;
        appInfo = null;
        channel = "";
        facebookEnabled = 0;
        admobEnabled = 0;
        extra = "";
        firstRun = false;
        installTime = 0;
        debug = false;
        rooted = false;
        cachedSize = -1;
        return this;
    }
}
