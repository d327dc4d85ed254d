// Stand-in for the video engine SDK (not served by any registry): a strip of thumbnails of the
// described media files. This stand-in decodes no frames; the view shows only its background.
package com.meicam.sdk;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class NvsMultiThumbnailSequenceView extends View {
    private ArrayList<ThumbnailSequenceDesc> descArray = new ArrayList<>();

    public NvsMultiThumbnailSequenceView(Context context) {
        super(context);
    }

    public void setThumbnailSequenceDescArray(ArrayList<ThumbnailSequenceDesc> descArray) {
        this.descArray = descArray;
    }

    public static class ThumbnailSequenceDesc {
        public String mediaFilePath;
        public long trimIn;
        public long trimOut;
        public long inPoint;
        public long outPoint;
        public boolean stillImageHint;
    }
}
