/*
 * Row contract: bindView inflates a row and keeps its views, then setData fills them from one
 * item.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

interface BaseNewsAdapter$Holder {

    View bindView(Context context, ViewGroup viewGroup);

    void setData(Object data);
}
