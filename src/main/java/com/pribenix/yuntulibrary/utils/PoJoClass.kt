/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.pribenix.yuntulibrary.utils

abstract class PoJoClass
