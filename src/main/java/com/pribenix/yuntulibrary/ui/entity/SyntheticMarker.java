/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.pribenix.yuntulibrary.ui.entity;

public class SyntheticMarker {
}
