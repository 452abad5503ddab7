package com.quavilia.battery.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the saver's lists: an AdCountItem header as its value, then the ValueHolder rows.
 */
public class DefaultValueList extends ValueHolder {
    public List<Object> items = new ArrayList<Object>();

    public DefaultValueList() {
    }

    /**
     * An AdCountItem becomes the header; anything else is appended as a row.
     */
    public void addItem(Object item) {
        if (item instanceof AdCountItem) {
            setValue(item);
        } else {
            items.add(item);
        }
    }

    /**
     * The rows, without the header.
     */
    public List<Object> getItems() {
        return items;
    }
}
