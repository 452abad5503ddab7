/*
 * Two static lookups that classify integer ad types by fixed switch tables.
 */
package com.selmefen;

public class AdTypes {
    /**
     * Only types 3 and 5 return false; every other value, unknown ones included, returns true.
     */
    public static boolean isCacheable(int adType) {
        switch (adType) {
            case 3:
            case 5:
                return false;
            default:
                return true;
        }
    }

    public static boolean isSplashType(int adType) {
        switch (adType) {
            case 6:case 8:case 9:
                return true;
            default:
                return false;
        }
    }
}
