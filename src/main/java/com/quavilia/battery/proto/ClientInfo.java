package com.quavilia.battery.proto;

import com.google.a.a.b;
import com.google.a.a.f;
import com.google.a.a.h;

public final class ClientInfo extends f {

    //apk--->name
    public String model;

    //apk--->vision_code
    public String osVersion;

    public String imei;

    public String country;

    public DeviceInfo deviceInfo;

    //模块信息
    public AppInfo appInfo;

    public String channel;

    public int facebookEnabled;

    public int admobEnabled;

    public String extra;

    //第一次进入
    public boolean firstRun;

    //初始化时间
    public long installTime;

    public boolean debug;

    public boolean rooted;

    public ClientInfo() {
        clear();
    }

    @Override
    public f a(com.google.a.a.a_2 input) {
        return mergeFrom(input);
    }

    @Override
    public void a(b output) throws com.google.a.a.c {
        if (!model.equals("")) {
            output.a(1, model);
        }
        if (!osVersion.equals("")) {
            output.a(2, osVersion);
        }
        if (!imei.equals("")) {
            output.a(3, imei);
        }
        if (!country.equals("")) {
            output.a(4, country);
        }
        if (deviceInfo != null) {
            output.a(5, deviceInfo);
        }
        if (appInfo != null) {
            output.a(6, appInfo);
        }
        if (!channel.equals("")) {
            output.a(7, channel);
        }
        if (facebookEnabled != 0) {
            output.a(8, facebookEnabled);
        }
        if (admobEnabled != 0) {
            output.a(9, admobEnabled);
        }
        if (!extra.equals("")) {
            output.a(10, extra);
        }
        if (firstRun) {
            output.a(11, firstRun);
        }
        if (installTime != 0) {
            output.a(12, installTime);
        }
        if (debug) {
            output.a(13, debug);
        }
        if (rooted) {
            output.a(14, rooted);
        }
        super.a(output);
    }

    public ClientInfo mergeFrom(com.google.a.a.a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    model = input.f();
                    break;
                }
                case 18: {
                    osVersion = input.f();
                    break;
                }
                case 26: {
                    imei = input.f();
                    break;
                }
                case 34: {
                    country = input.f();
                    break;
                }
                case 42: {
                    if (deviceInfo == null) {
                        deviceInfo = new DeviceInfo();
                    }
                    input.a(deviceInfo);
                    break;
                }
                case 50: {
                    if (appInfo == null) {
                        appInfo = new AppInfo();
                    }
                    input.a(appInfo);
                    break;
                }
                case 58: {
                    channel = input.f();
                    break;
                }
                case 64: {
                    facebookEnabled = input.d();
                    break;
                }
                case 72: {
                    admobEnabled = input.d();
                    break;
                }
                case 82: {
                    extra = input.f();
                    break;
                }
                case 88: {
                    firstRun = input.e();
                    break;
                }
                case 96: {
                    installTime = input.c();
                    break;
                }
                case 104: {
                    debug = input.e();
                    break;
                }
                case 112: {
                    rooted = input.e();
                    break;
                }
                default: {
                    if (!h.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int c() {
        int size = super.c();
        if (!model.equals("")) {
            size += b.b(1, model);
        }
        if (!osVersion.equals("")) {
            size += b.b(2, osVersion);
        }
        if (!imei.equals("")) {
            size += b.b(3, imei);
        }
        if (!country.equals("")) {
            size += b.b(4, country);
        }
        if (deviceInfo != null) {
            size += b.b(5, deviceInfo);
        }
        if (appInfo != null) {
            size += b.b(6, appInfo);
        }
        if (!channel.equals("")) {
            size += b.b(7, channel);
        }
        if (facebookEnabled != 0) {
            size += b.b(8, facebookEnabled);
        }
        if (admobEnabled != 0) {
            size += b.b(9, admobEnabled);
        }
        if (!extra.equals("")) {
            size += b.b(10, extra);
        }
        if (firstRun) {
            size += b.b(11, firstRun);
        }
        if (installTime != 0) {
            size += b.b(12, installTime);
        }
        if (debug) {
            size += b.b(13, debug);
        }
        if (rooted) {
            size += b.b(14, rooted);
        }
        return size;
    }

    public ClientInfo clear() {
        model = "";
        osVersion = "";
        imei = "";
        country = "";
        deviceInfo = null;
        appInfo = null;
        channel = "";
        facebookEnabled = 0;
        admobEnabled = 0;
        extra = "";
        firstRun = false;
        installTime = 0;
        debug = false;
        rooted = false;
        a = -1;
        return this;
    }
}
