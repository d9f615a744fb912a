/*
 * Is a Serializable holder whose mutable fields are three strings and an avatar typed as Any.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class ReportSerializableDetailsEntity(
    var listening_duration: String,
    var resources: String,
    var sequels: String,
    var avatar: Any) : Serializable
