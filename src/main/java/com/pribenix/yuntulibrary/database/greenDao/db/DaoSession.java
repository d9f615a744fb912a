/*
 * Builds one session's data access objects for book details and chapters from a shared map of
 * configurations and registers each under its entity class. Each configuration is cloned, so the
 * identity scope set up here and emptied by clear belongs to this session alone.
 */
package com.pribenix.yuntulibrary.database.greenDao.db;

import com.pribenix.yuntulibrary.ui.entity.BookDetailsModel;
import com.pribenix.yuntulibrary.ui.entity.ChapterModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final BookDetailsModelDao bookDetailsModelDao;
    private final ChapterModelDao chapterModelDao;

    private final DaoConfig bookDetailsModelDaoConfig;
    private final DaoConfig chapterModelDaoConfig;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold both dao classes, otherwise get returns null and clone throws; cloning
        // keeps initIdentityScope and clearIdentityScope from touching the shared configuration.
        bookDetailsModelDaoConfig = daoConfigMap.get(BookDetailsModelDao.class).clone();
        bookDetailsModelDaoConfig.initIdentityScope(type);

        chapterModelDaoConfig = daoConfigMap.get(ChapterModelDao.class).clone();
        chapterModelDaoConfig.initIdentityScope(type);

        bookDetailsModelDao = new BookDetailsModelDao(bookDetailsModelDaoConfig, this);
        chapterModelDao = new ChapterModelDao(chapterModelDaoConfig, this);

        // Registration lets the session's entity-class-based calls such as insert or load find the
        // matching dao.
        registerDao(BookDetailsModel.class, bookDetailsModelDao);
        registerDao(ChapterModel.class, chapterModelDao);
    }
    
    /**
     * Empties the cached entity instances of both scopes so later loads read fresh from the
     * database; stored rows are not changed.
     */
    public void clear() {
        bookDetailsModelDaoConfig.clearIdentityScope();
        chapterModelDaoConfig.clearIdentityScope();
    }

    public BookDetailsModelDao getBookDetailsModelDao() {
        return bookDetailsModelDao;
    }

    public ChapterModelDao getChapterModelDao() {
        return chapterModelDao;
    }

}
