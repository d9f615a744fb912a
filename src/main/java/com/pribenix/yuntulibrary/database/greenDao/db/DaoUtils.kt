/*
 * Holds the one greenDAO session that the table helpers use. initDb must run first, because
 * getDaoSession returns null until then and again after closeDaoSession.
 */
package com.pribenix.yuntulibrary.database.greenDao.db

import android.content.Context

/**
 * 管理数据库会话 DaoSession 的工具类
 */
object DaoUtils {

    private var mSession: DaoSession? = null

    fun getDaoSession(): DaoSession? {
        return mSession
    }

    fun initDb(context: Context) {
        //获取一个可读写的数据库
        val helper = DaoMaster.DevOpenHelper(context, "Book.db")
        // Opening the writable database creates Book.db and its tables on first use. DevOpenHelper
        // drops and recreates all tables when the schema version rises.
        val db = helper.writableDatabase
        //获取数据库对象
        val daoMaster = DaoMaster(db)
        mSession = daoMaster.newSession()
    }

    /**
     * 清空并释放数据库会话
     */
    fun closeDaoSession() {
        mSession?.let {
            it.clear()
            mSession = null
        }
    }

}
