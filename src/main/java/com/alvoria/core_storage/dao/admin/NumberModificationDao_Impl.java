/*
 * Stores, changes and removes NumberModificationEntity rows in the number_modification table
 * through Room. The constructor builds four reusable statements on one RoomDatabase:
 * insert-or-replace, delete by id, update by id, and delete-all. Each public method runs one of
 * these inside its own transaction. The suspend-style methods pass a Callable to
 * CoroutinesRoom.execute and finish through the Continuation, while insertAllSync blocks the
 * calling thread. The insert and update bindings share one BasicTypeConverter, which turns the
 * four date fields into nullable Long timestamps.
 */
package com.alvoria.core_storage.dao.admin;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvoria.core_storage.entity.admin.NumberModificationEntity;
import com.alvoria.core_storage.type_converter.BasicTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NumberModificationDao_Impl implements NumberModificationDao {
  // Shared by every adapter and method; all transactions in this class begin and end on this
  // database.
  private final RoomDatabase db;

  // Writes with INSERT OR REPLACE, so a row whose id already exists is overwritten instead of
  // causing a conflict error.
  private final EntityInsertionAdapter<NumberModificationEntity> insertionAdapterOfNumberModificationEntity;

  // Binds only the id, so the other fields of the passed entities have no effect on which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<NumberModificationEntity> deletionAdapterOfNumberModificationEntity;

  // Matches rows by id; an entity whose id is absent from the table changes nothing.
  private final EntityDeletionOrUpdateAdapter<NumberModificationEntity> updateAdapterOfNumberModificationEntity;

  // Holds a single prepared statement that must be acquired and released around each use.
  private final SharedSQLiteStatement clearStatement;

  // Used by both the insert and the update bind methods, so dates are stored the same way on every
  // write path.
  private final BasicTypeConverter basicTypeConverter = new BasicTypeConverter();

  public NumberModificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfNumberModificationEntity = new EntityInsertionAdapter<NumberModificationEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 18 placeholders follow this column order, and bind must fill indices 1 to 18 in that
        // same order or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `number_modification` (`id`,`name`,`numberType`,`extension`,`createdAt`,`updatedAt`,`numberId`,`hospitalId`,`changedBy`,`changeAccepted`,`reviewed`,`reviewedBy`,`actionPerformed`,`modifierEmail`,`modifierFirstName`,`modifierLastName`,`numberCreatedAt`,`numberUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          NumberModificationEntity entity) {
        // The id is bound without a null branch, unlike the nullable text columns below.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNumberType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNumberType());
        }
        if (entity.getExtension() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExtension());
        }
        // A date the converter maps to null is stored as SQL NULL; any other date is stored as its
        // Long value.
        final Long _tmp = basicTypeConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = basicTypeConverter.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        // numberId and hospitalId are bound directly as longs with no null branch.
        statement.bindLong(7, entity.getNumberId());
        statement.bindLong(8, entity.getHospitalId());
        if (entity.getChangedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getChangedBy());
        }
        // A nullable Boolean is stored with three states: true gives 1, false gives 0 and null
        // gives SQL NULL, so "not yet decided" stays apart from "rejected".
        final Integer _tmp_2 = entity.getChangeAccepted() == null ? null : (entity.getChangeAccepted() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        // reviewed has no null branch and is always stored as 0 or 1.
        final int _tmp_3 = entity.getReviewed() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (entity.getReviewedBy() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getReviewedBy());
        }
        if (entity.getActionPerformed() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getActionPerformed());
        }
        if (entity.getModifierEmail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getModifierEmail());
        }
        if (entity.getModifierFirstName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getModifierFirstName());
        }
        if (entity.getModifierLastName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getModifierLastName());
        }
        final Long _tmp_4 = basicTypeConverter.dateToTimestamp(entity.getNumberCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Long _tmp_5 = basicTypeConverter.dateToTimestamp(entity.getNumberUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
      }
    };
    this.deletionAdapterOfNumberModificationEntity = new EntityDeletionOrUpdateAdapter<NumberModificationEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes at most one row per entity, because it matches on id.
        return "DELETE FROM `number_modification` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          NumberModificationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapterOfNumberModificationEntity = new EntityDeletionOrUpdateAdapter<NumberModificationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement. There are 19 placeholders: 18
        // for SET and one more for the WHERE id.
        return "UPDATE OR ABORT `number_modification` SET `id` = ?,`name` = ?,`numberType` = ?,`extension` = ?,`createdAt` = ?,`updatedAt` = ?,`numberId` = ?,`hospitalId` = ?,`changedBy` = ?,`changeAccepted` = ?,`reviewed` = ?,`reviewedBy` = ?,`actionPerformed` = ?,`modifierEmail` = ?,`modifierFirstName` = ?,`modifierLastName` = ?,`numberCreatedAt` = ?,`numberUpdatedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          NumberModificationEntity entity) {
        // The id is written back into the SET list with its own value; the row to change is chosen
        // by the same id bound again at index 19.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNumberType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNumberType());
        }
        if (entity.getExtension() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExtension());
        }
        final Long _tmp = basicTypeConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = basicTypeConverter.dateToTimestamp(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        statement.bindLong(7, entity.getNumberId());
        statement.bindLong(8, entity.getHospitalId());
        if (entity.getChangedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getChangedBy());
        }
        final Integer _tmp_2 = entity.getChangeAccepted() == null ? null : (entity.getChangeAccepted() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final int _tmp_3 = entity.getReviewed() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (entity.getReviewedBy() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getReviewedBy());
        }
        if (entity.getActionPerformed() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getActionPerformed());
        }
        if (entity.getModifierEmail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getModifierEmail());
        }
        if (entity.getModifierFirstName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getModifierFirstName());
        }
        if (entity.getModifierLastName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getModifierLastName());
        }
        final Long _tmp_4 = basicTypeConverter.dateToTimestamp(entity.getNumberCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        final Long _tmp_5 = basicTypeConverter.dateToTimestamp(entity.getNumberUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_5);
        }
        // Fills the WHERE placeholder. Because indices 1 and 19 both come from getId, an update
        // never moves a row to a different id.
        statement.bindLong(19, entity.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table; on an empty table it simply
        // changes nothing.
        final String _query = "DELETE FROM number_modification";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final NumberModificationEntity[] entity,
      final Continuation<? super Unit> completion) {
    // The true flag tells Room this work runs in a transaction, so the Callable runs on Room's
    // transaction executor rather than the caller's thread.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All entities in the array go in one transaction. If any row throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back every row in the
          // batch.
          insertionAdapterOfNumberModificationEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public void insertAllSync(final List<? extends NumberModificationEntity> entities) {
    // Blocking entry point: it must not be called from inside a suspending Room transaction, and
    // this check fails fast if it is.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either all rows are inserted or replaced,
      // or none are.
      insertionAdapterOfNumberModificationEntity.insert(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object delete(final NumberModificationEntity[] entity,
      final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Runs the delete statement once per entity inside the shared transaction; entities
          // whose id is not stored affect no rows.
          deletionAdapterOfNumberModificationEntity.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object update(final NumberModificationEntity[] entity,
      final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each entity is updated in turn. An OR ABORT failure throws out of the loop before the
          // success flag is set, so earlier updates in the batch are rolled back too.
          updateAdapterOfNumberModificationEntity.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it is returned to the shared pool even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // Runs the unconditional delete; the affected-row count is not returned to the caller.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          clearStatement.release(_stmt);
        }
      }
    }, completion);
  }

  // Reports that Room needs no extra type converters supplied for this DAO; the BasicTypeConverter
  // it uses is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
