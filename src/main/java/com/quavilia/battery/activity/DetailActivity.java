/*
 * Abstract result screen: each subclass supplies a title resource and an ad type, and this class
 * builds the shared detail layout around them. onCreate inflates activity_detail, binds the views,
 * shows the intent's "size" extra and preloads the ad type. onResume shows that ad type in four
 * frames, and onDestroy releases it. The back key, the back text and the close icon all return to
 * MainActivity with CLEAR_TOP and the isFromFinishActivity extra, then finish this screen.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmefen.AdCacheService;
import com.quavilia.battery.R;

public abstract class DetailActivity extends Activity implements
        View.OnClickListener {

    private TextView backButton;
    private TextView sizeText;
    private TextView messageText;
    private ImageView closeIcon;
    private String titleText;
    /**
     * Four ad frames, filled in initViews and handed to showAd together in onResume.
     */
    private FrameLayout[] adFrames = new FrameLayout[4];

    private void showSize(Bundle savedInstanceState) {
        sizeText.setText(getIntent().getStringExtra("size"));
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.detail_title);
        title.setText(getTitleResId());
        sizeText = (TextView) findViewById(R.id.tv_detail_size);
        messageText = (TextView) findViewById(R.id.tv_detail);
        backButton = (TextView) findViewById(R.id.back_button);
        closeIcon = (ImageView) findViewById(R.id.close_icon);
        backButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        adFrames[0] = (FrameLayout) findViewById(R.id.ad_fl_1);
        adFrames[1] = (FrameLayout) findViewById(R.id.ad_fl_2);
        adFrames[2] = (FrameLayout) findViewById(R.id.ad_fl_3);
        adFrames[3] = (FrameLayout) findViewById(R.id.ad_fl_4);

        // Ad types 8 and 9 replace the message with the no-items string. Other types keep the
        // layout's own text.
        if (getAdType() == 8
                || getAdType() == 9) {
            messageText.setText(getString(R.string.detail_no_items));
        }
    }

    private void loadAd() {
        AdCacheService.preload(getAdType());
    }

    public abstract int getTitleResId();

    public abstract int getAdType();

    /** @see android.app.Activity#onBackPressed() */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // By default, super.onBackPressed already finishes this activity. The intent then brings
        // MainActivity forward, and CLEAR_TOP removes any activities stacked above it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromFinishActivity", true);
        startActivity(intent);
        finish();
        return;
    }

    /** @see android.view.View.OnClickListener#onClick(android.view.View) */
    @Override
    public void onClick(View v) {
        // The back text and the close icon both go through onBackPressed, so they share its
        // navigation.
        switch (v.getId()) {
        case R.id.back_button:
        case R.id.close_icon:
            onBackPressed();
            break;
        }
    }

    /** @see android.app.Activity#onCreate(android.os.Bundle) */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        titleText = getString(getTitleResId());
        // initViews must run before showSize, because it assigns the sizeText that showSize writes
        // into.
        initViews();
        showSize(savedInstanceState);
        loadAd();
    }

    /** @see android.app.Activity#onDestroy() */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the preload in onCreate for the same ad type.
        AdCacheService.release(getAdType());
    }

    /** @see android.app.Activity#onResume() */
    @Override
    protected void onResume() {
        super.onResume();
        // Shows the ad on every resume, after onCreate has preloaded that type.
        AdCacheService.showAd(getAdType(), adFrames);
    }

}
