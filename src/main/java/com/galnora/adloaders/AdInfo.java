package com.galnora.adloaders;

/**
 * One native ad as the ad server describes it: image and text parts, the click URL and the
 * tracking URLs. Any part the answer leaves out stays null.
 */
public class AdInfo {
    public String imageUrl;
    public String iconUrl;
    public String videoUrl;
    public String headline;
    public String body;
    public String callToAction;
    public String rating;
    public String clickUrl;
    public String impressionUrl;
    public String completionUrl;
}
