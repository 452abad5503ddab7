/*
 * Loads a native ad by building a request URL from device details and the ad's interaction tag,
 * then downloading and parsing the XML reply on a new thread through AppLovinFetchTask. parseXml
 * turns the reply into one AdInfo, which becomes the ad's single item, and AppLovinViewHolder
 * displays it. attach must run before setListener, because setListener reads context3 and the tag
 * lookup reads the attached manager.
 */
package com.galnora.adloaders;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;

import org.xmlpull.v1.XmlPullParser;

import com.selmefen.device.DeviceInfo;

public class AppLovinAd extends BaseAd<AdInfo> {
    /**
     * Copied from the manager's context in attach; URL building and click handling read it.
     */
    Context context3;
    private AppLovinViewHolder viewFactory = new AppLovinViewHolder(this);
    /**
     * Kept for AppLovinClickListener, which reports leaving the app through it.
     */
    AdCallback listener2;
    /**
     * The latest parsed result; AppLovinFetchTask clears it before each download.
     */
    AdInfo adData;

    public AppLovinAd(String fallbackTag) {
        super(fallbackTag);
    }

    /**
     * Source 4 and type 3 identify this loader in stats, in tag lookups and in findAd.
     */
    @Override
    public int getSource() {
        return 4;
    }

    /**
     * Walks the parser's events once: an Ad start tag creates the AdInfo, and later Image, Video,
     * Text, Action and Tracker tags fill its fields. For tags with attributes, the first attribute
     * value matching a known kind reads the element text and ends the attribute loop. Any
     * exception, including a field tag seen before any Ad tag while adInfo is still null, returns
     * null.
     */
    static AdInfo parseXml(String xml) {
        AdInfo adInfo = null;
        try {
            XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");//设置输入流 并指明编码方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // A later Ad tag starts a fresh AdInfo, so only the last one is returned.
                        if ("Ad".equals(name)) {
                            adInfo = new AdInfo();
                        } else if ("Image".equals(name)) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String type = parser.getAttributeValue(i);
                                if ("main".equals(type)) {
                                    // nextText leaves the parser on the element's end tag, which
                                    // the next() call at the end of the loop steps past.
                                    adInfo.imageUrl = parser.nextText();
                                    break;
                                } else if ("icon".equals(type)) {
                                    adInfo.iconUrl = parser.nextText();
                                    break;
                                }
                            }
                        } else if ("Video".equals(name)) {
                            adInfo.videoUrl = parser.nextText();
                        } else if ("Text".equals(name)) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String type = parser.getAttributeValue(i);
                                if ("headline".equals(type)) {
                                    adInfo.headline = parser.nextText();
                                    break;
                                } else if ("main".equals(type)) {
                                    adInfo.body = parser.nextText();
                                    break;
                                } else if ("cta".equals(type)) {
                                    adInfo.callToAction = parser.nextText();
                                    break;
                                } else if ("rating".equals(type)) {
                                    adInfo.rating = parser.nextText();
                                    break;
                                }
                            }
                        } else if ("Action".equals(name)) {
                            adInfo.clickUrl = parser.nextText();
                        } else if ("Tracker".equals(name)) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String type = parser.getAttributeValue(i);
                                if ("impression".equals(type)) {
                                    adInfo.impressionUrl = parser.nextText();
                                    break;
                                } else if ("completion".equals(type)) {
                                    adInfo.completionUrl = parser.nextText();
                                    break;
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:

                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            adInfo = null;
        }
        return adInfo;
    }

    /**
     * Calls super first so the base class also holds the callback, then fills each placeholder of
     * the request template by plain string replacement. The device strings are URL-encoded; the
     * package name, network type, ad id and tag are inserted as they are.
     */
    @Override
    public void setListener(int position, AdCallback listener) {
        super.setListener(position, listener);
        this.listener2 = listener;
        StringBuilder adUrl = new StringBuilder("https://a.applovin.com/ad?sdk_key=YOUR_APPLOVIN_SDK_KEY&package_name={pkg}&format=nast&platform=android&size=NATIVE&idfa={gaid}&model={model}&brand={brand}&os={osversion}&dnt=0&network={network}&placement={adplace}");
        String url =adUrl.toString().replace("{pkg}", context3.getPackageName())
                .replace("{model}", URLEncoder.encode(DeviceInfo.getModel()))
                .replace("{brand}", URLEncoder.encode(DeviceInfo.getBrand()))
                .replace("{osversion}", URLEncoder.encode(DeviceInfo.getOsVersion()))
                .replace("{network}", DeviceInfo.getNetworkType(context3))
                .replace("{gaid}", DeviceInfo.getAdId(AppLovinAd.this.context))
                .replace("{adplace}", getInteractionTag());
        // The download runs on a new thread, so setListener returns at once and the callback fires
        // later from that thread.
        new Thread(new AppLovinFetchTask(AppLovinAd.this, url, listener)).start();
    }

    @Override
    protected void attach(AdSequenceManager manager) {
        super.attach(manager);
        context3 = manager.context;
    }

    @Override
    public int getType() {
        return 3;
    }

    /**
     * Returns a new holder on each call, so every show inflates fresh views.
     */
    @Override
    public AdViewHolder createViewHolder() {
        return new AppLovinViewHolder(this);
    }

}
