/*
 * Holds one ad-strategy entry of five fields and converts it to and from protobuf wire format
 * through the nano runtime. writeTo and computeSerializedSize skip the same zero and empty values,
 * so the size the runtime caches in cachedSize matches the bytes written. mergeFrom reads tags
 * until the input ends, and clear, run by the constructor, resets every field to those defaults.
 */
package com.quavilia.battery.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One row of the ad strategy the config reply carries; StatsUploadThread stores each as a
 * tab_interaction row. Tags 1-5 in field order.
 */
public final class AdStrategyItem extends MessageNano {

    // 1: ad position (the ad type of AdCacheService)
    public int position;

    // 2: ad format, 3 native, 4 interstitial
    public int type;

    // 3: ad network
    public int source;

    // 4: waterfall order, lowest first
    public int priority;

    // 5: the network's placement id
    public String tag;

    /**
     * Shared zero-length array, created lazily once under the runtime's init lock; volatile so the
     * second, unlocked check sees a fully published array.
     */
    private static volatile AdStrategyItem[] cachedItems;

    /**
     * Returns the same empty array on every call; ConfigResponse.clear can share it because its
     * mergeFrom builds a new array instead of writing into the stored one.
     */
    public static AdStrategyItem[] getCachedItems() {
        if (cachedItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedItems == null) {
                    cachedItems = new AdStrategyItem[0];
                }
            }
        }
        return cachedItems;
    }

    public AdStrategyItem() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are not written, so a reader cannot tell 0 from an absent field; a negative
        // int32 still goes out as a ten-byte varint.
        if (position != 0) {
            output.writeInt32(1, position);
        }
        if (type != 0) {
            output.writeInt32(2, type);
        }
        if (source != 0) {
            output.writeInt32(3, source);
        }
        if (priority != 0) {
            output.writeInt32(4, priority);
        }
        // tag must be non-null here, or equals throws; clear sets it to "" so a new item passes.
        if (!tag.equals("")) {
            output.writeString(5, tag);
        }
        super.writeTo(output);
    }

    public AdStrategyItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Cases are whole wire tags, field number times 8 plus wire type: 8, 16, 24 and 32 are
            // varints for fields 1 to 4, and 42 is 5*8+2, a length-delimited string.
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the message.
                case 0:
                    return this;
                case 8: {
                    position = input.readInt32();
                    break;
                }
                case 16: {
                    type = input.readInt32();
                    break;
                }
                case 24: {
                    source = input.readInt32();
                    break;
                }
                case 32: {
                    priority = input.readInt32();
                    break;
                }
                case 42: {
                    this.tag = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped so extra fields from a sender still parse; false
                    // means an end-group tag, which also ends this message.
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
        if (position != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, position);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, source);
        }
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
        }
        if (!tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, tag);
        }
        return size;
    }

    public AdStrategyItem clear() {
        position = 0;
        type = 0;
        source = 0;
        priority = 0;
        tag = "";
        // -1 marks the cached size stale so the next getSerializedSize recomputes it.
        cachedSize = -1;
        return this;
    }
}
