// Stand-in for the MarqueeView library: an item that gives its own line of text.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
