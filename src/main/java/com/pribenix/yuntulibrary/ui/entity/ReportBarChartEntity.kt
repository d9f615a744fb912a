/*
 * Is itself an ArrayList of bar-chart items, so the whole list serves as the entity type.
 */
package com.pribenix.yuntulibrary.ui.entity

class ReportBarChartEntity : ArrayList<ReportBarChartEntityItem>()
