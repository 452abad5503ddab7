// Stand-in for the ZenmeFen native-ad SDK's AdRequest.Listener (MoPub's): the result of an ad
// request.
package com.zenmefen.network;

import com.mopub.volley.VolleyError;

public interface AdRequestListener {
    void onAdResponse(AdResponse response);

    void onErrorResponse(VolleyError error);
}
