// Stand-in for Facebook Audience Network's Ad (audience-network-sdk 4.x): any loaded ad.
package com.facebook.ads;

public interface Ad {
}
