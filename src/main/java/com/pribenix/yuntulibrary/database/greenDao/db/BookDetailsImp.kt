/*
 * Gives any implementing class default greenDAO operations on the BookDetailsModel table, all
 * reached through getBookDao, which reads the session held by DaoUtils. Until DaoUtils.initDb has
 * run, or after closeDaoSession, that session is null, so each method returns null without
 * touching the database. Each method maps directly onto one DAO call: insert, key update, update,
 * delete, delete all, load all, or load by row id.
 */
package com.pribenix.yuntulibrary.database.greenDao.db

import com.pribenix.yuntulibrary.ui.entity.BookDetailsModel

interface BookDetailsImp {

    fun getBookDao(): BookDetailsModelDao? {
        return DaoUtils.getDaoSession()?.bookDetailsModelDao
    }

    /**
     * 插入一条记录，表中没有记录
     *
     * @param bookDetailsModel BookDetailsModel
     * @return 记录的在表中位置 _id
     */
    fun insertBook(bookDetailsModel: BookDetailsModel): Long? {
        return getBookDao()?.insert(bookDetailsModel)
    }

    /**
     * 插入后按行 ID 更新实体的主键
     */
    fun updateBook(bookDetailsModel: BookDetailsModel, id: Long): Long? {
        return getBookDao()?.updateKeyAfterInsert(bookDetailsModel, id)
    }

    /**
     * 修改一条数据
     *
     * @param bookDetailsModel BookDetailsModel
     */
    fun updateBook(bookDetailsModel: BookDetailsModel): Unit? {
        return getBookDao()?.update(bookDetailsModel)
    }

    /**
     * 删除一条记录
     *
     * @param bookDetailsModel
     */
    fun deleteBookBook(bookDetailsModel: BookDetailsModel): Unit? {
        return getBookDao()?.delete(bookDetailsModel)
    }

    /**
     * 在事务中插入一条数据
     *
     * @param bookDetailsModel
     */
    fun insertInTxBook(bookDetailsModel: BookDetailsModel): Unit? {
        return getBookDao()?.insertInTx(bookDetailsModel)
    }

    /**
     * 删除所有数据
     */
    fun deleteAllBook(): Unit? {
        return getBookDao()?.deleteAll()
    }

    /**
     * 查询 BookDetailsModel 表所有的数据
     *
     * @return List<BookDetailsModel>
     */
    fun loadAllBook(): MutableList<BookDetailsModel>? = getBookDao()?.loadAll()

    /**
     * 简单查询，按行 ID 加载
     *
     */
    fun insertInTxBook(_id: Long): BookDetailsModel? {
        // Though it shares the name of the insert method, this overload only reads: it returns the
        // row with the given row id, or null when the session is null.
        return getBookDao()?.loadByRowId(_id)
    }

}
