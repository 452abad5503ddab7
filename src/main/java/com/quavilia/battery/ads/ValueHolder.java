package com.quavilia.battery.ads;

/**
 * One entry of the saver's sectioned lists, holding an AdListItem (or, for a DefaultValueList,
 * the section's AdCountItem header).
 */
public class ValueHolder {
    private Object value;

    public ValueHolder() {
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
