/*
 * Protobuf nano message for one ad configuration entry, with six int32 fields numbered 1 to 6.
 * writeTo and computeSerializedSize both skip fields equal to 0, so a zero is never sent and reads
 * back as the default. mergeFrom decodes tags until the input ends and skips unknown fields. clear
 * resets every field and the cached size, and the constructor calls it.
 */
package com.quavilia.battery.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdConfigItem extends MessageNano {

    public int code;

    public int kind;

    public int key;//索引

    public int interval;//间隔

    public int label;

    public int weight;

    /**
     * Shared empty array, created once under the library's lazy-init lock with double-checked
     * locking; volatile makes the published array visible to other threads.
     */
    private static volatile AdConfigItem[] cachedItems;

    public static AdConfigItem[] getCachedItems() {
        if (cachedItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedItems == null) {
                    cachedItems = new AdConfigItem[0];
                }
            }
        }
        return cachedItems;
    }

    public AdConfigItem() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (kind != 0) {
            output.writeInt32(2, kind);
        }
        if (key != 0) {
            output.writeInt32(3, key);
        }
        if (interval != 0) {
            output.writeInt32(4, interval);
        }
        if (label != 0) {
            output.writeInt32(5, label);
        }
        if (weight != 0) {
            output.writeInt32(6, weight);
        }
        super.writeTo(output);
    }

    public AdConfigItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus wire type 0 for a varint; for example, key
            // is field 3, so its tag is 3 * 8 + 0 = 24.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 16: {
                    kind = input.readInt32();
                    break;
                }
                case 24: {
                    key = input.readInt32();
                    break;
                }
                case 32: {
                    interval = input.readInt32();
                    break;
                }
                case 40: {
                    label = input.readInt32();
                    break;
                }
                case 48: {
                    weight = input.readInt32();
                    break;
                }
                default: {
                    // parseUnknownField returns false on an end-group tag, and that also ends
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
        // Starts from the base size, which covers what super.writeTo appends, so the checks below
        // must match the ones in writeTo.
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
        }
        if (key != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, key);
        }
        if (interval != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, interval);
        }
        if (label != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, label);
        }
        if (weight != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, weight);
        }
        return size;
    }

    public AdConfigItem clear() {
        code = 0;
        kind = 0;
        key = 0;
        interval = 0;
        label = 0;
        weight = 0;
        // The value -1 marks the cached serialized size as stale, so the next size query
        // recomputes it.
        cachedSize = -1;
        return this;
    }
}
