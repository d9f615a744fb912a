/*
 * Keeps one repeating timer in shared fields. onStopTimer cancels the pending callback and clears
 * both fields so that startTimer can run it again.
 */
package com.pribenix.yuntulibrary.utils

import android.os.Handler

import com.pribenix.yuntulibrary.viewmodel.SearchViewModel

object HandlerTimerUtil {

    private var handler: Handler? = null
    private var runnable: Runnable? = null

    fun onStopTimer(){
        if(runnable!=null){
            handler?.let {
                it.removeCallbacks(runnable!!)
                runnable =null
                handler =null
            }
        }

    }

    // Refreshes the public key once a minute until stopped.
    fun startTimer(){
        // Returns when a timer is already running, so repeated starts never stack callbacks.
        if(handler!=null){
            return
        }
        handler = Handler()
        runnable = Runnable {
            SearchViewModel().ytysPublicKey()
            handler!!.postDelayed(runnable!!, 60000)
        }
        // The first refresh runs a minute after starting, not immediately.
        handler?.postDelayed(runnable!!, 60000)
    }


}
