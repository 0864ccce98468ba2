/*
 * Stand-in for ConvenientBanner 2.x: holder.CBViewHolderCreator, makes a new page holder for each
 * page the banner shows.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
