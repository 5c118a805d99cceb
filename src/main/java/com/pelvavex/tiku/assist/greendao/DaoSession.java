/*
 * Holds one set of the six DAOs for a shared database, each with its own copy of the configuration
 * built by DaoMaster. The constructor clones each config, gives the clone an identity scope of the
 * requested type, builds the DAO from it, and registers the DAO under its entity class. That
 * registration lets the base session's generic insert, load and delete calls find the right DAO.
 * clear empties every identity scope. The getters return the same DAO instances for the whole life
 * of the session.
 */
package com.pelvavex.tiku.assist.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pelvavex.tiku.assist.bean.TableOfCollectBean;
import com.pelvavex.tiku.assist.bean.TableOfExampaperData;
import com.pelvavex.tiku.assist.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.assist.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.assist.bean.TableOfRefreshBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so clear can reach the identity scope of each cloned config.
     */
    private final DaoConfig tableOfExampaperDataDaoConfig;
    private final DaoConfig tableOfCollectBeanDaoConfig;
    private final DaoConfig tableOfMyAnswerBeanDaoConfig;
    private final DaoConfig tableOfUserinfoBeanDaoConfig;
    private final DaoConfig tableOfExampaperListBeanDaoConfig;
    private final DaoConfig tableOfRefreshBeanDaoConfig;

    /**
     * Built once in the constructor and shared by all callers of the matching getter.
     */
    private final TableOfExampaperDataDao tableOfExampaperDataDao;
    private final TableOfCollectBeanDao tableOfCollectBeanDao;
    private final TableOfMyAnswerBeanDao tableOfMyAnswerBeanDao;
    private final TableOfUserinfoBeanDao tableOfUserinfoBeanDao;
    private final TableOfExampaperListBeanDao tableOfExampaperListBeanDao;
    private final TableOfRefreshBeanDao tableOfRefreshBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // 每个会话复制一份配置，各有自己的identity scope
        tableOfExampaperDataDaoConfig = daoConfigMap.get(TableOfExampaperDataDao.class).clone();
        // The type comes from newSession (Session by default) and decides whether loaded entities
        // are cached by key.
        tableOfExampaperDataDaoConfig.initIdentityScope(type);

        tableOfCollectBeanDaoConfig = daoConfigMap.get(TableOfCollectBeanDao.class).clone();
        tableOfCollectBeanDaoConfig.initIdentityScope(type);

        tableOfMyAnswerBeanDaoConfig = daoConfigMap.get(TableOfMyAnswerBeanDao.class).clone();
        tableOfMyAnswerBeanDaoConfig.initIdentityScope(type);

        tableOfUserinfoBeanDaoConfig = daoConfigMap.get(TableOfUserinfoBeanDao.class).clone();
        tableOfUserinfoBeanDaoConfig.initIdentityScope(type);

        tableOfExampaperListBeanDaoConfig = daoConfigMap.get(TableOfExampaperListBeanDao.class).clone();
        tableOfExampaperListBeanDaoConfig.initIdentityScope(type);

        tableOfRefreshBeanDaoConfig = daoConfigMap.get(TableOfRefreshBeanDao.class).clone();
        tableOfRefreshBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its scope from the config it is given.
        tableOfExampaperDataDao = new TableOfExampaperDataDao(tableOfExampaperDataDaoConfig, this);
        tableOfCollectBeanDao = new TableOfCollectBeanDao(tableOfCollectBeanDaoConfig, this);
        tableOfMyAnswerBeanDao = new TableOfMyAnswerBeanDao(tableOfMyAnswerBeanDaoConfig, this);
        tableOfUserinfoBeanDao = new TableOfUserinfoBeanDao(tableOfUserinfoBeanDaoConfig, this);
        tableOfExampaperListBeanDao = new TableOfExampaperListBeanDao(tableOfExampaperListBeanDaoConfig, this);
        tableOfRefreshBeanDao = new TableOfRefreshBeanDao(tableOfRefreshBeanDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic methods, given an entity
        // object, dispatch to the DAO registered for that class.
        registerDao(TableOfExampaperData.class, tableOfExampaperDataDao);
        registerDao(TableOfCollectBean.class, tableOfCollectBeanDao);
        registerDao(TableOfMyAnswerBean.class, tableOfMyAnswerBeanDao);
        registerDao(TableOfUserinfoBean.class, tableOfUserinfoBeanDao);
        registerDao(TableOfExampaperListBean.class, tableOfExampaperListBeanDao);
        registerDao(TableOfRefreshBean.class, tableOfRefreshBeanDao);
    }
    
    /**
     * Drops cached entities only, not database rows; objects already handed out stay as they are,
     * but later loads build fresh objects from the database.
     */
    public void clear() {
        tableOfExampaperDataDaoConfig.clearIdentityScope();
        tableOfCollectBeanDaoConfig.clearIdentityScope();
        tableOfMyAnswerBeanDaoConfig.clearIdentityScope();
        tableOfUserinfoBeanDaoConfig.clearIdentityScope();
        tableOfExampaperListBeanDaoConfig.clearIdentityScope();
        tableOfRefreshBeanDaoConfig.clearIdentityScope();
    }

    public TableOfExampaperDataDao getTableOfExampaperDataDao() {
        return tableOfExampaperDataDao;
    }

    public TableOfCollectBeanDao getTableOfCollectBeanDao() {
        return tableOfCollectBeanDao;
    }

    public TableOfMyAnswerBeanDao getTableOfMyAnswerBeanDao() {
        return tableOfMyAnswerBeanDao;
    }

    public TableOfUserinfoBeanDao getTableOfUserinfoBeanDao() {
        return tableOfUserinfoBeanDao;
    }

    public TableOfExampaperListBeanDao getTableOfExampaperListBeanDao() {
        return tableOfExampaperListBeanDao;
    }

    public TableOfRefreshBeanDao getTableOfRefreshBeanDao() {
        return tableOfRefreshBeanDao;
    }

}
