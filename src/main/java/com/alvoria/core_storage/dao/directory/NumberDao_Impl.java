/*
 * Maps rows of the numbers table to and from NumberDataEntity through Room, and attaches each
 * number's rows from number_tag when returning HospitalNumberEntity values. Writes go through
 * three entity adapters and two shared statements, all built once in the constructor. Queries that
 * take a list build their SQL on each call, because the number of placeholders depends on the list
 * length. Every read that returns tags follows the same path: query numbers, collect the row ids
 * as keys of a LongSparseArray, fill that map with one IN query through
 * __fetchRelationshipNumberTags, then rewind the cursor and pair each number with its list.
 * Suspending methods hand their work to Room's coroutine helpers; the Sync methods and
 * delete(long) block the calling thread and assert they are not inside a suspending transaction.
 */
package com.alvoria.core_storage.dao.directory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvoria.core_storage.entity.directory.HospitalNumberEntity;
import com.alvoria.core_storage.entity.directory.NumberDataEntity;
import com.alvoria.core_storage.entity.directory.NumberTagEntity;
import com.alvoria.core_storage.type_converter.BasicTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase for its whole life. Every adapter and shared statement below is bound to
 * that same database, so an instance must not be reused with another database.
 */
public final class NumberDao_Impl implements NumberDao {
    /**
     * A single converter instance serves every bind and every read. Date columns are stored as the
     * Long it returns, and a null Long is bound as SQL NULL rather than as a number.
     */
    private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();
    /**
     * Opens and ends every transaction in this class, compiles the ad hoc statements, and supplies
     * the invalidation tracker that numbersLive subscribes to.
     */
    private final RoomDatabase __db;
    /**
     * Matches rows by id alone, so the other fields of the entity passed in play no part in which
     * row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<NumberDataEntity> __deletionAdapterOfNumberDataEntity;
    /**
     * Used by both insert and insertAllSync, so both share the same conflict rule and the same
     * column binding.
     */
    private final EntityInsertionAdapter<NumberDataEntity> __insertionAdapterOfNumberDataEntity;
    /**
     * Acquired and released around each use so the compiled DELETE can be reused across calls
     * instead of being compiled every time.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * Rewrites all eleven columns of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<NumberDataEntity> __updateAdapterOfNumberDataEntity;

    public NumberDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The bind order below must follow the column list in createQuery exactly: parameter 1 is
        // id and parameter 11 is locked.
        this.__insertionAdapterOfNumberDataEntity = new EntityInsertionAdapter<NumberDataEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row whose key already exists is removed and the new values
                // are written in its place, so calling insert twice with the same id leaves a
                // single row holding the second set of values.
                return "INSERT OR REPLACE INTO `numbers` (`id`,`hospitalId`,`name`,`numberType`,`extension`,`incorrectCount`,`calledCount`,`favourited`,`createdAt`,`updatedAt`,`locked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final NumberDataEntity value) {
                // id and hospitalId are primitive longs, so they are always bound as numbers and
                // are never NULL.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getHospitalId());
                // bindString does not accept null, so a null name is bound explicitly as SQL NULL;
                // numberType and extension below follow the same rule.
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getNumberType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNumberType());
                }
                if (value.getExtension() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getExtension());
                }
                // The two counters are bound as longs, widened from the int values the entity
                // returns.
                statement.bindLong(6, value.getIncorrectCount());
                statement.bindLong(7, value.getCalledCount());
                // Booleans are stored as 1 or 0. The read paths treat any non-zero value as true,
                // so a stored 2 also reads back as true.
                statement.bindLong(8, value.getFavourited() ? 1L : 0L);
                // The date is turned into a Long by the shared converter; when the converter gives
                // null, the column is set to NULL instead.
                Long dateToTimestamp = NumberDao_Impl.this.__basicTypeConverter.dateToTimestamp(value.getCreatedAt());
                if (dateToTimestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, dateToTimestamp.longValue());
                }
                Long dateToTimestamp2 = NumberDao_Impl.this.__basicTypeConverter.dateToTimestamp(value.getUpdatedAt());
                if (dateToTimestamp2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, dateToTimestamp2.longValue());
                }
                // locked uses the same 1/0 encoding as favourited and must stay at parameter 11 to
                // match the column list.
                statement.bindLong(11, value.getLocked() ? 1L : 0L);
            }
        };
        // A single id parameter is enough, because the WHERE clause below tests only the primary
        // key.
        this.__deletionAdapterOfNumberDataEntity = new EntityDeletionOrUpdateAdapter<NumberDataEntity>(__db) {
            @Override
            protected String createQuery() {
                // An entity whose id has no matching row deletes nothing and raises no error.
                return "DELETE FROM `numbers` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final NumberDataEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        // Its binding repeats the insertion binding for parameters 1 to 11 and adds the row key as
        // parameter 12.
        this.__updateAdapterOfNumberDataEntity = new EntityDeletionOrUpdateAdapter<NumberDataEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation stop the statement with an exception
                // rather than replace rows. There are twelve placeholders: for an entity with id
                // 7, both the SET id and the WHERE id receive 7, so the row keeps its key.
                return "UPDATE OR ABORT `numbers` SET `id` = ?,`hospitalId` = ?,`name` = ?,`numberType` = ?,`extension` = ?,`incorrectCount` = ?,`calledCount` = ?,`favourited` = ?,`createdAt` = ?,`updatedAt` = ?,`locked` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final NumberDataEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getHospitalId());
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getNumberType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNumberType());
                }
                if (value.getExtension() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getExtension());
                }
                statement.bindLong(6, value.getIncorrectCount());
                statement.bindLong(7, value.getCalledCount());
                statement.bindLong(8, value.getFavourited() ? 1L : 0L);
                Long dateToTimestamp = NumberDao_Impl.this.__basicTypeConverter.dateToTimestamp(value.getCreatedAt());
                if (dateToTimestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, dateToTimestamp.longValue());
                }
                Long dateToTimestamp2 = NumberDao_Impl.this.__basicTypeConverter.dateToTimestamp(value.getUpdatedAt());
                if (dateToTimestamp2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, dateToTimestamp2.longValue());
                }
                statement.bindLong(11, value.getLocked() ? 1L : 0L);
                // Parameter 12 feeds the WHERE clause; leaving it unbound would match no row and
                // update nothing.
                statement.bindLong(12, value.getId());
            }
        };
        // Removes a single row by the id passed to delete(long), without needing an entity.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM numbers WHERE id = ?";
            }
        };
        // Removes every row in numbers, whatever its hospitalId; the statement itself touches no
        // other table.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM numbers";
            }
        };
    }

    /**
     * Inserts all given entities in one transaction, so the batch is stored whole or not at all.
     */
    @Override
    public Object insert(final NumberDataEntity[] numberData, final Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable on its transaction executor rather than on the
        // caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NumberDao_Impl.this.__db.beginTransaction();
                // If the adapter throws partway through, setTransactionSuccessful is skipped and
                // endTransaction rolls back. With three entities where the third fails, none of
                // the three is kept.
                try {
                    NumberDao_Impl.this.__insertionAdapterOfNumberDataEntity.insert(numberData);
                    NumberDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking form of insert taking a List. It must be called off the main thread and outside a
     * suspending transaction.
     */
    @Override
    public void insertAllSync(final List<? extends NumberDataEntity> numberData) {
        // Throws if the calling thread is inside a coroutine transaction, where a blocking call
        // like this one is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNumberDataEntity.insert(numberData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes each entity by its id within one transaction; ids with no matching row are skipped
     * silently.
     */
    @Override
    public Object delete(final NumberDataEntity[] numberData, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per entity, reusing the compiled
                    // statement with a new id each time.
                    NumberDao_Impl.this.__deletionAdapterOfNumberDataEntity.handleMultiple(numberData);
                    NumberDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates each entity's row by id inside one transaction; an entity with no matching row
     * changes nothing.
     */
    @Override
    public Object update(final NumberDataEntity[] numberData, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    // If an OR ABORT violation throws for one entity, the whole transaction rolls
                    // back, including the updates already made for earlier entities in the array.
                    NumberDao_Impl.this.__updateAdapterOfNumberDataEntity.handleMultiple(numberData);
                    NumberDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the interface's default insertAndDeleteMissing inside one suspending transaction, so
     * the DAO calls it makes all share that transaction.
     */
    @Override
    public Object insertAndDeleteMissing(final long hospitalId, final List<NumberDataEntity> list, final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(this.__db,
                continuation -> NumberDao.DefaultImpls.insertAndDeleteMissing(this, hospitalId, list, continuation),
                $completion);
    }

    /**
     * Blocking delete by primary key; an id with no row affects nothing.
     */
    @Override
    public void delete(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement, and the id is bound before the
        // transaction opens.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the affected row count, which is not used here.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally so the statement goes back to the shared pool
            // even when the delete or the transaction throws.
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Suspending delete of all number rows, run on the transaction executor like the other writes.
     */
    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired inside the callable, so acquire and release
                // happen on the same executor thread.
                SupportSQLiteStatement _stmt = NumberDao_Impl.this.__preparedStmtOfClear.acquire();
                try {
                    NumberDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        NumberDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        NumberDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Released after endTransaction, matching the nesting used in delete(long).
                    NumberDao_Impl.this.__preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns every number row as a plain entity, without tags and without opening a transaction,
     * because it runs only one query.
     */
    @Override
    public List<NumberDataEntity> getAllSync() {
        // Zero bind arguments, since the query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM numbers", 0);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of silently reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
            int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            int _cursorIndexOfIncorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectCount");
            int _cursorIndexOfCalledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCount");
            int _cursorIndexOfFavourited = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            // The list is sized from the row count up front; an empty table gives an empty list,
            // never null.
            List<NumberDataEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                // A NULL name is kept as null rather than read as text, so nullable text columns
                // round-trip unchanged.
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                int _tmpIncorrectCount = _cursor.getInt(_cursorIndexOfIncorrectCount);
                int _tmpCalledCount = _cursor.getInt(_cursorIndexOfCalledCount);
                boolean _tmpFavourited = _cursor.getInt(_cursorIndexOfFavourited) != 0;
                // getLong cannot report NULL, so isNull is checked first and a null Long is handed
                // to the converter instead of a made-up 0 timestamp.
                Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                Date _tmpCreatedAt = this.__basicTypeConverter.fromTimestamp(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                Date _tmpUpdatedAt = this.__basicTypeConverter.fromTimestamp(_tmp2);
                boolean _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                // Constructor arguments follow the same column order as the insert binding.
                _result.add(new NumberDataEntity(_tmpId, _tmpHospitalId, _tmpName, _tmpNumberType, _tmpExtension, _tmpIncorrectCount, _tmpCalledCount, _tmpFavourited, _tmpCreatedAt, _tmpUpdatedAt, _tmpLocked));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to Room's query pool; both
            // happen even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the numbers of one hospital, each paired with its tags, as a suspending call.
     */
    @Override
    public Object numbers(final long hospitalId, final Continuation<? super List<HospitalNumberEntity>> $completion) {
        // The statement is acquired and bound on the caller's thread, before any work moves to the
        // executor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM numbers WHERE hospitalId = ?", 1);
        _statement.bindLong(1, hospitalId);
        // The signal is passed to execute so that the coroutine's cancellation can reach it.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<HospitalNumberEntity>>() {
            @Override
            public List<HospitalNumberEntity> call() throws Exception {
                // The number query and the tag query run in one transaction, so both read the same
                // database state.
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    // true lets Room copy the cursor into memory when it decides to, which suits
                    // this cursor because it is walked twice.
                    Cursor _cursor = DBUtil.query(NumberDao_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
                        int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                        int _cursorIndexOfIncorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectCount");
                        int _cursorIndexOfCalledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCount");
                        int _cursorIndexOfFavourited = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                        // Keyed by number id, each entry starts as an empty list, so a number with
                        // no tags ends up with an empty list rather than null.
                        LongSparseArray<ArrayList<NumberTagEntity>> _collectionTags = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // The containsKey guard keeps one list per id even if the same id
                            // showed up on two rows.
                            if (!_collectionTags.containsKey(_tmpKey)) {
                                _collectionTags.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop starts again from row
                        // 0; without this the second loop would see no rows.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map from number_tag in a single pass.
                        NumberDao_Impl.this.__fetchRelationshipNumberTags(_collectionTags);
                        List<HospitalNumberEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                            String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                            String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                            int _tmpIncorrectCount = _cursor.getInt(_cursorIndexOfIncorrectCount);
                            int _tmpCalledCount = _cursor.getInt(_cursorIndexOfCalledCount);
                            boolean _tmpFavourited = _cursor.getInt(_cursorIndexOfFavourited) != 0;
                            Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            Date _tmpCreatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp);
                            Long _tmp2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            Date _tmpUpdatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp2);
                            boolean _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                            NumberDataEntity _tmpNumberDataEntity = new NumberDataEntity(_tmpId, _tmpHospitalId, _tmpName, _tmpNumberType, _tmpExtension, _tmpIncorrectCount, _tmpCalledCount, _tmpFavourited, _tmpCreatedAt, _tmpUpdatedAt, _tmpLocked);
                            // This lookup always finds a list, because the first loop created one
                            // for each id the cursor holds.
                            ArrayList<NumberTagEntity> _tmpTagsList = _collectionTags.get(_cursor.getLong(_cursorIndexOfId));
                            _result.add(new HospitalNumberEntity(_tmpNumberDataEntity, _tmpTagsList));
                        }
                        // Marking success after the result is built lets the read-only transaction
                        // end normally instead of rolling back.
                        NumberDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The statement is released here because it serves this single execution
                        // only.
                        _statement.release();
                    }
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same as the one-argument numbers, with an extra filter on numberType.
     */
    @Override
    public Object numbers(final long hospitalId, final String numberType, final Continuation<? super List<HospitalNumberEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM numbers WHERE hospitalId = ? AND numberType = ?", 2);
        _statement.bindLong(1, hospitalId);
        // A null numberType binds NULL, and numberType = NULL is never true in SQL, so that call
        // returns an empty list.
        if (numberType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, numberType);
        }
        // As with the other suspending reads, the signal is passed to execute and not to
        // DBUtil.query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<HospitalNumberEntity>>() {
            @Override
            public List<HospitalNumberEntity> call() throws Exception {
                // The number and tag queries again share one transaction for a consistent
                // snapshot.
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(NumberDao_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
                        int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                        int _cursorIndexOfIncorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectCount");
                        int _cursorIndexOfCalledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCount");
                        int _cursorIndexOfFavourited = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                        // Same two-pass pairing: collect ids first, fetch tags once, then build
                        // results.
                        LongSparseArray<ArrayList<NumberTagEntity>> _collectionTags = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionTags.containsKey(_tmpKey)) {
                                _collectionTags.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // The rewind is needed for the second loop to revisit every row.
                        _cursor.moveToPosition(-1);
                        NumberDao_Impl.this.__fetchRelationshipNumberTags(_collectionTags);
                        List<HospitalNumberEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                            String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                            String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                            int _tmpIncorrectCount = _cursor.getInt(_cursorIndexOfIncorrectCount);
                            int _tmpCalledCount = _cursor.getInt(_cursorIndexOfCalledCount);
                            boolean _tmpFavourited = _cursor.getInt(_cursorIndexOfFavourited) != 0;
                            Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            Date _tmpCreatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp);
                            Long _tmp2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            Date _tmpUpdatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp2);
                            boolean _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                            NumberDataEntity _tmpNumberDataEntity = new NumberDataEntity(_tmpId, _tmpHospitalId, _tmpName, _tmpNumberType, _tmpExtension, _tmpIncorrectCount, _tmpCalledCount, _tmpFavourited, _tmpCreatedAt, _tmpUpdatedAt, _tmpLocked);
                            // Looks up the list by id; the HospitalNumberEntity holds the very
                            // list the relation fetch filled.
                            ArrayList<NumberTagEntity> _tmpTagsList = _collectionTags.get(_cursor.getLong(_cursorIndexOfId));
                            _result.add(new HospitalNumberEntity(_tmpNumberDataEntity, _tmpTagsList));
                        }
                        // Commits the read-only transaction once the result list is complete.
                        NumberDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Observable form of numbers(hospitalId): the callable runs again whenever the tracked tables
     * change.
     */
    @Override
    public LiveData<List<HospitalNumberEntity>> numbersLive(final long hospitalId) {
        // Acquired once and bound once; the same bound statement is reused for every re-run of the
        // callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM numbers WHERE hospitalId = ?", 1);
        _statement.bindLong(1, hospitalId);
        // Both numbers and number_tag are tracked, so adding or removing a tag also refreshes the
        // list. true runs each query in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"number_tag", "numbers"}, true, new Callable<List<HospitalNumberEntity>>() {
            @Override
            public List<HospitalNumberEntity> call() throws Exception {
                // Each re-run opens its own transaction around the two queries.
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(NumberDao_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
                        int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                        int _cursorIndexOfIncorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectCount");
                        int _cursorIndexOfCalledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCount");
                        int _cursorIndexOfFavourited = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                        // A fresh map is built on each run, so tags removed since the last run do
                        // not linger.
                        LongSparseArray<ArrayList<NumberTagEntity>> _collectionTags = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionTags.containsKey(_tmpKey)) {
                                _collectionTags.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds for the pairing loop.
                        _cursor.moveToPosition(-1);
                        NumberDao_Impl.this.__fetchRelationshipNumberTags(_collectionTags);
                        List<HospitalNumberEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                            String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                            String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                            int _tmpIncorrectCount = _cursor.getInt(_cursorIndexOfIncorrectCount);
                            int _tmpCalledCount = _cursor.getInt(_cursorIndexOfCalledCount);
                            boolean _tmpFavourited = _cursor.getInt(_cursorIndexOfFavourited) != 0;
                            Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            Date _tmpCreatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp);
                            Long _tmp2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            Date _tmpUpdatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp2);
                            boolean _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                            NumberDataEntity _tmpNumberDataEntity = new NumberDataEntity(_tmpId, _tmpHospitalId, _tmpName, _tmpNumberType, _tmpExtension, _tmpIncorrectCount, _tmpCalledCount, _tmpFavourited, _tmpCreatedAt, _tmpUpdatedAt, _tmpLocked);
                            ArrayList<NumberTagEntity> _tmpTagsList = _collectionTags.get(_cursor.getLong(_cursorIndexOfId));
                            _result.add(new HospitalNumberEntity(_tmpNumberDataEntity, _tmpTagsList));
                        }
                        NumberDao_Impl.this.__db.setTransactionSuccessful();
                        // Every run returns a new list, which Room posts to the LiveData
                        // observers.
                        return _result;
                    } finally {
                        // Only the cursor is closed here; the statement must stay usable for the
                        // next invalidation.
                        _cursor.close();
                    }
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }

            // The query is re-run on every invalidation, so it is only released with the callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of one number by primary key with its tags; returns null when no row
     * matches.
     */
    @Override
    public HospitalNumberEntity numberSync(final long id) {
        HospitalNumberEntity hospitalNumberEntity;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM numbers WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Blocking reads are refused inside a suspending transaction, as in the other Sync
        // methods.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Cursor opened inside the transaction so the tag fetch sees the same state.
            Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
                int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                int _cursorIndexOfIncorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectCount");
                int _cursorIndexOfCalledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCount");
                int _cursorIndexOfFavourited = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                LongSparseArray<ArrayList<NumberTagEntity>> _collectionTags = new LongSparseArray<>();
                // Collects the id of every row even though only the first row is turned into a
                // result; for a query on the key that is at most one row.
                while (_cursor.moveToNext()) {
                    long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionTags.containsKey(_tmpKey)) {
                        _collectionTags.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Rewinds before moveToFirst; moveToFirst alone would also reposition, but the
                // order keeps the same shape as the list queries.
                _cursor.moveToPosition(-1);
                __fetchRelationshipNumberTags(_collectionTags);
                // moveToFirst returns false on an empty cursor, which leads to the null result
                // below.
                if (_cursor.moveToFirst()) {
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                    String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                    String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                    int _tmpIncorrectCount = _cursor.getInt(_cursorIndexOfIncorrectCount);
                    int _tmpCalledCount = _cursor.getInt(_cursorIndexOfCalledCount);
                    boolean _tmpFavourited = _cursor.getInt(_cursorIndexOfFavourited) != 0;
                    Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                    Date _tmpCreatedAt = this.__basicTypeConverter.fromTimestamp(_tmp);
                    Long _tmp2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                    Date _tmpUpdatedAt = this.__basicTypeConverter.fromTimestamp(_tmp2);
                    boolean _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                    NumberDataEntity _tmpNumberDataEntity = new NumberDataEntity(_tmpId, _tmpHospitalId, _tmpName, _tmpNumberType, _tmpExtension, _tmpIncorrectCount, _tmpCalledCount, _tmpFavourited, _tmpCreatedAt, _tmpUpdatedAt, _tmpLocked);
                    ArrayList<NumberTagEntity> _tmpTagsList = _collectionTags.get(_cursor.getLong(_cursorIndexOfId));
                    hospitalNumberEntity = new HospitalNumberEntity(_tmpNumberDataEntity, _tmpTagsList);
                } else {
                    hospitalNumberEntity = null;
                }
                // Success is marked on both the found and the not-found paths, so the read
                // transaction never rolls back because a row was absent.
                this.__db.setTransactionSuccessful();
                return hospitalNumberEntity;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns a hospital's numbers whose ids are not in the given list, with their tags.
     */
    @Override
    public Object getMissingItems(final long hospitalId, final List<Long> list, final Continuation<? super List<HospitalNumberEntity>> $completion) {
        // The SQL is assembled per call because the number of placeholders in NOT IN depends on
        // the list size.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM numbers WHERE hospitalId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id NOT IN (");
        // Example: list [4, 9] gives "SELECT * FROM numbers WHERE hospitalId = ? AND id NOT IN
        // (?,?)" with three arguments.
        int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count is list size plus one for the hospitalId placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 1);
        _statement.bindLong(1, hospitalId);
        // List items start at index 2 because index 1 holds hospitalId.
        int _argIndex = 2;
        for (Long _item : list) {
            // A null item binds NULL, and NOT IN over a list holding NULL is never true in SQL, so
            // such a call returns no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<List<HospitalNumberEntity>>() {
            @Override
            public List<HospitalNumberEntity> call() throws Exception {
                // The main query and the tag fetch share one transaction.
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(NumberDao_Impl.this.__db, _statement, true, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
                        int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                        int _cursorIndexOfIncorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectCount");
                        int _cursorIndexOfCalledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCount");
                        int _cursorIndexOfFavourited = CursorUtil.getColumnIndexOrThrow(_cursor, "favourited");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                        // Builds the id-to-tags map for the rows left after the NOT IN filter.
                        LongSparseArray<ArrayList<NumberTagEntity>> _collectionTags = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionTags.containsKey(_tmpKey)) {
                                _collectionTags.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds so the pairing loop reads every row again.
                        _cursor.moveToPosition(-1);
                        NumberDao_Impl.this.__fetchRelationshipNumberTags(_collectionTags);
                        List<HospitalNumberEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                            String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                            String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                            int _tmpIncorrectCount = _cursor.getInt(_cursorIndexOfIncorrectCount);
                            int _tmpCalledCount = _cursor.getInt(_cursorIndexOfCalledCount);
                            boolean _tmpFavourited = _cursor.getInt(_cursorIndexOfFavourited) != 0;
                            Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            Date _tmpCreatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp);
                            Long _tmp2 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            Date _tmpUpdatedAt = NumberDao_Impl.this.__basicTypeConverter.fromTimestamp(_tmp2);
                            boolean _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                            NumberDataEntity _tmpNumberDataEntity = new NumberDataEntity(_tmpId, _tmpHospitalId, _tmpName, _tmpNumberType, _tmpExtension, _tmpIncorrectCount, _tmpCalledCount, _tmpFavourited, _tmpCreatedAt, _tmpUpdatedAt, _tmpLocked);
                            ArrayList<NumberTagEntity> _tmpTagsList = _collectionTags.get(_cursor.getLong(_cursorIndexOfId));
                            _result.add(new HospitalNumberEntity(_tmpNumberDataEntity, _tmpTagsList));
                        }
                        // Marks the read transaction successful before the result is returned.
                        NumberDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The statement serves this one call only, so it is released as soon as
                        // the cursor is done.
                        _statement.release();
                    }
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the number_tag rows of one hospital whose numberId is in the list, inside one
     * transaction.
     */
    @Override
    public Object deleteTags(final long hospitalId, final List<Long> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built inside the callable, on the executor thread, since its text
                // changes with the list length.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM number_tag WHERE hospitalId = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" AND numberId IN (");
                // Example: three ids give "DELETE FROM number_tag WHERE hospitalId = ? AND
                // numberId IN (?,?,?)".
                StringUtil.appendPlaceholders(_stringBuilder, list.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // Compiled fresh on each call rather than shared, because the SQL text differs
                // with each list size.
                SupportSQLiteStatement _stmt = NumberDao_Impl.this.__db.compileStatement(_sql);
                _stmt.bindLong(1, hospitalId);
                int _argIndex = 2;
                for (Long _item : list) {
                    // A null item binds NULL, which matches no numberId in SQL, so it deletes
                    // nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item.longValue());
                    }
                    _argIndex++;
                }
                // Arguments are bound before the transaction begins, and only the execution runs
                // inside it.
                NumberDao_Impl.this.__db.beginTransaction();
                try {
                    // The affected row count is not returned to the caller.
                    _stmt.executeUpdateDelete();
                    NumberDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NumberDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Empty because the only converter used is built directly as a field, so nothing has to be
     * supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills each list in map, in place, with the number_tag rows whose numberId equals that list's
     * key; keys with no tags keep their empty list.
     */
    private void __fetchRelationshipNumberTags(final LongSparseArray<ArrayList<NumberTagEntity>> map) {
        // An empty map means the number query returned no rows, so no tag query is run.
        if (!map.isEmpty()) {
            // Large key sets are fetched in smaller chunks to stay within the bind argument limit.
            if (map.size() > 999) {
                // Each chunk handed to the callback re-enters this method, so a chunk within the
                // threshold takes the single IN query path below.
                RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> {
                    __fetchRelationshipNumberTags(chunk);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Columns are named explicitly so their positions are fixed at 0 to 6, which the
            // hard-coded indexes below rely on.
            _stringBuilder.append("SELECT `id`,`numberId`,`numberType`,`valueType`,`tag`,`type`,`hospitalId` FROM `number_tag` WHERE `numberId` IN (");
            int _inputSize = map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // One bind argument per key, with no extra parameters, so the IN list and the argument
            // count always match.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
            int _argIndex = 1;
            for (int _mapIndex = 0; _mapIndex < map.size(); _mapIndex++) {
                // Keys are bound in the map's own order, which LongSparseArray keeps sorted
                // ascending.
                _statement.bindLong(_argIndex, map.keyAt(_mapIndex));
                _argIndex++;
            }
            // No copy and no cancellation signal; the cursor is read once, front to back.
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                // getColumnIndex returns -1 instead of throwing; if numberId is missing, the lists
                // stay empty and the finally still closes the cursor.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "numberId");
                if (_itemKeyIndex == -1) {
                    return;
                }
                // These fixed indexes mirror the SELECT column order; they must change together
                // with the column list above.
                int _cursorIndexOfId = 0;
                int _cursorIndexOfNumberId = 1;
                int _cursorIndexOfNumberType = 2;
                int _cursorIndexOfValueType = 3;
                int _cursorIndexOfTag = 4;
                int _cursorIndexOfType = 5;
                int _cursorIndexOfHospitalId = 6;
                while (_cursor.moveToNext()) {
                    // Finds the list for the tag's numberId; a tag whose key is not in the map
                    // gives null and is skipped.
                    ArrayList<NumberTagEntity> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        // The tag's id column is read as text, unlike the long id of a number row.
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        long _tmpNumberId = _cursor.getLong(_cursorIndexOfNumberId);
                        String _tmpNumberType = _cursor.isNull(_cursorIndexOfNumberType) ? null : _cursor.getString(_cursorIndexOfNumberType);
                        int _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
                        String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
                        int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        long _tmpHospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
                        // Tags are appended in cursor order, into the same list objects the
                        // callers later place in each HospitalNumberEntity.
                        _tmpRelation.add(new NumberTagEntity(_tmpId, _tmpNumberId, _tmpNumberType, _tmpValueType, _tmpTag, _tmpType, _tmpHospitalId));
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }
}
