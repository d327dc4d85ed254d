// Stand-in for the APICloud host's module base class (the host engine is not served by any
// registry). There is one window, so fixedOn and fixed change nothing.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    public Context context() {
        return webView.getContext();
    }

    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
        webView.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        if (view != null && view.getParent() == webView) {
            webView.removeView(view);
        }
    }

    /** Called by the host when the page closes. */
    protected void onClean() {
    }
}
