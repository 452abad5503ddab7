/*
 * Holds four string fields, numbered 1 to 4, and maps them to and from protobuf wire format. An
 * empty string is neither written nor counted, so writeTo and computeSerializedSize agree and a
 * reader gets "" back for it. mergeFrom keeps the last value read for each field, and clear, run
 * by the constructor, sets every field to "".
 */
package com.quavilia.battery.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Device part of ClientInfo (tag 5). Every string must be non-null before the message is written.
 */
public final class DeviceInfo extends MessageNano {

    // 1: device serial
    public String serial;

    // 2: advertising id
    public String adId;

    // 3: md5 of the app's signature config
    public String signature;

    // 4: country code
    public String country;

    public DeviceInfo() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Strings go out as length-prefixed UTF-8; a DeviceInfo whose strings are all empty writes
        // no bytes at all.
        if (!serial.equals("")) {
            output.writeString(1, serial);
        }
        if (!adId.equals("")) {
            output.writeString(2, adId);
        }
        if (!signature.equals("")) {
            output.writeString(3, signature);
        }
        if (!country.equals("")) {
            output.writeString(4, country);
        }
        super.writeTo(output);
    }

    public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    serial = input.readString();
                    break;
                }
                case 18: {
                    adId = input.readString();
                    break;
                }
                case 26: {
                    signature = input.readString();
                    break;
                }
                case 34: {
                    country = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped; false, from an end-group tag, ends the message
                    // with the fields read so far.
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
        // Sizes follow the same non-empty checks as writeTo, since the cached size becomes this
        // message's length prefix when it is written nested in another message.
        if (!serial.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, serial);
        }
        if (!adId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, adId);
        }
        if (!signature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, signature);
        }
        if (!country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, country);
        }
        return size;
    }

    public DeviceInfo clear() {
        serial = "";
        adId = "";
        signature = "";
        country = "";
        // -1 makes getSerializedSize recompute after the reset.
        cachedSize = -1;
        return this;
    }
}
