package com.quavilia.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.d.ModeSettingFragment;
import com.quavilia.battery.d.SmartModeFragment;
import com.quavilia.battery.view.ModeChangeListener;

/**
 * Power modes: two tabs over a pager, page 0 the stored modes (ModeSettingFragment) and page 1
 * smart mode (SmartModeFragment). A tapped tab title or a swipe selects the page; the selected
 * title is drawn in tab_text_color2, the other in tab_text_color1. Started from the main screen,
 * from the notification ("from" = "toolbar") and from the smart-mode reminder through the splash
 * ("from" = "mode_switch"); from those two, back returns to MainActivity.
 */
public class PowerModeActivity extends FragmentActivity implements View.OnClickListener {

  TextView[] tabTitles;
  int currentPage = 0;
  /** Optional; told of each page change when set. */
  PowerModePageListener pageListener;
  Fragment firstPageFragment;
  Fragment secondPageFragment;

  private ViewPager viewPager;
  /** Tab taps go through this listener to applyMode. */
  private ModeChangeListener modeListener = new PowerModeCallbackListener(this, this);
  private String fromSource;

  /**
   * Shows page mode: 0 the mode list, 1 smart mode.
   */
  void applyMode(int mode) {
    viewPager.setCurrentItem(mode);
  }

  @Override
  public void onClick(View v) {
    for (int i = 0; i < tabTitles.length; i++) {
      if (v == tabTitles[i]) {
        modeListener.onModeChanged(i);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_power_mode);
    fromSource = getIntent().getStringExtra("from");

    tabTitles = new TextView[] {(TextView) findViewById(R.id.power_mode_tab_modes),
        (TextView) findViewById(R.id.power_mode_tab_smart)};
    for (TextView title : tabTitles) {
      title.setOnClickListener(this);
    }

    // The pager adapter hands out these two; both exist before the pager asks.
    firstPageFragment = new ModeSettingFragment(this);
    secondPageFragment = new SmartModeFragment(this);
    viewPager = (ViewPager) findViewById(R.id.power_mode_pager);
    viewPager.setAdapter(new PowerModePagerAdapter(this, this, getSupportFragmentManager()));
    viewPager.setOnPageChangeListener(new PowerModePageChangeListener(this, this));
  }

  @Override
  public void onBackPressed() {
    if ("toolbar".equals(fromSource) || "mode_switch".equals(fromSource)) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Analytics.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Analytics.onPause(this);
  }
}
