/*
 * Converts book and chapter data between the entity types and the model types in both directions,
 * and turns a chapter entity into a news item. Each function creates a fresh target object, copies
 * fields across one at a time and returns it, and no state is kept between calls. The book
 * conversions differ in how names travel: entities hold lists of author objects, while the model
 * holds space-joined strings, so going back to an entity rebuilds the lists by splitting those
 * strings. The chapter conversions differ mainly in the type of the book id, which is a String on
 * the model and a Long on the entity.
 */
package com.pribenix.yuntulibrary.utils

import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsModel
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterModel
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.ui.weight.ViewUtils

object Entity2Model {

     /**
      * Builds a model from a book entity. Anchor names and author names are each joined with a
      * space after every name and then passed through ViewUtils.formatAuthor; for anchors named
      * "A" and "B" the buffer holds "A B " before formatting, and a null or empty list gives an
      * empty string. Statistics values are read with safe calls, so chapters falls back to 0 while
      * collects and plays stay null when statistics is missing. The user field is taken from the
      * current account through AppManger, not from the entity.
      */
     fun bookDetails2BookModel(bookDetailsEntity: BookDetailsEntity): BookDetailsModel {
        val bookDetailsModel = BookDetailsModel();
        bookDetailsModel?.let {
            val buffer = StringBuffer()
            bookDetailsEntity.anchors?.let { anchors ->
                for (authorEntity in anchors) {
                    buffer?.append(authorEntity.name)
                    buffer?.append(" ")
                }
            }
            // The same join is repeated for authors below, so the model holds display strings
            // rather than lists for both.
            it.anchor = ViewUtils.formatAuthor(buffer.toString())
        }
        bookDetailsModel?.let() {
            val buffer = StringBuffer()
            bookDetailsEntity.authors?.let { authors ->
                for (authorEntity in authors) {
                    buffer?.append(authorEntity.name)
                    buffer?.append(" ")
                }
            }
            it.author = ViewUtils.formatAuthor(buffer.toString())
        }
        bookDetailsModel?.let() {
            it.chapters = bookDetailsEntity.statistics?.sequels ?: 0
        }
        bookDetailsModel?.let() {
            it.collects = bookDetailsEntity.statistics?.collects
        }
        bookDetailsModel?.let() {
            it.cover = bookDetailsEntity.cover
        }
        bookDetailsModel?.let() {
            it.datetime = bookDetailsEntity.datetime
        }
        bookDetailsModel?.let() {
            it.id = bookDetailsEntity.id
        }
        bookDetailsModel?.let() {
            it.name = bookDetailsEntity.name
        }
        bookDetailsModel?.let() {
            it.isSelected = bookDetailsEntity.isSelected
        }
        bookDetailsModel?.let() {
            it.isShowView = bookDetailsEntity.isShowView
        }
        bookDetailsModel?.let() {
            it.notes = bookDetailsEntity.notes
        }
        bookDetailsModel?.let() {
            it.olderId = bookDetailsEntity.olderId
        }
        bookDetailsModel?.let() {
            it.plays = bookDetailsEntity.statistics?.plays
        }
        bookDetailsModel?.let() {
            it.resourceId = bookDetailsEntity.resourceId
        }
        bookDetailsModel?.let() {
            it.user = AppManger().getUserAccount()
        }
        bookDetailsModel?.let() {
            it.thematicId = bookDetailsEntity.thematicId
        }
        bookDetailsModel?.let() {
            it.time = bookDetailsEntity.time
        }
        bookDetailsModel?.let() {
            it.title = bookDetailsEntity.title
        }
        bookDetailsModel?.let() {
            it.type = bookDetailsEntity.type
        }
        bookDetailsModel?.let() {
            it.type = bookDetailsEntity.type
        }
        return bookDetailsModel
    }

