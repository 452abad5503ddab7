package com.galnora.adloaders;

import android.view.View;
import android.view.ViewGroup;

/**
 * binds real view to an ad item
 */
public interface AdViewHolder<T> {
    /**
     * create view,then add to container
     */
     View createView(ViewGroup adContainer);

    /**
     * bind ad to view
     */
     View bind(T item);
}
