/*
 * Opens MediaViewerActivity with a list of Media items and the index of the item to show first.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Media;
import com.cyralin.app.ui.MediaViewerActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaViewerIntent extends Intent {
    public MediaViewerIntent (Context context, List<Media> mediaList, int currentIndex) {
        super(context, MediaViewerActivity.class);

        // The raw cast needs an actual ArrayList; any other List type throws a ClassCastException
        // here.
        putExtra("mediaList", (ArrayList) mediaList);
        putExtra("currentIndex", currentIndex);
    }

    public int getCurrentIndex () {
        // Falls back to 0, the first item, when the index extra is missing.
        return getIntExtra("currentIndex", 0);
    }

    public List<Media> getMediaList () {
        return getParcelableArrayListExtra("mediaList");
    }

    public MediaViewerIntent (Intent intent) {
        super(intent);
    }
}
