// Stand-in for the usage-tracking agent's scenario type (Umeng MobclickAgent.EScenarioType).
package com.analytics.agent;

/** The kind of app the agent reports for; the app uses the normal scenario. */
public enum ScenarioType {
    E_UM_NORMAL
}
