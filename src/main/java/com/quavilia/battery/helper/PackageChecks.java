/*
 * Two PackageManager queries. One looks for a service in a package that is guarded by the
 * input-method binding permission. The other compares a package's first signature with that of the
 * "android" system package. Each returns false when the package it looks up cannot be found.
 */
package com.quavilia.battery.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;

public class PackageChecks {

    /**
     * 查看package(PackageInfo) 当中, 是否有需要此权限的Service: android.permission.BIND_INPUT_METHOD
     */
    public static boolean hasInputMethodService(Context context, String packageName) {
        boolean flag = false;
        try {
            PackageManager pm = context.getPackageManager();
            //查看该应用信息,获得该应用的Service信息
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES);  //获取
            ServiceInfo[] serviceInfos = packageInfo.services;//获取Service,有一些应用就算集成了输入法,也可能具备不只一个Service
            // services is null when the package declares none, which leaves the result false.
            if (serviceInfos != null) {
                //查找出BIND_INPUT_METHOD这个Service
                for (ServiceInfo service : serviceInfos) {
                    String permission = service.permission; //需要的权限
                    if (permission != null && permission.equals(Manifest.permission.BIND_INPUT_METHOD)) { //如果安装有需要这个权限的就是输入法
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when no service matched or a lookup failed, so the result is false.
        return flag;
    }
    /**
     * Checks whether the package is signed with the same key as the "android" system package.
     */
    public static boolean isSystemSigned(PackageManager pm, PackageInfo packageInfo) {
        boolean flag = false;

        // Info fetched without GET_SIGNATURES has null signatures and is treated as not
        // system-signed.
        if (packageInfo == null || packageInfo.signatures == null) return false;

        try {
            PackageInfo systemPackage = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);
            // Only the first signature on each side is compared, so any further signers are
            // ignored.
            Signature systemSignature = systemPackage.signatures[0];
            if (systemSignature.equals(packageInfo.signatures[0]))
                flag = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return flag;
    }
}
