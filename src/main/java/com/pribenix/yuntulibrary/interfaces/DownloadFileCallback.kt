/*
 * Reports a file download's outcome: success with a generic-typed path, or failure.
 */
package com.pribenix.yuntulibrary.interfaces

interface DownloadFileCallback {
    //下载文件成功的回调
    fun <T>onDownloadSuccess(filePath: T)

    //下载文件失败回调
    fun onDownloadFail()
}
