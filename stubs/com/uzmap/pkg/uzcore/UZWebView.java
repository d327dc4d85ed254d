// Stand-in for the APICloud host's web view (the host engine is not served by any registry):
// the page's window, into which modules insert their views.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.widget.RelativeLayout;

public class UZWebView extends RelativeLayout {

    public UZWebView(Context context) {
        super(context);
    }
}
