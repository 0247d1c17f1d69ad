// Stand-in for the GDT ad SDK (com.qq.e), which no registry here serves: only the members the
// app calls. See standin.AdStandIn.
package com.qq.e.ads.nativ;

/** An ad size in dp; -1 is the full width, -2 a height that fits the ad. */
public class ADSize {
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
