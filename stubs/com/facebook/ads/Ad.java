// Stand-in for the Facebook Audience Network SDK (not rebuilt: an ad service). No network.
package com.facebook.ads;

public interface Ad {
}
