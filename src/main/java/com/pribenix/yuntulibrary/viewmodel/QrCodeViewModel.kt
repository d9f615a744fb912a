/*
 * Reads locally stored books and chapters through the BookDetailsImp and ChapterDetailsImp methods
 * the class implements, converts them with Entity2Model and publishes the results on two LiveData
 * fields. Deletions use the same approach: every stored record is loaded and compared against the
 * requested id before the delete call. Database work runs inside launchOnIO, and results reach
 * observers through postValue, which LiveData accepts from any thread. Chapter downloads save a
 * remote source into SDCardUtils.SDCARD_RES and report back through the caller's
 * DownloadFileCallback.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.database.greenDao.db.BookDetailsImp
import com.pribenix.yuntulibrary.database.greenDao.db.ChapterDetailsImp
import com.pribenix.yuntulibrary.interfaces.DownloadFileCallback
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.utils.DownloadUtils
import com.pribenix.yuntulibrary.utils.Entity2Model
import com.pribenix.yuntulibrary.utils.SDCardUtils
import com.pribenix.yuntulibrary.utils.ToastKit

class QrCodeViewModel : BaseViewModel(), BookDetailsImp, ChapterDetailsImp {
    private val repository by lazy { Repository() }
    /**
     * Receives null when no books are stored and a converted list otherwise, so observers must
     * handle both.
     */
    val mutableLiveData: MutableLiveData<ArrayList<BookDetailsEntity>> = MutableLiveData()
    val chapterLiveData: MutableLiveData<ArrayList<ChapterItemEntity>> = MutableLiveData()


    //本地书籍查询
    fun ytysLocalBookList() {
        launchOnIO {
            val loadAllBook = loadAllBook().orEmpty()
            if (ObjectUtils.isEmpty(loadAllBook)) {
                mutableLiveData.postValue(null)
            } else {
                val allBook = ArrayList<BookDetailsEntity>()
                for (index in loadAllBook.indices) {
                    allBook.add(Entity2Model.bookModel2BookDetails(loadAllBook[index]))
                }
                mutableLiveData.postValue(allBook)
            }
        }
    }

    fun deleteSelectedBook(selectedList: ArrayList<BookDetailsEntity>) {
        launchOnIO {
            // Every stored book is checked against every selected id, so a duplicated id in the
            // selection passes the same model to deleteBookBook once per duplicate.
            val ids = selectedList.map { it.id }
            val loadAllBook = loadAllBook().orEmpty()
            if (ObjectUtils.isNotEmpty(loadAllBook)) {
                loadAllBook.forEach { model ->
                    ids.forEach { id ->
                        if (model.id == id) {
                            deleteBookBook(model)
                        }
                    }
                }
            }
        }
    }

    //指定书籍
    //本地章节查询
    fun ytysLocalChapterList(id: Long) {
        launchOnIO {
            // Chapters are filtered in memory by bookId. If chapters exist but none belong to this
            // book, an empty list is posted instead of null.
            val loadAllChapter = loadAllChapter().orEmpty()
            if (ObjectUtils.isEmpty(loadAllChapter)) {
                chapterLiveData.postValue(null)
            } else {
                val allChapter = ArrayList<ChapterItemEntity>()
                for (index in loadAllChapter.indices) {
                    // bookId is converted with toLong so it is compared numerically with the Long
                    // argument.
                    if (loadAllChapter[index].bookId.toLong() == id)
                        allChapter.add(
                            Entity2Model.chapterModel2ChapterItemEntity(id, loadAllChapter[index])
                        )
                }
                chapterLiveData.postValue(allChapter)
            }
        }
    }

    fun ytysLocalDeletedChapterListByBookId(bookId: Long) {
        launchOnIO {
            val loadAllChapter = loadAllChapter().orEmpty()
            // An empty store posts null to chapterLiveData, the same signal the list query sends.
            // Nothing is posted after a deletion.
            if (ObjectUtils.isEmpty(loadAllChapter)) {
                chapterLiveData.postValue(null)
            } else {
                loadAllChapter.forEach {
                    if (it.bookId.toLong() == bookId)
                        deleteChapter(it)
                }
            }
        }
    }

    fun ytysLocalDeletedChapterListByChapterId(chapterId: Long) {
        launchOnIO {
            val loadAllChapter = loadAllChapter().orEmpty()
            if (ObjectUtils.isEmpty(loadAllChapter)) {
                // Same empty-store signal as the by-book deletion. Each stored chapter with the
                // given id is deleted.
                chapterLiveData.postValue(null)
            } else {
                loadAllChapter.forEach {
                    if (it.id == chapterId)
                        deleteChapter(it)
                }
            }
        }
    }

    fun downloadChapter(sourceItem: ChapterItemEntity, upImageListener: DownloadFileCallback) {
        val chapterId = sourceItem.id.toString()
        // The name is the chapter id and the current millisecond time, so chapter 12 downloaded at
        // time 5000 becomes "12-5000.scv". Repeated downloads therefore get distinct names.
        val sourceName = "$chapterId-${System.currentTimeMillis()}.scv"
        // The check runs before launching, so an empty source only shows a toast and never calls
        // either callback method.
        if (!StringUtils.isEmpty(sourceItem.source)) {
            launchOnIO {
                DownloadUtils.getInstance().download(sourceItem.source,
                    SDCardUtils.SDCARD_RES,
                    sourceName,
                    object :
                        DownloadUtils.OnDownloadListener {
                        override fun onDownloadSuccess() {
                            // The passed entity itself is changed: its remote source is replaced
                            // by the local file name before it is handed to the callback.
                            sourceItem.source = sourceName
                            upImageListener.onDownloadSuccess(sourceItem)
                        }

                        override fun onDownloadFailed() {
                            upImageListener.onDownloadFail()
                            ToastKit.showShort("下载失败！")
                        }
                    })
            }
        } else
            ToastKit.showShort("下载资源为空！")
    }
}
