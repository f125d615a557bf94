/*
 * Stores and loads user rows in the SQLite table `user` through Room, flattening one
 * ApplicationUser into 24 columns and rebuilding it on read. The insert and update adapters bind
 * the same layout, where nested preference, profile-answer and token objects spread over fixed
 * parameter slots and a null parent becomes a run of NULLs. Each write runs in a Room transaction
 * that commits only if every statement succeeds. get reads one row back through the same
 * Converters instance used for binding, turning all-NULL column groups back into null nested
 * objects.
 */
package app.user;

import android.database.Cursor;

import com.seltatix.stock.core.storage.ApplicationUser;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import api.model.ProfileFieldAnswers;
import api.model.UserRelations;

import org.joda.time.LocalDate;

/**
 * Implements UserDao over one RoomDatabase; every public DAO method first checks that it is not
 * running inside a suspending transaction and then blocks on the database.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
  /**
   * Database that owns every statement here; the adapters and the shared delete statement are
   * bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert statement reused for each user inserted; binds 24 parameters in the column
   * order of its query.
   */
  private final EntityInsertionAdapter<ApplicationUser> __insertionAdapterOfApplicationUser;

  /**
   * Binds the same 24 values as the insert plus the user id again as parameter 25 for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<ApplicationUser> __updateAdapterOfApplicationUser;

  /**
   * Shared DELETE statement that deleteAll acquires and releases, so repeated calls reuse one
   * compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A single converter instance serves both the binding adapters and the reads in get, so a value
   * written and read back passes through the matching pair of conversions.
   */
  private final Converters converters = new Converters();

  /**
   * Builds the three statement holders up front; none of them runs SQL until a DAO method uses it.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationUser = new EntityInsertionAdapter<ApplicationUser>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that clashes on a primary key or unique constraint and
        // writes the new one, instead of failing. The 24 columns listed here set parameter
        // positions 1 to 24 used by bind, so adding or moving a column means changing both
        // together.
        return "INSERT OR REPLACE INTO `user` (`userId`,`first_name`,`last_name`,`email`,`contact_number`,`birthday`,`user_relations`,`anniversary`,`push_opt_in`,`email_opt_in`,`favorite_galberia_store_id`,`favorite_store_number`,`user_as_qrcode`,`created_at`,`upf0`,`upf1`,`upf2`,`upf3`,`upf4`,`upf5`,`upf6`,`upf7`,`galberia_token`,`olo_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ApplicationUser value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getEmailAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmailAddress());
        }
        if (value.getContactNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContactNumber());
        }
        // The converter may return null, which is then stored as SQL NULL rather than as a number.
        final Long _tmp = getConverters(UserDaoImpl.this).dateToTimestamp(value.getBirthdayDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // The relations list becomes one text value in slot 7; get turns it back with
        // stringToUserRelations.
        final String _tmp_1 = getConverters(UserDaoImpl.this).userRelationsToString(value.getUserRelations());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // Preferences occupy slots 8 to 14. A null preferences object writes NULL into all seven,
        // which get reads back as a null object.
        final UserPreferences preferences = value.getUserProfileExtra();
        if (preferences != null) {
          final Long _tmp_2 = getConverters(UserDaoImpl.this).dateToTimestamp(preferences.getAnniversaryDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_2);
          }
          // A nullable Boolean becomes 1, 0 or NULL: true gives 1, false gives 0 and null stays
          // NULL, so all three states survive the round trip.
          final Integer _tmp_3;
          if (preferences.getPushOpt() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = preferences.getPushOpt() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
          final Integer _tmp_4;
          if (preferences.getEmailOpt() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = preferences.getEmailOpt() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp_4);
          }
          // The Long is unboxed for bindLong only after the null check, so a missing store id
          // cannot throw a NullPointerException here.
          if (preferences.getFavoriteGalberiaStoreId() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, preferences.getFavoriteGalberiaStoreId());
          }
          if (preferences.getFavoriteStoreNumber() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, preferences.getFavoriteStoreNumber());
          }
          if (preferences.getUserQRCodeValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, preferences.getUserQRCodeValue());
          }
          // The created-at date goes through the same converter as the other dates, with null kept
          // as NULL.
          final Long _tmp_5 = getConverters(UserDaoImpl.this).dateToTimestamp(preferences.getCreatedAtDate());
          if (_tmp_5 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_5);
          }
        } else {
          // With no preferences object, every slot of the group is cleared, matching the seven
          // columns get tests when it decides whether to build UserPreferences.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // Profile answers take slots 15 to 22, one text column per answer, with the same all-NULL
        // rule when the answers object is null.
        final ProfileFieldAnswers profileFieldAnswers = value.getProfileFieldAnswers();
        if (profileFieldAnswers != null) {
          if (profileFieldAnswers.getUpf0() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, profileFieldAnswers.getUpf0());
          }
          if (profileFieldAnswers.getUpf1() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, profileFieldAnswers.getUpf1());
          }
          if (profileFieldAnswers.getUpf2() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, profileFieldAnswers.getUpf2());
          }
          if (profileFieldAnswers.getUpf3() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, profileFieldAnswers.getUpf3());
          }
          if (profileFieldAnswers.getUpf4() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, profileFieldAnswers.getUpf4());
          }
          if (profileFieldAnswers.getUpf5() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, profileFieldAnswers.getUpf5());
          }
          if (profileFieldAnswers.getUpf6() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, profileFieldAnswers.getUpf6());
          }
          if (profileFieldAnswers.getUpf7() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, profileFieldAnswers.getUpf7());
          }
        } else {
          // A null answers object gives NULL in all eight answer slots.
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        // Each token wrapper holds one string in its own slot, 23 and then 24. A wrapper whose
        // token is null and a missing wrapper both store NULL, so get cannot tell them apart and
        // returns no wrapper for either.
        final UserGalberiaToken galberiaToken = value.getGalberiaToken();
        if (galberiaToken != null) {
          if (galberiaToken.getToken() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, galberiaToken.getToken());
          }
        } else {
          statement.bindNull(23);
        }
        final UserOloToken oloToken = value.getOloToken();
        if (oloToken != null) {
          if (oloToken.getToken() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, oloToken.getToken());
          }
        } else {
          statement.bindNull(24);
        }
      }
    };
    // The update writes the same columns as the insert, so its bind must stay in step with the
    // insert's layout.
    this.__updateAdapterOfApplicationUser = new EntityDeletionOrUpdateAdapter<ApplicationUser>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint failure, undoes its own changes and
        // throws. The exception then rolls back the surrounding transaction in update. The key in
        // the WHERE clause is the last parameter, 25.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`contact_number` = ?,`birthday` = ?,`user_relations` = ?,`anniversary` = ?,`push_opt_in` = ?,`email_opt_in` = ?,`favorite_galberia_store_id` = ?,`favorite_store_number` = ?,`user_as_qrcode` = ?,`created_at` = ?,`upf0` = ?,`upf1` = ?,`upf2` = ?,`upf3` = ?,`upf4` = ?,`upf5` = ?,`upf6` = ?,`upf7` = ?,`galberia_token` = ?,`olo_token` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ApplicationUser value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getEmailAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmailAddress());
        }
        if (value.getContactNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContactNumber());
        }
        final Long _tmp = getConverters(UserDaoImpl.this).dateToTimestamp(value.getBirthdayDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final String _tmp_1 = getConverters(UserDaoImpl.this).userRelationsToString(value.getUserRelations());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final UserPreferences preferences = value.getUserProfileExtra();
        if (preferences != null) {
          final Long _tmp_2 = getConverters(UserDaoImpl.this).dateToTimestamp(preferences.getAnniversaryDate());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_2);
          }
          final Integer _tmp_3;
          if (preferences.getPushOpt() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = preferences.getPushOpt() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
          final Integer _tmp_4;
          if (preferences.getEmailOpt() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = preferences.getEmailOpt() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp_4);
          }
          if (preferences.getFavoriteGalberiaStoreId() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, preferences.getFavoriteGalberiaStoreId());
          }
          if (preferences.getFavoriteStoreNumber() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, preferences.getFavoriteStoreNumber());
          }
          if (preferences.getUserQRCodeValue() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, preferences.getUserQRCodeValue());
          }
          final Long _tmp_5 = getConverters(UserDaoImpl.this).dateToTimestamp(preferences.getCreatedAtDate());
          if (_tmp_5 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_5);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final ProfileFieldAnswers profileFieldAnswers = value.getProfileFieldAnswers();
        if (profileFieldAnswers != null) {
          if (profileFieldAnswers.getUpf0() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, profileFieldAnswers.getUpf0());
          }
          if (profileFieldAnswers.getUpf1() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, profileFieldAnswers.getUpf1());
          }
          if (profileFieldAnswers.getUpf2() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, profileFieldAnswers.getUpf2());
          }
          if (profileFieldAnswers.getUpf3() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, profileFieldAnswers.getUpf3());
          }
          if (profileFieldAnswers.getUpf4() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, profileFieldAnswers.getUpf4());
          }
          if (profileFieldAnswers.getUpf5() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, profileFieldAnswers.getUpf5());
          }
          if (profileFieldAnswers.getUpf6() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, profileFieldAnswers.getUpf6());
          }
          if (profileFieldAnswers.getUpf7() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, profileFieldAnswers.getUpf7());
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        final UserGalberiaToken galberiaToken = value.getGalberiaToken();
        if (galberiaToken != null) {
          if (galberiaToken.getToken() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, galberiaToken.getToken());
          }
        } else {
          statement.bindNull(23);
        }
        final UserOloToken oloToken = value.getOloToken();
        if (oloToken != null) {
          if (oloToken.getToken() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, oloToken.getToken());
          }
        } else {
          statement.bindNull(24);
        }
        // Slot 25 is the WHERE key. Slot 1 receives the same id, so the update rewrites userId
        // with its current value. A null id binds NULL here, and `userId = NULL` is never true in
        // SQL, so that user updates no row.
        if (value.getUserId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getUserId());
        }
      }
    };
    // Statement with no parameters, shared so that repeated deleteAll calls reuse one compiled
    // statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the table itself stays in place.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Updates each given user by id in one transaction. If any row aborts, the exception skips
   * setTransactionSuccessful and endTransaction rolls back the rows already changed. Example: with
   * three users where the second hits a constraint, the first user's change is undone too. A user
   * with no matching row changes nothing and raises no error.
   */
  @Override
  public void update(final ApplicationUser... users) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfApplicationUser.handleMultiple(users);
      // Marks the transaction for commit; reached only if every user was bound and updated without
      // throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing when marked and rolling back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Writes each user with INSERT OR REPLACE in one transaction. A user that clashes with an
   * existing row on a unique key replaces that whole row, so fields left null in the object become
   * NULL in the table. An empty argument list runs no statement and commits an empty transaction.
   */
  @Override
  public void insert(final ApplicationUser... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicationUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in a transaction. The shared statement is acquired before the transaction and
   * released in the finally block after it ends, so it is handed back even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the first row of the table as an ApplicationUser, or null when the table is empty.
   * With no ORDER BY, SQLite decides which row comes first if more than one exists.
   */
  @Override
  public ApplicationUser get() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // Takes zero bind arguments; the pooled query object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the cursor it returns must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading. A missing column throws, so a
      // table without any of these 24 names fails here instead of returning partial data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfBirthdayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfUserRelations = CursorUtil.getColumnIndexOrThrow(_cursor, "user_relations");
      final int _cursorIndexOfAnniversaryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "anniversary");
      final int _cursorIndexOfPushOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "push_opt_in");
      final int _cursorIndexOfEmailOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "email_opt_in");
      final int _cursorIndexOfFavoriteGalberiaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_galberia_store_id");
      final int _cursorIndexOfFavoriteStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_store_number");
      final int _cursorIndexOfUserQRCodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_as_qrcode");
      final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf0");
      final int _cursorIndexOfUpf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf1");
      final int _cursorIndexOfUpf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf2");
      final int _cursorIndexOfUpf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf3");
      final int _cursorIndexOfUpf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf4");
      final int _cursorIndexOfUpf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf5");
      final int _cursorIndexOfUpf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf6");
      final int _cursorIndexOfUpf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "upf7");
      final int _cursorIndexOfGalberiaToken = CursorUtil.getColumnIndexOrThrow(_cursor, "galberia_token");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "olo_token");
      final ApplicationUser _result;
      // moveToFirst is false for an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        final String _tmpContactNumber;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmpContactNumber = null;
        } else {
          _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        }
        // Dates are read as a nullable Long so that SQL NULL reaches the converter as null rather
        // than as whatever getLong gives for NULL.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBirthdayDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBirthdayDate);
        }
        final LocalDate _tmpBirthdayDate;
        // The conversion runs even for null, so whatever the converter returns for null becomes
        // the birthday.
        _tmpBirthdayDate = converters.timestampToDate(_tmp);
        final String _tmpUserRelations;
        if (_cursor.isNull(_cursorIndexOfUserRelations)) {
          _tmpUserRelations = null;
        } else {
          _tmpUserRelations = _cursor.getString(_cursorIndexOfUserRelations);
        }
        final List<UserRelations> _tmpUserRelations_1;
        // The relations text, possibly null, goes through stringToUserRelations, and its result is
        // the list handed to ApplicationUser.
        _tmpUserRelations_1 = converters.stringToUserRelations(_tmpUserRelations);
        final UserPreferences _tmpUserPreferences;
        // UserPreferences is built only when at least one of its seven columns is non-NULL.
        // Example: a user saved with preferences whose fields are all null has NULL in slots 8 to
        // 14 and comes back with null preferences, the same as a user saved with none.
        if (_cursor.isNull(_cursorIndexOfAnniversaryDate) && _cursor.isNull(_cursorIndexOfPushOpt) && _cursor.isNull(_cursorIndexOfEmailOpt) && _cursor.isNull(_cursorIndexOfFavoriteGalberiaStoreId) && _cursor.isNull(_cursorIndexOfFavoriteStoreNumber) && _cursor.isNull(_cursorIndexOfUserQRCodeValue) && _cursor.isNull(_cursorIndexOfCreatedAtDate)) {
          _tmpUserPreferences = null;
        } else {
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAnniversaryDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfAnniversaryDate);
          }
          final LocalDate _tmpAnniversaryDate;
          _tmpAnniversaryDate = converters.timestampToDate(_tmp_1);
          final Boolean _tmpPushOpt;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPushOpt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfPushOpt);
          }
          if (_tmp_2 == null) {
            _tmpPushOpt = null;
          } else {
            // Any non-zero integer reads as true: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _tmpPushOpt = _tmp_2 != 0;
          }
          final Boolean _tmpEmailOpt;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEmailOpt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfEmailOpt);
          }
          if (_tmp_3 == null) {
            _tmpEmailOpt = null;
          } else {
            _tmpEmailOpt = _tmp_3 != 0;
          }
          final Long _tmpFavoriteGalberiaStoreId;
          if (_cursor.isNull(_cursorIndexOfFavoriteGalberiaStoreId)) {
            _tmpFavoriteGalberiaStoreId = null;
          } else {
            _tmpFavoriteGalberiaStoreId = _cursor.getLong(_cursorIndexOfFavoriteGalberiaStoreId);
          }
          final String _tmpFavoriteStoreNumber;
          if (_cursor.isNull(_cursorIndexOfFavoriteStoreNumber)) {
            _tmpFavoriteStoreNumber = null;
          } else {
            _tmpFavoriteStoreNumber = _cursor.getString(_cursorIndexOfFavoriteStoreNumber);
          }
          final String _tmpUserQRCodeValue;
          if (_cursor.isNull(_cursorIndexOfUserQRCodeValue)) {
            _tmpUserQRCodeValue = null;
          } else {
            _tmpUserQRCodeValue = _cursor.getString(_cursorIndexOfUserQRCodeValue);
          }
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAtDate);
          }
          final LocalDate _tmpCreatedAtDate;
          _tmpCreatedAtDate = converters.timestampToDate(_tmp_4);
          // This argument order (anniversary, push, email, store id, store number, QR value,
          // created) must match the UserPreferences constructor. Java's type check catches a type
          // mismatch, but not two swapped arguments of the same type, such as the two Booleans or
          // the two Strings.
          _tmpUserPreferences = new UserPreferences(_tmpAnniversaryDate,_tmpPushOpt,_tmpEmailOpt,_tmpFavoriteGalberiaStoreId,_tmpFavoriteStoreNumber,_tmpUserQRCodeValue,_tmpCreatedAtDate);
        }
        final ProfileFieldAnswers _tmpProfileFieldAnswers;
        // Profile answers follow the same rule: eight NULL columns give a null
        // ProfileFieldAnswers, and one non-NULL answer is enough to build it with the rest null.
        if (_cursor.isNull(_cursorIndexOfUpf0) && _cursor.isNull(_cursorIndexOfUpf1) && _cursor.isNull(_cursorIndexOfUpf2) && _cursor.isNull(_cursorIndexOfUpf3) && _cursor.isNull(_cursorIndexOfUpf4) && _cursor.isNull(_cursorIndexOfUpf5) && _cursor.isNull(_cursorIndexOfUpf6) && _cursor.isNull(_cursorIndexOfUpf7)) {
          _tmpProfileFieldAnswers = null;
        } else {
          final String _tmpUpf0;
          if (_cursor.isNull(_cursorIndexOfUpf0)) {
            _tmpUpf0 = null;
          } else {
            _tmpUpf0 = _cursor.getString(_cursorIndexOfUpf0);
          }
          final String _tmpUpf1;
          if (_cursor.isNull(_cursorIndexOfUpf1)) {
            _tmpUpf1 = null;
          } else {
            _tmpUpf1 = _cursor.getString(_cursorIndexOfUpf1);
          }
          final String _tmpUpf2;
          if (_cursor.isNull(_cursorIndexOfUpf2)) {
            _tmpUpf2 = null;
          } else {
            _tmpUpf2 = _cursor.getString(_cursorIndexOfUpf2);
          }
          final String _tmpUpf3;
          if (_cursor.isNull(_cursorIndexOfUpf3)) {
            _tmpUpf3 = null;
          } else {
            _tmpUpf3 = _cursor.getString(_cursorIndexOfUpf3);
          }
          final String _tmpUpf4;
          if (_cursor.isNull(_cursorIndexOfUpf4)) {
            _tmpUpf4 = null;
          } else {
            _tmpUpf4 = _cursor.getString(_cursorIndexOfUpf4);
          }
          final String _tmpUpf5;
          if (_cursor.isNull(_cursorIndexOfUpf5)) {
            _tmpUpf5 = null;
          } else {
            _tmpUpf5 = _cursor.getString(_cursorIndexOfUpf5);
          }
          final String _tmpUpf6;
          if (_cursor.isNull(_cursorIndexOfUpf6)) {
            _tmpUpf6 = null;
          } else {
            _tmpUpf6 = _cursor.getString(_cursorIndexOfUpf6);
          }
          final String _tmpUpf7;
          if (_cursor.isNull(_cursorIndexOfUpf7)) {
            _tmpUpf7 = null;
          } else {
            _tmpUpf7 = _cursor.getString(_cursorIndexOfUpf7);
          }
          _tmpProfileFieldAnswers = new ProfileFieldAnswers(_tmpUpf0,_tmpUpf1,_tmpUpf2,_tmpUpf3,_tmpUpf4,_tmpUpf5,_tmpUpf6,_tmpUpf7);
        }
        final UserGalberiaToken _tmpUserGalberiaToken;
        // A null token column gives no UserGalberiaToken at all. The inner null check inside this
        // branch is therefore never true.
        if (!(_cursor.isNull(_cursorIndexOfGalberiaToken))) {
          final String _tmpGalberiaToken;
          if (_cursor.isNull(_cursorIndexOfGalberiaToken)) {
            _tmpGalberiaToken = null;
          } else {
            _tmpGalberiaToken = _cursor.getString(_cursorIndexOfGalberiaToken);
          }
          _tmpUserGalberiaToken = new UserGalberiaToken(_tmpGalberiaToken);
        } else {
          _tmpUserGalberiaToken = null;
        }
        final UserOloToken _tmpUserOloToken;
        // Same rule as the Galberia token: a null olo_token column gives a null UserOloToken.
        if (!(_cursor.isNull(_cursorIndexOfToken))) {
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          _tmpUserOloToken = new UserOloToken(_tmpToken);
        } else {
          _tmpUserOloToken = null;
        }
        // Relations come last here although column 7 holds them, because the constructor's
        // argument order, not the column order, decides this list.
        _result = new ApplicationUser(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmailAddress,_tmpContactNumber,_tmpBirthdayDate,_tmpUserPreferences,_tmpProfileFieldAnswers,_tmpUserGalberiaToken,_tmpUserOloToken,_tmpUserRelations_1);
      } else {
        // With no row, get returns null rather than an empty user.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Gives the binding adapters access to the type converters.
  static Converters getConverters(UserDaoImpl dao) {
    return dao.converters;
  }

  /**
   * Returns an immutable empty list on every call.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
