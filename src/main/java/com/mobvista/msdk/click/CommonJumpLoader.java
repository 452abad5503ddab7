/*
 * Starts a jump for a campaign's click URL through a JumpHandler, sent as POST when the click mode
 * is "5" or "6". The constructor's CDN flag selects how the RequestLoader is built and is also
 * passed to the JumpHandler. loadJump records the URL and listener, clears the previous result,
 * then starts the jump.
 */
package com.mobvista.msdk.click;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobvista.msdk.base.common.net.RequestLoader;
import com.mobvista.msdk.base.entity.CampaignEx;

public final class CommonJumpLoader extends AbstractJumpLoader {
	private int clickCount;
	private JumpHandler jumpHandler;

	private String clickUrl;

	CommonJumpLoader.JumpLoaderResult jumpResult;
	private RequestLoader jumpLoader;
	private JumpListener callback;

	/**
	 * Starts true; only cancel clears it, and loadJump never sets it back.
	 */
	private boolean ready;

	private Handler handler;


	public CommonJumpLoader(Context context, boolean useCdnDomain) {
		clickCount = 0;
		clickUrl = null;
		jumpResult = null;
		callback = null;
		ready = true;
		handler = new Handler(Looper.getMainLooper());

		if (useCdnDomain) {
			this.jumpLoader = new RequestLoader(context, 2);
		} else {
			this.jumpLoader = new RequestLoader(context);
		}
		this.jumpHandler = new JumpHandler(context, useCdnDomain);
	}

	public final void loadJump(CampaignEx campaign, JumpListener listener) {
		// new String throws NullPointerException if the campaign has no click URL, before any
		// field is changed.
		this.clickUrl = new String(campaign.getClickURL());
		this.callback = listener;
		this.jumpResult = null;
		// click modes "5" and "6" are resolved as POST jumps
		boolean isPost = "5".equals(campaign.getClick_mode()) || "6".equals(campaign.getClick_mode());
		this.jumpHandler.startJump(campaign.getClickURL(), listener, isPost);
	}

	public final boolean getReady() {
		return this.ready;
	}

	@Override
	public final void cancel() {
		this.ready = false;
	}


	class JumpLoaderResult {
		String overrideUrl;
		String redirectUrl;
	}
}
