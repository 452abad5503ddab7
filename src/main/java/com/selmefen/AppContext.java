/*
 * Holds the application context that SdkInitializer.init stores, for code without a Context of its
 * own.
 */
package com.selmefen;

import android.content.Context;

public class AppContext {
    public static Context appContext;
}
