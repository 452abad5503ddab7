/*
 * Shows a prompt in a translucent full-screen Dialog after an app is installed or removed, built
 * from the packagename, isinstall and appname extras. onCreate reads the extras, builds the Dialog
 * with the confirm view and preloads ad slot 8, which onDestroy releases. On confirm, the activity
 * either opens APKCleanFinishActivity or, when the remote state is not 0, swaps the same Dialog's
 * content to a result view with an ad. Dismissing either view ends in onBackPressed through the
 * dismiss listeners, which finishes the activity.
 */
package com.quavilia.battery.appclean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmefen.AdCacheService;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class AppCleanActivity extends Activity implements View.OnClickListener {

    private View dialogView = null;
    private View resultView = null;
    private String packageName = null;
    /**
     * Holds "1" when the package was installed and "0" when it was removed. Only "1" is checked,
     * so any other value gets the removal wording in the confirm view.
     */
    private String isInstalled = null;
    private String appName = null;
    /**
     * One Dialog serves both views; showConfirmDialog and showResultDialog only replace its
     * content and dismiss listener.
     */
    private Dialog dialog;
    private FrameLayout adContainer;
    /**
     * Ad request timeout in milliseconds, set in onCreate.
     */
    private long timeout;

    /**
     * Supplies the country value sent with each analytics event.
     */
    private CountryConfig helper;


    private void loadAd() {
        AdCacheService.preload(8);
    }

    /**
     * With remote state 0 the result view is skipped: the entry event is logged, the finish screen
     * opens and this activity closes, and the dismiss also runs ConfirmDismissListener. Any other
     * state keeps the Dialog open and shows the result view in it.
     */
    private void onConfirm() {
        int state = AppUtils.getRemoteIsoutState(this);
        if (state == 0) {
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("country", helper.getCountryOrDefault());
            Analytics.logEvent(this, "entry_appclean_activity_count", hashMap);
            startActivity(new Intent(this, APKCleanFinishActivity.class));
            dialog.dismiss();
            finish();
        } else {
            showResultDialog();
        }
    }

    /**
     * Builds the message as prefix, space, name, space, suffix, using the app name when known and
     * the package name otherwise. The suffix differs between install and removal, and the name
     * with its leading space is drawn blue.
     */
    private void showConfirmDialog() {
        dialogView = LayoutInflater.from(this).inflate(R.layout.globalclear_ui, null);
        if (dialogView == null) {
            return;
        }
        TextView tv = (TextView) dialogView.findViewById(R.id.clear_dialog_message);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        TextView ok = (TextView) dialogView.findViewById(R.id.dialog_ok);


        // Install wording uses the third message suffix; removal wording uses the fourth.
        if ("1".equals(isInstalled)) {
            if (appName != null) {
                String prefix = getString(R.string.global_clear_messagefirst);
                String suffix = getString(R.string.global_clear_messagethird);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(appName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                // The span starts at the space after the prefix and covers the name.
                // Example: a 5-char prefix and the name "Foo" give span 5..9, which is "
                // Foo".
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), len, len + appName.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            } else {
                String prefix = getString(R.string.global_clear_messagefirst);
                String suffix = getString(R.string.global_clear_messagethird);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(packageName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                // SPAN_EXCLUSIVE_INCLUSIVE extends the color to text inserted at the span's end,
                // but not at its start.
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), len, len + packageName.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            }
        } else {
            if (appName != null) {
                String prefix = getString(R.string.global_clear_messagefirst);
                String suffix = getString(R.string.global_clear_messagefourth);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(appName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), len, len + appName.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            } else {

                String prefix = getString(R.string.global_clear_messagefirst);
                String suffix = getString(R.string.global_clear_messagefourth);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(packageName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), len, len + 1 + packageName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            }
        }
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog.setContentView(dialogView);

        dialog.getWindow().setWindowAnimations(R.style.AlertDialogStyle);
        dialog.show();
        // The width is set on the shown window's attributes: 290 dp converted by dpToPx.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dpToPx(290);
        dialog.getWindow().setAttributes(lp);
        // Outside taps cannot close the prompt, so it closes only through its buttons or back.
        dialog.setCanceledOnTouchOutside(false);
        // Set after show, this listener sends any later dismissal, including the OK path's, to
        // onBackPressed.
        dialog.setOnDismissListener(new ConfirmDismissListener(this));

    }

    /**
     * Reuses the existing Dialog and the result view's ad_view frame. Install and removal both use
     * the uninstall message strings, so only the displayed name varies. It logs the same entry
     * event as onConfirm's direct path.
     */
    private void showResultDialog() {
        resultView = LayoutInflater.from(this).inflate(R.layout.globalclearcache_ui, null);
        adContainer = (FrameLayout) resultView.findViewById(R.id.ad_view);
        TextView tv = (TextView) resultView.findViewById(R.id.clear_result_message);
        TextView ok = (TextView) resultView.findViewById(R.id.clear_result_ok);
        // The OK button finishes the activity directly instead of dismissing the Dialog.
        ok.setOnClickListener(new FinishClickListener(this));

        if ("1".equals(isInstalled)) {
            if (appName != null) {

                String prefix = getString(R.string.global_clear_uninstall_messagefirst);
                String suffix = getString(R.string.global_clear_uninstall_messageending);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(appName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), len, len + 1 + appName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            } else {

                String prefix = getString(R.string.global_clear_uninstall_messagefirst);
                String suffix = getString(R.string.global_clear_uninstall_messageending);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(packageName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE),

                        len, len + 1 + packageName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            }
        } else {
            if (appName != null) {
                String prefix = getString(R.string.global_clear_uninstall_messagefirst);
                String suffix = getString(R.string.global_clear_uninstall_messageending);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(appName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE),

                        len, len + 1 + appName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            } else {


                String prefix = getString(R.string.global_clear_uninstall_messagefirst);
                String suffix = getString(R.string.global_clear_uninstall_messageending);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix).append(" ").append(packageName).append(" ").append(suffix);
                SpannableStringBuilder spanText = new SpannableStringBuilder(sb.toString());
                int len = prefix.length();
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE),

                        len, len + 1 + packageName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv.setText(spanText);
            }
        }


        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("country", helper.getCountryOrDefault());
        Analytics.logEvent(this, "entry_appclean_activity_count", hashMap);

        // Unlike the confirm view, this one can be closed by an outside tap and spans the full
        // screen width from AppUtils.getScreenSize. It shows ad slot 8 once it is visible.
        if (resultView != null) {
            dialog.setContentView(resultView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setWindowAnimations(R.style.AlertDialogStyle);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = AppUtils.getScreenSize(this)[0];
            dialog.getWindow().setAttributes(lp);
            AdCacheService.showAd(8, adContainer);
        }

        // Replaces ConfirmDismissListener, so closing the result view also ends in onBackPressed.
        dialog.setOnDismissListener(new ResultDismissListener(this));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 290 dp at density 2.625 gives
     * 761.25 + 0.5 = 761.75, so 761.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * The no-title feature is requested before any content is set, as Dialog requires.
     */
    public void createDialog() {
        dialog = new Dialog(this, R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        showConfirmDialog();
    }

    @Override
    public void onBackPressed() {
        // Drops the view references before finishing; both dismiss listeners also land here.
        dialogView = null;
        resultView = null;
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismissing first runs ConfirmDismissListener, which calls onBackPressed, before the
            // Dialog reference is cleared.
            case R.id.dialog_cancel:
                dialogView = null;
                dialog.dismiss();
                dialog = null;
                finish();
                break;
            case R.id.dialog_ok:
                dialogView = null;
                onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_applock_main);

        Intent intent = getIntent();
        // A missing app name stays null, so the dialogs fall back to the package name.
        packageName = intent.getStringExtra("packagename");
        isInstalled = intent.getStringExtra("isinstall");
        appName = intent.getStringExtra("appname");

        helper = new CountryConfig(this);
        // Defaults to 30 seconds; a positive configured interval in seconds replaces it, so 15
        // becomes 15000 ms.
        timeout = 30000L;
        long timeoutConfig = AppUtils.getAdReqInterval(this, 1);
        if (timeoutConfig > 0) {
            timeout = timeoutConfig * 1000;
        }

        // Needs the extras read above, since the confirm text is built from them.
        createDialog();

        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ad slot 8 that loadAd preloaded.
        AdCacheService.release(8);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
