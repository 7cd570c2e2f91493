// Stand-in for Umeng share (com.umeng.socialize.ShareAction), a sharing-service stand-in: open()
// hands the link to Android's own share sheet and reports onStart for the first listed platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platforms = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getDescription() + " " + web.toUrl());
        activity.startActivity(Intent.createChooser(send, web.getTitle()));
        // Only onStart is ever called, for the first listed platform, where Umeng also reports
        // onResult, onError or onCancel for the platform the user chose.
        if (callback != null && platforms.length > 0) {
            callback.onStart(platforms[0]);
        }
    }
}
