package com.galnora.adloaders;

import com.galnora.ads.net.HttpDownloader;

/**
 * Sends an ad's impression ping on a worker thread; the answer is not used.
 */
class ImpressionTask implements Runnable {
    private final String url;

    ImpressionTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        HttpDownloader.download(url);
    }
}
