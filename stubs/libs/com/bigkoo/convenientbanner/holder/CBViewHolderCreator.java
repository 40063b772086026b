// Stand-in for the ConvenientBanner library: makes one Holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    /** Returns a new {@link Holder}. */
    Object createHolder();
}
