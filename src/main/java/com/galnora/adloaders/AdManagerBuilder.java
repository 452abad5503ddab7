package com.galnora.adloaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Creates an AdSequenceManager with its context, its position, a handler on the main looper and an
 * empty group list, so every posted notification runs on the UI thread; getManager returns it.
 */
public class AdManagerBuilder {
    AdSequenceManager manager = new AdSequenceManager();

    public AdManagerBuilder(Context context, int position) {
        manager.position = position;
        manager.context = context;
        manager.handler = new Handler(Looper.getMainLooper());
        manager.loadedCount = 0;
        manager.adGroups = new ArrayList<>();
    }

    public AdSequenceManager getManager() {
        return manager;
    }

}
