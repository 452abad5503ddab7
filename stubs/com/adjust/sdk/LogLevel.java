// Stand-in for Adjust's LogLevel (adjust-android): the SDK's log levels (the one the app uses).
package com.adjust.sdk;

public enum LogLevel {
    ERROR
}
