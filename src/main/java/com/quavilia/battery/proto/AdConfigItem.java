package com.quavilia.battery.proto;

import com.google.a.a.b;
import com.google.a.a.d;
import com.google.a.a.f;
import com.google.a.a.h;

public final class AdConfigItem extends f {

    public int code;

    public int kind;

    public int key;//索引

    public int interval;//间隔

    public int label;

    public int weight;

    private static volatile AdConfigItem[] cachedItems;

    public static AdConfigItem[] getCachedItems() {
        if (cachedItems == null) {
            synchronized (d.c) {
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
    public f a(com.google.a.a.a_2 input) {
        return mergeFrom(input);
    }

    @Override
    public void a(b output) throws com.google.a.a.c {
        if (code != 0) {
            output.a(1, code);
        }
        if (kind != 0) {
            output.a(2, kind);
        }
        if (key != 0) {
            output.a(3, key);
        }
        if (interval != 0) {
            output.a(4, interval);
        }
        if (label != 0) {
            output.a(5, label);
        }
        if (weight != 0) {
            output.a(6, weight);
        }
        super.a(output);
    }

    public AdConfigItem mergeFrom(com.google.a.a.a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    code = input.d();
                    break;
                }
                case 16: {
                    kind = input.d();
                    break;
                }
                case 24: {
                    key = input.d();
                    break;
                }
                case 32: {
                    interval = input.d();
                    break;
                }
                case 40: {
                    label = input.d();
                    break;
                }
                case 48: {
                    weight = input.d();
                    break;
                }
                default: {
                    if (!h.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int c() {
        int size = super.c();
        if (code != 0) {
            size += b.b(1, code);
        }
        if (kind != 0) {
            size += b.b(2, kind);
        }
        if (key != 0) {
            size += b.b(3, key);
        }
        if (interval != 0) {
            size += b.b(4, interval);
        }
        if (label != 0) {
            size += b.b(5, label);
        }
        if (weight != 0) {
            size += b.b(6, weight);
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
        a = -1;
        return this;
    }
}
