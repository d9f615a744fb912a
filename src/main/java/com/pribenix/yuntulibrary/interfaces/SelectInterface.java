/*
 * Single-method callback that passes an int index to its implementer.
 */
package com.pribenix.yuntulibrary.interfaces;

public interface SelectInterface {
    void selectIndex(int index);
}
