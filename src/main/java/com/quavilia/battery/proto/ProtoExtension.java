/*
 * Declares no members, so a class that implements it gains no methods or behavior.
 */
package com.quavilia.battery.proto;

public interface ProtoExtension {
}
