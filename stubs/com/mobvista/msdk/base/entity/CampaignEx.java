// Stand-in for MobVista's CampaignEx (MobVista SDK internals): a campaign with its click url and
// click mode.
package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private final String clickUrl;
    private final String clickMode;

    public CampaignEx(String unitId, String clickUrl, String clickMode) {
        super(unitId);
        this.clickUrl = clickUrl;
        this.clickMode = clickMode;
    }

    public String getClickURL() {
        return clickUrl;
    }

    public String getClick_mode() {
        return clickMode;
    }
}
