/*
 * Holds one session's DAOs for the ten entity tables, built from the configuration map that
 * DaoMaster owns. The constructor clones each shared DaoConfig, gives the clone an identity scope
 * of the requested type, builds the DAO on that clone with this session, and registers the DAO
 * under its entity class. The getters hand out those same DAO instances for the life of the
 * session, and clear empties every identity scope at once. Two sessions from one master therefore
 * share the database but keep separate entity caches.
 */
package com.landetia.home.core.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; they own this session's identity scopes, which
     * is why clear works on these and not on the DAOs.
     */
    private final DaoConfig adDataDaoConfig;
    private final DaoConfig aiKeyDataDaoConfig;
    private final DaoConfig configDataDaoConfig;
    private final DaoConfig frozenKeyDataDaoConfig;
    private final DaoConfig historyDataDaoConfig;
    private final DaoConfig loginDataDaoConfig;
    private final DaoConfig unlockRecordDataDaoConfig;
    private final DaoConfig userAuthDataDaoConfig;
    private final DaoConfig userAuthExDataDaoConfig;
    private final DaoConfig userExDataDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter call returns the same DAO.
     */
    private final AdDataDao adDataDao;
    private final AiKeyDataDao aiKeyDataDao;
    private final ConfigDataDao configDataDao;
    private final FrozenKeyDataDao frozenKeyDataDao;
    private final HistoryDataDao historyDataDao;
    private final LoginDataDao loginDataDao;
    private final UnlockRecordDataDao unlockRecordDataDao;
    private final UserAuthDataDao userAuthDataDao;
    private final UserAuthExDataDao userAuthExDataDao;
    private final UserExDataDao userExDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the master's config, so caches from
        // different sessions never mix; the master must have registered AdDataDao or get returns
        // null here.
        adDataDaoConfig = daoConfigMap.get(AdDataDao.class).clone();
        // With IdentityScopeType.Session this creates an entity cache; with None, loads are not
        // cached.
        adDataDaoConfig.initIdentityScope(type);

        aiKeyDataDaoConfig = daoConfigMap.get(AiKeyDataDao.class).clone();
        aiKeyDataDaoConfig.initIdentityScope(type);

        configDataDaoConfig = daoConfigMap.get(ConfigDataDao.class).clone();
        configDataDaoConfig.initIdentityScope(type);

        frozenKeyDataDaoConfig = daoConfigMap.get(FrozenKeyDataDao.class).clone();
        frozenKeyDataDaoConfig.initIdentityScope(type);

        historyDataDaoConfig = daoConfigMap.get(HistoryDataDao.class).clone();
        historyDataDaoConfig.initIdentityScope(type);

        loginDataDaoConfig = daoConfigMap.get(LoginDataDao.class).clone();
        loginDataDaoConfig.initIdentityScope(type);

        unlockRecordDataDaoConfig = daoConfigMap.get(UnlockRecordDataDao.class).clone();
        unlockRecordDataDaoConfig.initIdentityScope(type);

        userAuthDataDaoConfig = daoConfigMap.get(UserAuthDataDao.class).clone();
        userAuthDataDaoConfig.initIdentityScope(type);

        userAuthExDataDaoConfig = daoConfigMap.get(UserAuthExDataDao.class).clone();
        userAuthExDataDaoConfig.initIdentityScope(type);

        userExDataDaoConfig = daoConfigMap.get(UserExDataDao.class).clone();
        userExDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO reads its scope
        // from the config it is given.
        adDataDao = new AdDataDao(adDataDaoConfig, this);
        aiKeyDataDao = new AiKeyDataDao(aiKeyDataDaoConfig, this);
        configDataDao = new ConfigDataDao(configDataDaoConfig, this);
        frozenKeyDataDao = new FrozenKeyDataDao(frozenKeyDataDaoConfig, this);
        historyDataDao = new HistoryDataDao(historyDataDaoConfig, this);
        loginDataDao = new LoginDataDao(loginDataDaoConfig, this);
        unlockRecordDataDao = new UnlockRecordDataDao(unlockRecordDataDaoConfig, this);
        userAuthDataDao = new UserAuthDataDao(userAuthDataDaoConfig, this);
        userAuthExDataDao = new UserAuthExDataDao(userAuthExDataDaoConfig, this);
        userExDataDao = new UserExDataDao(userExDataDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic entity methods can find the
        // DAO for an object by its class.
        registerDao(AdData.class, adDataDao);
        registerDao(AiKeyData.class, aiKeyDataDao);
        registerDao(ConfigData.class, configDataDao);
        registerDao(FrozenKeyData.class, frozenKeyDataDao);
        registerDao(HistoryData.class, historyDataDao);
        registerDao(LoginData.class, loginDataDao);
        registerDao(UnlockRecordData.class, unlockRecordDataDao);
        registerDao(UserAuthData.class, userAuthDataDao);
        registerDao(UserAuthExData.class, userAuthExDataDao);
        registerDao(UserExData.class, userExDataDao);
    }

    /**
     * Drops cached entities in all ten scopes so the next load reads rows from the database again;
     * objects already handed out are left as they are.
     */
    public void clear() {
        adDataDaoConfig.clearIdentityScope();
        aiKeyDataDaoConfig.clearIdentityScope();
        configDataDaoConfig.clearIdentityScope();
        frozenKeyDataDaoConfig.clearIdentityScope();
        historyDataDaoConfig.clearIdentityScope();
        loginDataDaoConfig.clearIdentityScope();
        unlockRecordDataDaoConfig.clearIdentityScope();
        userAuthDataDaoConfig.clearIdentityScope();
        userAuthExDataDaoConfig.clearIdentityScope();
        userExDataDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the session's single AdDataDao, bound to this session's identity scope.
     */
    public AdDataDao getAdDataDao() {
        return adDataDao;
    }

    public AiKeyDataDao getAiKeyDataDao() {
        return aiKeyDataDao;
    }

    public ConfigDataDao getConfigDataDao() {
        return configDataDao;
    }

    public FrozenKeyDataDao getFrozenKeyDataDao() {
        return frozenKeyDataDao;
    }

    public HistoryDataDao getHistoryDataDao() {
        return historyDataDao;
    }

    public LoginDataDao getLoginDataDao() {
        return loginDataDao;
    }

    public UnlockRecordDataDao getUnlockRecordDataDao() {
        return unlockRecordDataDao;
    }

    public UserAuthDataDao getUserAuthDataDao() {
        return userAuthDataDao;
    }

    public UserAuthExDataDao getUserAuthExDataDao() {
        return userAuthExDataDao;
    }

    public UserExDataDao getUserExDataDao() {
        return userExDataDao;
    }

}
