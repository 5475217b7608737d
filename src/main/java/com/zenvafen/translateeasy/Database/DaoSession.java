/*
 * Builds a greenDAO session over one open database. For each of the three entity DAOs it clones
 * the shared config from the map, gives the clone an identity scope of the requested type, builds
 * the DAO on that clone and registers the DAO by entity class. Callers then reach the DAOs through
 * the getters, and clear() empties the three identity scopes so later queries load fresh objects
 * instead of cached ones.
 */
package com.zenvafen.translateeasy.Database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@link AbstractDaoSession} holding the DAOs of the translation database.
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fromResultDaoConfig;
    private final DaoConfig mostSearchesModelDaoConfig;
    private final DaoConfig toResultDaoConfig;

    private final FromResultDao fromResultDao;
    private final MostSearchesModelDao mostSearchesModelDao;
    private final ToResultDao toResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up here belongs to this session alone
        // rather than to the config held in the shared map. The map needs an entry for each of the
        // three DAO classes, or get returns null and the clone call fails.
        fromResultDaoConfig = daoConfigMap.get(FromResultDao.class).clone();
        fromResultDaoConfig.initIdentityScope(type);

        mostSearchesModelDaoConfig = daoConfigMap.get(MostSearchesModelDao.class).clone();
        mostSearchesModelDaoConfig.initIdentityScope(type);

        toResultDaoConfig = daoConfigMap.get(ToResultDao.class).clone();
        toResultDaoConfig.initIdentityScope(type);

        fromResultDao = new FromResultDao(fromResultDaoConfig, this);
        mostSearchesModelDao = new MostSearchesModelDao(mostSearchesModelDaoConfig, this);
        toResultDao = new ToResultDao(toResultDaoConfig, this);

        // Registering maps each entity class to its DAO, which the base session uses to route its
        // generic entity operations.
        registerDao(FromResult.class, fromResultDao);
        registerDao(MostSearchesModel.class, mostSearchesModelDao);
        registerDao(ToResult.class, toResultDao);
    }
    
    /**
     * Only drops cached entities from the identity scopes; no rows are deleted.
     */
    public void clear() {
        fromResultDaoConfig.clearIdentityScope();
        mostSearchesModelDaoConfig.clearIdentityScope();
        toResultDaoConfig.clearIdentityScope();
    }

    public FromResultDao getFromResultDao() {
        return fromResultDao;
    }

    public MostSearchesModelDao getMostSearchesModelDao() {
        return mostSearchesModelDao;
    }

    public ToResultDao getToResultDao() {
        return toResultDao;
    }

}
