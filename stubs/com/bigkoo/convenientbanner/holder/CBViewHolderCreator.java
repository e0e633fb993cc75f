/*
 * Stand-in for com.bigkoo.convenientbanner 2.0.x (ConvenientBanner, by Bigkoo), written from the app's calls:
 * CBViewHolderCreator, the factory the banner asks for one Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * 每一页调用一次 createHolder() 得到一个新的 Holder
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
