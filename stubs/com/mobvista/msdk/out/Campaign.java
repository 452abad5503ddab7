// Stand-in for MobVista's Campaign (MobVista SDK): one native ad, made from the request's unit id
// (the unit id as app name, a short description and a call-to-action word; image urls made from
// the unit id, nothing fetched).
package com.mobvista.msdk.out;

public class Campaign {
    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return unitId;
    }

    public String getAppDesc() {
        return "Sponsored";
    }

    public String getAdCall() {
        return "Open";
    }

    public String getIconUrl() {
        return "mobvista://" + unitId + "/icon";
    }

    public String getImageUrl() {
        return "mobvista://" + unitId + "/image";
    }
}
