// Stand-in for the ZenmeFen native-ad SDK's AdResponse (MoPub's AdResponse): the answer to an ad
// request, made from the request (ad unit id and url). It carries no tracking or failover urls.
package com.zenmefen.network;

public class AdResponse {
    private final String adUnitId;
    private final String requestUrl;

    public AdResponse(String adUnitId, String requestUrl) {
        this.adUnitId = adUnitId;
        this.requestUrl = requestUrl;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getImpressionTrackingUrl() {
        return null;
    }

    public String getClickTrackingUrl() {
        return null;
    }

    /** The url to request when this response's ad can't be used: none. */
    public String getFailoverUrl() {
        return null;
    }
}
