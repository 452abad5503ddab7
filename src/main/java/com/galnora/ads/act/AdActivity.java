package com.galnora.ads.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.BaseAd;
import com.galnora.adloaders.InterstitialAd2;
import com.quavilia.battery.R;
import com.selmefen.AdCacheService;

/**
 * Full-screen interstitial that InterstitialAd2 starts when it is shown without a container. The
 * extras name the ad type (key_position) and the loader (key_source, key_type); the loaded ad is
 * taken from that type's manager, else from the interstitial that loaded last. With no loaded ad
 * the activity closes at once. Leaving the activity (close control or back) destroys the ad, which
 * reports onClosed to the manager's clicked listener, so the screen behind can move on.
 */
public class AdActivity extends Activity {
    private BaseAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        findViewById(R.id.ad_activity_close).setOnClickListener(new AdCloseListener(this));

        int position = getIntent().getIntExtra("key_position", 0);
        int source = getIntent().getIntExtra("key_source", 0);
        int type = getIntent().getIntExtra("key_type", 0);
        ad = findAd(position, source, type);
        if (ad == null) {
            finish();
            return;
        }
        ad.showAt((ViewGroup) findViewById(R.id.ad_activity_container), 0);
    }

    private static BaseAd findAd(int position, int source, int type) {
        AdSequenceManager manager = AdCacheService.getAd(position);
        BaseAd item;
        for (int i = 0; (item = manager.getAdAt(i)) != null; i++) {
            if (item.getSource() == source && item.getType() == type && item.isSuccess()) {
                return item;
            }
        }
        item = InterstitialAd2.currentAd;
        if (item != null && item.isSuccess() && !item.getItems().isEmpty()) {
            return item;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing()) {
            ad.destroy();
        }
    }
}
