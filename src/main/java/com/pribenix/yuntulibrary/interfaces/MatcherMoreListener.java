/*
 * Single-method callback that hands a goodsId string to its implementer.
 */
package com.pribenix.yuntulibrary.interfaces;

public interface MatcherMoreListener {
    void matcherMoreClick(String goodsId);
}
