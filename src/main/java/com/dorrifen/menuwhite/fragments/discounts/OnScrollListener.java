/*
 * A rewards tab page calls these when it scrolls down or reaches the top.
 */
package com.dorrifen.menuwhite.fragments.discounts;

public interface OnScrollListener {

    void onScrollToTop();

    void onScrollDown();
}
