// Stand-in for the ZenmeFen native-ad SDK's NativeErrorCode (MoPub's NativeErrorCode): why a
// native load failed.
package com.zenmefen.nativeads;

public enum NativeErrorCode {
    /** No url to request (no failover left). */
    INVALID_REQUEST_URL,
    /** No registered renderer supports the loaded ad. */
    NATIVE_RENDERER_CONFIGURATION_ERROR,
    /** The request failed for another reason. */
    UNSPECIFIED
}
