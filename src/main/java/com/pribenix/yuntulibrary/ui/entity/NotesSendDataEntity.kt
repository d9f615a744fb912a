/*
 * Serializable pair of a collection flag and a chapter id, passed around as one value.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class NotesSendDataEntity(val isCollection: Boolean,val chapterId: Long): Serializable
