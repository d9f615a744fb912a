/*
 * Supplies default greenDAO operations on the ChapterModel table to any implementing class, each
 * going through getChapterDao and the session stored in DaoUtils. When DaoUtils.initDb has not run
 * yet, or closeDaoSession has cleared the session, every call returns null and does nothing. Each
 * method forwards to one DAO call: insert, key update, update, delete, delete all, load all, or
 * load by row id.
 */
package com.pribenix.yuntulibrary.database.greenDao.db

import com.pribenix.yuntulibrary.ui.entity.ChapterModel

interface ChapterDetailsImp {

    fun getChapterDao(): ChapterModelDao? {
        return DaoUtils.getDaoSession()?.chapterModelDao
    }

    /**
     * 插入一条记录，表中没有记录
     *
     * @param chapterModel ChapterModel
     * @return 记录的在表中位置 _id
     */
    fun insertChapter(chapterModel: ChapterModel): Long? {
        return getChapterDao()?.insert(chapterModel)
    }

    /**
     * 插入后按行 ID 更新实体的主键
     */
    fun updateChapter(chapterModel: ChapterModel, id: Long): Long? {
        return getChapterDao()?.updateKeyAfterInsert(chapterModel, id)
    }

    /**
     * 修改一条数据
     *
     * @param chapterModel ChapterModel
     */
    fun updateChapter(chapterModel: ChapterModel): Unit? {
        return getChapterDao()?.update(chapterModel)
    }

    /**
     * 删除一条记录
     *
     * @param chapterModel
     */
    fun deleteChapter(chapterModel: ChapterModel): Unit? {
        return getChapterDao()?.delete(chapterModel)
    }

    /**
     * 在事务中插入一条数据
     *
     * @param chapterModel
     */
    fun insertInTxChapter(chapterModel: ChapterModel): Unit? {
        return getChapterDao()?.insertInTx(chapterModel)
    }

    /**
     * 删除所有数据
     */
    fun deleteAllChapter(): Unit? {
        return getChapterDao()?.deleteAll()
    }

    /**
     * 查询 ChapterModel 表所有的数据
     *
     * @return List<ChapterModel>
     */
    fun loadAllChapter(): MutableList<ChapterModel>? = getChapterDao()?.loadAll()

    /**
     * 简单查询，按行 ID 加载
     *
     */
    fun insertInTxChapter(_id: Long): ChapterModel? {
        // Despite its insert-style name, this overload only loads the row with the given row id,
        // and returns null when no session exists.
        return getChapterDao()?.loadByRowId(_id)
    }
}
