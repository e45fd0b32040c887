package com.alvoria.core_storage.dao.recent

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.recent.RecentItemDataEntity
import com.alvoria.core_storage.entity.recent.RecentItemEntity

@Dao
interface RecentItemDao : BaseDao<RecentItemDataEntity> {
    /**
     * Both joins use the same recentItemId and ignore type. An id that matches both a patient and
     * a user fills both sets of columns, and an id with no match leaves both null.
     */
    @Query(
        "SELECT RC.recentItemId, RC.type, RC.subType, RC.drugCode, " +
            "P.id AS patientId, P.fullName AS patientName, " +
            "P.dateOfBirth AS patientDateOfBirth, P.NhsNumber AS patientNhsNumber, " +
            "U.id AS userId, U.name AS userName " +
            "FROM $RECENT_ITEM_TABLE_NAME AS RC " +
            "LEFT JOIN $PATIENT_TABLE_NAME AS P " +
            "ON RC.recentItemId = P.id " +
            "LEFT JOIN $USER_TABLE_NAME AS U " +
            "ON RC.recentItemId = U.id " +
            "ORDER BY P.fullName, U.name ASC",
    )
    /**
     * In SQLite, NULLs sort first in ascending order. Rows with no patient come first, ordered by
     * user name, then patient rows ordered by patient name.
     */
    fun recentItems(): List<RecentItemEntity>

    @Query(
        "SELECT RC.recentItemId, RC.type, RC.subType, RC.drugCode, " +
            "P.id AS patientId, P.fullName AS patientName, " +
            "P.dateOfBirth AS patientDateOfBirth, P.NhsNumber AS patientNhsNumber, " +
            "U.id AS userId, U.name AS userName " +
            "FROM $RECENT_ITEM_TABLE_NAME AS RC " +
            "LEFT JOIN $PATIENT_TABLE_NAME AS P " +
            "ON RC.recentItemId = P.id " +
            "LEFT JOIN $USER_TABLE_NAME AS U " +
            "ON RC.recentItemId = U.id " +
            "ORDER BY P.fullName, U.name ASC",
    )
    fun recentItemsLive(): LiveData<List<RecentItemEntity>>

    /**
     * All three keys must match, so the same id under another type or subType is a different item.
     */
    @Query("SELECT * from $RECENT_ITEM_TABLE_NAME WHERE recentItemId == :id and type == :type and subType == :subType")
    suspend fun item(
        id: Long,
        type: Int,
        subType: String,
    ): RecentItemDataEntity

    @Query("DELETE FROM $RECENT_ITEM_TABLE_NAME")
    suspend fun clear()

    @Query("SELECT * from $RECENT_ITEM_TABLE_NAME")
    fun getAllSync(): List<RecentItemDataEntity>

    /**
     * Room matches rows by primary key, and items with no stored row are skipped.
     */
    @Delete
    suspend fun deleteItems(items: List<RecentItemDataEntity>)
}
