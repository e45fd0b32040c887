/*
 * Queries and maintains user_requests rows per hospital. The list, newest createdAt first, and its
 * count come as LiveData, which Room re-emits when the table changes.
 * insertAndDeleteMissingRequests syncs a hospital's rows to a given list: it inserts the list,
 * then deletes that hospital's rows whose id the list lacks.
 */
package com.alvoria.core_storage.dao.admin

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.admin.HospitalAccessRequestEntity

@Dao
interface HospitalAccessRequestDao : BaseDao<HospitalAccessRequestEntity> {
    @Query(
            "SELECT * FROM user_requests WHERE hospitalId = :hospitalId ORDER BY createdAt DESC")
    abstract fun accessRequests(hospitalId: Long): LiveData<List<HospitalAccessRequestEntity>>

    @Query(
            "SELECT COUNT(*) FROM user_requests WHERE hospitalId = :hospitalId")
    abstract fun accessRequestCount(hospitalId: Long): LiveData<Int>

    @Query(
            "SELECT * FROM user_requests WHERE hospitalId = :hospitalId AND id not in (:requestIds)")
    abstract fun getMissingRequests(hospitalId: Long, requestIds: List<Long>):
            List<HospitalAccessRequestEntity>

    @Query(
            "DELETE FROM user_requests WHERE hospitalId = :hospitalId AND id = :reqId")
    abstract fun remove(hospitalId: Long, reqId: Long)

    @Query(
            "DELETE FROM user_requests WHERE hospitalId = :hospitalId AND email = :email")
    abstract fun remove(hospitalId: Long, email: String)

    @Query("DELETE FROM user_requests")
    abstract suspend fun clear()

    /**
     * One transaction, so a failure rolls back both steps and observers never see a half-synced
     * state. Example: hospital 7 stores ids 3, 4 and 5, and items carry 3 and 5, so row 4 is
     * deleted. Rows of other hospitals are left untouched.
     */
    @Transaction
    open suspend fun insertAndDeleteMissingRequests(
            hospitalId: Long,
            items: List<HospitalAccessRequestEntity>
    ) {
        this.insert(*items.toTypedArray())
        val requestIds = items.map { it.id }
        this.delete(*getMissingRequests(hospitalId, requestIds).toTypedArray())
    }
}
