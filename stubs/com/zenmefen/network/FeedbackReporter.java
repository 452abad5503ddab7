// Stand-in for the ZenmeFen native-ad SDK's FeedbackReporter, which sends a report url to the
// SDK's feedback server. That server can't be reached here: the report goes to the log.
package com.zenmefen.network;

import android.content.Context;
import android.util.Log;

public class FeedbackReporter {

    public static void report(String url, Context context) {
        Log.i("FeedbackReporter", url);
    }
}
