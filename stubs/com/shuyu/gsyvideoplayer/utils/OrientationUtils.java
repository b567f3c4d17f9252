// Stand-in for GSYVideoPlayer, which no registry here serves: only what the app calls.
package com.shuyu.gsyvideoplayer.utils;

/** The app declares one but never creates it, so it listens to nothing. */
public class OrientationUtils {
    public void releaseListener() {
    }
}
