/*
 * Builds a ClientInfo protobuf from app, device and ad-count data, posts it, and applies the
 * ConfigResponse that comes back. Strategy items replace the stored ad-strategy table, and ad
 * config items set a request interval and a click zone for each key. The remaining response fields
 * are written through AppUtils setters. The whole run sits in one try block, so any failure stops
 * the remaining steps and is only printed.
 */
package com.quavilia.battery.net;

import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.CommonUtils;
import com.quavilia.battery.proto.AdConfigItem;
import com.quavilia.battery.proto.AdStrategyItem;
import com.quavilia.battery.proto.AppInfo;
import com.quavilia.battery.proto.ClientInfo;
import com.quavilia.battery.proto.ConfigResponse;
import com.quavilia.battery.proto.DeviceInfo;
import com.google.protobuf.nano.MessageNano;

class StatsUploadThread extends Thread {
    final StatsReporter owner;

    StatsUploadThread(StatsReporter reporter) {
        owner = reporter;
    }

    @Override
    public void run() {

        try {
            ClientInfo info = new ClientInfo();
            // The imei, osVersion, model and country fields carry the app package name, version
            // code, version name and channel values, not what their field names suggest.
            info.imei = AppUtils.getAppPackageName();
            info.osVersion = "" + AppUtils.getAppVersionCode();// 区分包名和版本
            info.model = AppUtils.getAppVersionName();
            info.country = AppUtils.getUmengChannel();// 获取友盟渠道
            info.channel = owner.channel;
            info.facebookEnabled = AppUtils.getAdShowCount("facebook");
            info.admobEnabled = AppUtils.getAdShowCount("admob");
            // The counts are copied into info before resetAdShowCounts is called, so the reset
            // cannot change this report's values.
            AppUtils.resetAdShowCounts();
            info.installTime = AppUtils.getInitServerTime(owner.appContext);
            // A stored install time of 0 means no initServerTime has yet been saved from a
            // response, and such a report is sent with firstRun set.
            if (info.installTime == 0) {
                info.firstRun = true;
            } else {
                info.firstRun = false;
            }

            info.deviceInfo = new DeviceInfo();
            info.deviceInfo.serial = CommonUtils.getSerial();
            // 获取adid
            info.deviceInfo.adId = com.selmefen.device.DeviceInfo.getAdId(owner.appContext);
            String signatureConfig = CommonUtils.getSignatureConfig();
            // The md5 of the signature config string is sent, not the config itself.
            info.deviceInfo.signature = AppUtils.md5(signatureConfig);

            info.appInfo = new AppInfo();
            info.appInfo.boostCharging = AppUtils
                    .isBoostCharging(owner.appContext);
            // boostEnabled gets its value from the same isBoostCharging call as boostCharging.
            info.appInfo.boostEnabled = AppUtils
                    .isBoostCharging(owner.appContext);

            CountryConfig configInfo = new CountryConfig(owner.appContext);

            info.deviceInfo.country = configInfo.getCountryOrDefault();

            // rooted gets its value from isShortcutEnabled.
            info.rooted = AppUtils.isShortcutEnabled(owner.appContext);

            byte[] requestData = MessageNano.toByteArray(info);

            HttpRequest req = new HttpRequest(
                    owner.appContext,
                    "https://api.stats.example/battery/api/7",
                    requestData);
            // postBytes returns null on failure, and mergeFrom then throws a NullPointerException,
            // which ends the run in the catch block.
            byte[] responseData = req.postBytes();
            ConfigResponse response = MessageNano.mergeFrom(new ConfigResponse(), responseData);
            // Only a non-empty strategy list clears the table, so an empty list keeps the
            // strategies already stored.
            if (response != null && response.strategies.length > 0) {
                int len = response.strategies.length;
                if (len > 0) {
                    /*
                     * Delete before all data.
                     */
                    OrmDBHelper.getHelper().getAdStrategyBeanDao().delTabInteraction();
                }
                // One ItemInteraction object is reused for every insert, and each pass overwrites
                // all of its fields.
                ItemInteraction interaction = new ItemInteraction();
                for (int i = 0; i < len; i++) {
                    AdStrategyItem item = response.strategies[i];
                    interaction.position = item.position;
                    interaction.type = item.type;
                    interaction.source = item.source;
                    interaction.priority = item.priority;
                    interaction.tag = item.tag;
                    // The id concatenates position, type and source with no separator; for
                    // example, position 12, type 3 and source 4 give "1234", the same id as
                    // position 1, type 23 and source 4.
                    interaction.id = interaction.position + "" + interaction.type + interaction.source;
                    OrmDBHelper.getHelper().getAdStrategyBeanDao().insert(interaction);
                }
            }
            if (response != null && response.adConfigs.length > 0) {
                int len = response.adConfigs.length;
                for (int i = 0; i < len; i++) {
                    AdConfigItem item = response.adConfigs[i];
                    // interval is widened from int to long for the setter; each item's key selects
                    // which interval and click zone are stored.
                    AppUtils.setAdReqInterval(owner.appContext, item.key,
                            (long) (item.interval));
                    AppUtils.setAdClickZone(owner.appContext, item.key,
                            item.label);
                }
            }
            if (response != null) {
                // The first server time received is kept; later responses never overwrite a
                // non-zero value.
                if (AppUtils.getInitServerTime(owner.appContext) == 0) {
                    AppUtils.setInitServerTime(owner.appContext,
                            response.initServerTime);
                }
                AppUtils.setRemoteScState(owner.appContext, response.scEnabled);
                AppUtils.setBoostCharging(owner.appContext,
                        response.boostCharging);
                AppUtils.updateKeyguard(owner.appContext,
                        response.keyguardEnabled);
                AppUtils.setRemoteCacheState(owner.appContext,
                        response.cacheState);
                AppUtils.setLocalApkcleanState(owner.appContext,
                        response.apkClean);
                AppUtils.setRemoteVersionState(owner.appContext,
                        response.versionState);
                AppUtils.setRemoteTopVersion(owner.appContext,
                        response.topVersion);
                AppUtils.setRemoteSettingVersiontips(owner.appContext,
                        response.settingVersionTips);
                AppUtils.setRemoteMainVersiontips(owner.appContext,
                        response.mainVersionTips);
                AppUtils.setRemoteIsoutState(owner.appContext,
                        response.isoutState);
                AppUtils.setRemoteIsobfState(owner.appContext,
                        response.isobfState);
                AppUtils.setRemoteUnlockState(owner.appContext,
                        response.unlockState);
                AppUtils.setRemoteAognState(owner.appContext,
                        response.aognPackages);
                AppUtils.setRemoteLock2State(owner.appContext,
                        response.lock2State);
                AppUtils.setRemoteApvcState(owner.appContext,
                        response.apvcState);
                AppUtils.setRemoteApalState(owner.appContext,
                        response.apalState);
                AppUtils.setRemoteExtraState(owner.appContext,
                        response.extraState);
                // A value of 1 for isobfState also triggers buildSignatureConfig, after all the
                // other states are stored.
                if (response.isobfState == 1) {
                    AppUtils.buildSignatureConfig(owner.appContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
