/*
 * Carries two booleans as protobuf fields 1 and 2, writing each only when true and reading them
 * back with mergeFrom; computeSerializedSize mirrors writeTo so the cached size matches the
 * written bytes.
 */
package com.quavilia.battery.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * App part of ClientInfo (tag 6): the boost-charging switch.
 */
public final class AppInfo extends MessageNano {

    // 1: boost charging on
    public boolean boostCharging;

    // 2: boost charging on (sent twice)
    public boolean boostEnabled;

    public AppInfo() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // false is the default and is omitted, so a reader sees false both for an absent field and
        // for a false one.
        if (boostCharging) {
            output.writeBool(1, boostCharging);
        }
        if (boostEnabled) {
            output.writeBool(2, boostEnabled);
        }
        super.writeTo(output);
    }

    public AppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 8 and 16 are fields 1 and 2 with the varint wire type; readBool treats any nonzero
            // varint as true.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    boostCharging = input.readBool();
                    break;
                }
                case 16: {
                    boostEnabled = input.readBool();
                    break;
                }
                default: {
                    // Unknown fields are skipped; false means an end-group tag, which ends this
                    // message.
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
        if (boostCharging) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, boostCharging);
        }
        if (boostEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, boostEnabled);
        }
        return size;
    }

    public AppInfo clear() {
        boostCharging = false;
        boostEnabled = false;
        // -1 forces the size to be recomputed after a reset.
        cachedSize = -1;
        return this;
    }
}
