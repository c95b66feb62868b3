// Stand-in for the maker's in-house "our apps" ad SDK (not rebuilt: an ad service). No server.
package com.adsmanager.moreappadsp.utils;

public class CommonArray {
    public static String DesignID;
    public static String DesignType;
}
