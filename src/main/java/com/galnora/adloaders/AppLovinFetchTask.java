package com.galnora.adloaders;

import com.galnora.ads.net.HttpDownloader;

/**
 * Downloads the ad reply and reports the outcome: a parsed result becomes the loader's only item
 * before onLoaded, while an empty or unparsable reply calls onFailed. It runs on the thread
 * started by AppLovinAd.setListener, so both callbacks fire on that thread.
 */
class AppLovinFetchTask implements Runnable {
    final AppLovinAd loader;
    private final String url;
    private final AdCallback listener;

    AppLovinFetchTask(AppLovinAd loader, String url, AdCallback listener) {
        this.loader = loader;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Cleared first, so a failed or empty download never reports an earlier ad.
        loader.adData = null;
        byte[] binary = HttpDownloader.download(url);
        if (binary != null && binary.length > 0) {
            loader.adData = AppLovinAd.parseXml(new String(binary));
        }
        if (loader.adData == null) {
            listener.onFailed("applovin load error");
        } else {
            // The item must be set before onLoaded, because advance counts items right after it.
            loader.setItem(loader.adData);
            listener.onLoaded();
        }
    }
}
