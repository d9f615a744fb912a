/*
 * Gives each ViewModel a scope on Dispatchers.IO, where the SupervisorJob stops one failed child
 * from cancelling the others. onCleared cancels the scope, which stops every job started through
 * launchOnIO.
 */
package com.pribenix.yuntulibrary.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 所有ViewModel的基类：请求在IO线程发出
 */
open class BaseViewModel : ViewModel() {

    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)

    override fun onCleared() {
        ioScope.cancel()
    }
}
