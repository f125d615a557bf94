/*
 * Backs a single-table user database on Room. It creates the `user` table at schema version 8 and
 * checks on open that the table on disk still matches the expected columns. It also lazily
 * provides the one UserDao and wipes the data on request. createOpenHelper gives Room a SQLite
 * helper whose delegate runs table creation, destructive drops, migration hooks and validation,
 * and it forwards each stage to the callbacks registered on the database. No automatic migrations
 * are declared, and the type converters required are whatever UserDaoImpl reports.
 */
package com.seltatix.stock.core.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.user.UserDao;
import app.user.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApplicationUserDatabase_Impl extends ApplicationUserDatabase {
  /**
   * volatile so that a DAO written under the lock by one thread is seen fully built by other
   * threads that read it without locking.
   */
  private volatile UserDao userDao;

  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      // Double-checked locking: the unlocked read serves the common case. The second check under
      // the lock stops two threads that both saw null from each creating a DAO.
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty maps mean there are no FTS shadow tables and no views, so "user" is the only table
    // whose changes reach query observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 8 is the schema version that Room compares with the stored database version to decide
    // between creating, migrating or opening as is.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `contact_number` TEXT, `birthday` INTEGER, `user_relations` TEXT NOT NULL, `anniversary` INTEGER, `push_opt_in` INTEGER, `email_opt_in` INTEGER, `favorite_galberia_store_id` INTEGER, `favorite_store_number` TEXT, `user_as_qrcode` TEXT, `created_at` INTEGER, `upf0` TEXT, `upf1` TEXT, `upf2` TEXT, `upf3` TEXT, `upf4` TEXT, `upf5` TEXT, `upf6` TEXT, `upf7` TEXT, `galberia_token` TEXT, `olo_token` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is the same string passed as the first hash to RoomOpenHelper
        // below. Keep the two in step whenever the schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66a6432101701d77e0141ca281c0f7d8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        // Callbacks are told only after the table is gone. The list is null when no callbacks were
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker set up before the callbacks
        // run, so that queries issued from an onOpen callback find both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers after each migration; this schema declares no FTS tables of
        // its own to recreate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, position in the primary key (1 for
        // userId, 0 for every other column), default value and origin. These must match the CREATE
        // TABLE statement above exactly, or every open of an unchanged database fails validation.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
        _columnsUser.put("user_relations", new TableInfo.Column("user_relations", "TEXT", true, 0, null, 1));
        _columnsUser.put("anniversary", new TableInfo.Column("anniversary", "INTEGER", false, 0, null, 1));
        _columnsUser.put("push_opt_in", new TableInfo.Column("push_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("email_opt_in", new TableInfo.Column("email_opt_in", "INTEGER", false, 0, null, 1));
        _columnsUser.put("favorite_galberia_store_id", new TableInfo.Column("favorite_galberia_store_id", "INTEGER", false, 0, null, 1));
        _columnsUser.put("favorite_store_number", new TableInfo.Column("favorite_store_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_as_qrcode", new TableInfo.Column("user_as_qrcode", "TEXT", false, 0, null, 1));
        _columnsUser.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        _columnsUser.put("upf0", new TableInfo.Column("upf0", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf1", new TableInfo.Column("upf1", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf2", new TableInfo.Column("upf2", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf3", new TableInfo.Column("upf3", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf4", new TableInfo.Column("upf4", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf5", new TableInfo.Column("upf5", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf6", new TableInfo.Column("upf6", "TEXT", false, 0, null, 1));
        _columnsUser.put("upf7", new TableInfo.Column("upf7", "TEXT", false, 0, null, 1));
        _columnsUser.put("galberia_token", new TableInfo.Column("galberia_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("olo_token", new TableInfo.Column("olo_token", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // TableInfo.read reflects the table as SQLite reports it. Any difference in a column,
        // foreign key or index rejects the open with this message, which shows both versions.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.seltatix.stock.core.storage.OldApplicationUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "66a6432101701d77e0141ca281c0f7d8", "9098c6cea9fb9b7e846530d9dfa14e1d");
    final SupportSQLiteOpenHelper.Configuration conf = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(conf);
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so Room refuses to run this on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that the deletions are flushed from the write-ahead log
      // into the main file before it is shrunk.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction, so this step is skipped while a caller's own
        // transaction is still open around this call.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
