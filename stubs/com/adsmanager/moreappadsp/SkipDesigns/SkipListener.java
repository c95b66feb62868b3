// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
package com.adsmanager.moreappadsp.SkipDesigns;

public class SkipListener {
    public interface OnSkipListener {
        void onClick();
    }
}
