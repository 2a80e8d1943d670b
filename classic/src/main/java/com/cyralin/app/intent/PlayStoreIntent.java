package com.cyralin.app.intent;

import android.content.Intent;
import android.net.Uri;

public class PlayStoreIntent extends Intent {
    public PlayStoreIntent () {
        setAction(Intent.ACTION_VIEW);
        setData(Uri.parse("market://details?id=" + "nl.jool.isic"));
    }
}
