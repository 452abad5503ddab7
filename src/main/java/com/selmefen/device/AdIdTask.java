/*
 * Background task that fetches the Google Play advertising ID off the main thread and hands it to
 * onPostExecute.
 */
package com.selmefen.device;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdTask extends AsyncTask {//异步操作
    Context context;

    public AdIdTask(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty string when the lookup throws anything, errors included, so subclasses must
     * treat empty as missing.
     */
    protected String fetchAdId(Void... paramVarArgs) {
        String strId = "";
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);

            strId = info.getId();
        } catch (Exception e) {
        } catch (Throwable ex) {
        }
        return strId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchAdId((Void[]) params);
    }
}
