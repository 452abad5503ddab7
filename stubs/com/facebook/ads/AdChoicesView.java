// Stand-in for Facebook Audience Network's AdChoicesView (audience-network-sdk 4.x): the ad's
// privacy marker, shown as the letter "i".
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("i");
    }
}
