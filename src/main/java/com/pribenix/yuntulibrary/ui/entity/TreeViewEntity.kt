/*
 * A list of TreeViewEntityItem nodes, each of which can hold further children.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

class TreeViewEntity : ArrayList<TreeViewEntityItem>()