    /**
     * Builds an entity from a model, the reverse of bookDetails2BookModel except that user is not
     * copied and summary is. Anchor and author strings are split on single spaces, and each piece
     * becomes an AuthorEntity with 1 and null as its other arguments. "A B" gives two entries,
     * while a trailing space as in "A B " gives a third entry with an empty name. A null or empty
     * string leaves an empty list, so anchors and authors are always set to a list afterwards.
     */
    fun bookModel2BookDetails(bookDetailsModel: BookDetailsModel): BookDetailsEntity {
        val bookDetailsEntity = BookDetailsEntity();
        val authorEntities = ArrayList<BookDetailsEntity.AuthorEntity>()
        val anchorEntities = ArrayList<BookDetailsEntity.AuthorEntity>()
        if (ObjectUtils.isNotEmpty(bookDetailsModel.anchor)) {

            val arrayList: List<String> = bookDetailsModel.anchor.split(" ")
            for (name in arrayList) {
                anchorEntities.add(BookDetailsEntity.AuthorEntity( 1, name, null))
            }
        }
        bookDetailsEntity.anchors = anchorEntities
        if (ObjectUtils.isNotEmpty(bookDetailsModel.author)) {

            val arrayList: List<String> = bookDetailsModel.author.split(" ")
            for (name in arrayList) {
                authorEntities.add(BookDetailsEntity.AuthorEntity( 1, name, null))
            }
        }
        bookDetailsEntity.authors = authorEntities
        // Sequels and collects are written through statistics without a safe call, so this relies
        // on a newly constructed entity already holding a statistics object. Collects is only
        // overwritten when the model value is non-null.
        bookDetailsEntity?.let {
            it.statistics.sequels=
                bookDetailsModel.chapters
        }
        bookDetailsEntity?.let {
            bookDetailsModel.collects?.let { collects ->
                it.statistics.collects = collects
            }
        }
        bookDetailsEntity?.let {
            it.cover = bookDetailsModel.cover
        }
        bookDetailsEntity?.let {
            it.datetime = bookDetailsModel.datetime
        }
        bookDetailsEntity?.let {
            // The model id must be non-null here, otherwise the !! throws a NullPointerException
            // and no entity is returned.
            it.id = bookDetailsModel.id!!
        }
        bookDetailsEntity?.let {
            it.name = bookDetailsModel.name
        }
        bookDetailsEntity?.let {
            it.isSelected = bookDetailsModel.isSelected
        }
        bookDetailsEntity?.let {
            it.isShowView = bookDetailsModel.isShowView
        }
        bookDetailsEntity?.let {
            it.notes = bookDetailsModel.notes
        }
        bookDetailsEntity?.let {
            it.olderId = bookDetailsModel.olderId
        }
        bookDetailsEntity?.let {
            // Plays goes through safe calls, so it is skipped when statistics or plays is null.
            bookDetailsModel.plays?.let { plays ->
                it.statistics?.plays = plays
            }
        }
        bookDetailsEntity?.let {
            it.resourceId = bookDetailsModel.resourceId
        }
        bookDetailsEntity?.let {
            // A null summary on the model becomes an empty string on the entity.
            it.summary = bookDetailsModel.summary ?: ""
        }
        bookDetailsEntity?.let {
            it.thematicId = bookDetailsModel.thematicId
        }
        bookDetailsEntity?.let {
            it.time = bookDetailsModel.time
        }
        bookDetailsEntity?.let {
            it.title = bookDetailsModel.title
        }
        bookDetailsEntity?.let {
            // Like id, type must be non-null on the model or this line throws.
            it.type = bookDetailsModel.type!!
        }
        bookDetailsEntity?.let {
            it.type = bookDetailsModel.type!!
        }
        return bookDetailsEntity
    }

   /**
    * Copies each chapter field from the entity onto a new model, with one let block per field. The
    * values passed to the outer and inner let calls are non-null parameters, so every block runs.
    * The separate bookId argument is stored as its decimal string, so 42L becomes "42".
    */
   fun chapterItemEntity2ChapterModel(bookId: Long,chapterItemEntity: ChapterItemEntity): ChapterModel {
        val chapterModel = ChapterModel()
        chapterModel?.let {
            chapterItemEntity?.let {
                chapterModel.duration = chapterItemEntity.duration
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.id = chapterItemEntity.id
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.isHistory = chapterItemEntity.isHistory
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.isDownload = chapterItemEntity.isDownload
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.isHistoryTime = chapterItemEntity.isHistoryTime
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.isOlder = chapterItemEntity.isOlder
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.isPlay = chapterItemEntity.isPlay
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.isSelected = chapterItemEntity.isSelected
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.name = chapterItemEntity.name
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.rank = chapterItemEntity.rank
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.source = chapterItemEntity.source
            }
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.state = chapterItemEntity.state
            }
        }
        chapterModel?.let {
                chapterModel.bookId = bookId.toString()
        }
        chapterModel?.let {
            chapterItemEntity?.let {

                chapterModel.size = chapterItemEntity.size
            }
        }

        return chapterModel
    }

    /**
     * Mirrors chapterItemEntity2ChapterModel, copying the same fields from a model back onto a new
     * entity. Here the bookId argument is stored as the Long itself, not taken from the model's
     * string.
     */
    fun chapterModel2ChapterItemEntity(bookId: Long,chapterModel: ChapterModel): ChapterItemEntity {
        val chapterItemEntity = ChapterItemEntity()
       chapterItemEntity?.let {
            chapterModel?.let {
                chapterItemEntity.duration = chapterModel.duration
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.id = chapterModel.id
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.isHistory = chapterModel.isHistory
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.isDownload = chapterModel.isDownload
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.isHistoryTime = chapterModel.isHistoryTime
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.isOlder = chapterModel.isOlder
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.isPlay = chapterModel.isPlay
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.isSelected = chapterModel.isSelected
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.name = chapterModel.name
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.rank = chapterModel.rank
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.source = chapterModel.source
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.state = chapterModel.state
            }
        }
        chapterItemEntity?.let {
            chapterModel?.let {

                chapterItemEntity.size = chapterModel.size
            }
        }
        chapterItemEntity?.let {
            chapterItemEntity.bookId = bookId
        }
        return chapterItemEntity
    }

    /**
     * Returns a NewsItem built from the chapter's source, name and id only when both source and
     * name are non-null. If either is null the result is null, so callers must handle a missing
     * item.
     */
    fun chapterItemEntity2NewsItem(chapterItemEntity: ChapterItemEntity): NewsItem? {
        var item: NewsItem? = null

            chapterItemEntity?.source?.let { source ->
                chapterItemEntity?.name?.let {
                    item = NewsItem(source, it, chapterItemEntity.id)
                }
            }
        return item
    }
}
