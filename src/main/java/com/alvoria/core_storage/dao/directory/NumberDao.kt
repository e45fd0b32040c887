package com.alvoria.core_storage.dao.directory

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.directory.HospitalNumberEntity
import com.alvoria.core_storage.entity.directory.NumberDataEntity

@Dao
interface NumberDao : BaseDao<NumberDataEntity> {
	/**
	 * type must equal the stored numberType string exactly.
	 */
	@Query("SELECT * FROM numbers WHERE hospitalId = :hospitalId AND numberType = :type")
	suspend fun numbers(hospitalId: Long, type: String): List<HospitalNumberEntity>

	@Query("SELECT * FROM numbers WHERE hospitalId = :hospitalId")
	fun numbersLive(hospitalId: Long): LiveData<List<HospitalNumberEntity>>

	@Query("SELECT * FROM numbers WHERE hospitalId = :hospitalId")
	suspend fun numbers(hospitalId: Long): List<HospitalNumberEntity>

	@Query("SELECT * FROM numbers WHERE hospitalId = :hospitalId AND id NOT IN (:itemIds)")
	suspend fun getMissingItems(hospitalId: Long, itemIds: List<Long>): List<HospitalNumberEntity>

	@Query("DELETE FROM numbers WHERE id = :id")
	fun delete(id: Long)

	@Query("DELETE FROM number_tag WHERE hospitalId = :hospitalId AND numberId IN (:numberIds)")
	suspend fun deleteTags(hospitalId: Long, numberIds: List<Long>)

	/**
	 * Removes the numbers of every hospital; tags are cleared separately.
	 */
	@Query("DELETE FROM numbers")
	suspend fun clear()

	// Stores the given items and removes the hospital's numbers, with their tags, that are no longer in the list
	@Transaction
	suspend fun insertAndDeleteMissing(hospitalId: Long, items: List<NumberDataEntity>) {
		// With an empty list, every number of the hospital counts as missing.
		insert(*items.toTypedArray())
		val itemIds = items.map { it.id }
		val missingItems = getMissingItems(hospitalId, itemIds)
		// Each HospitalNumberEntity is reduced to its number, so only number rows are deleted here.
		delete(*missingItems.map { it.number }.toTypedArray())
		// Only this hospital's tags of the removed numbers are deleted, so tags of other hospitals'
		// numbers stay.
		deleteTags(hospitalId, missingItems.map { it.number.id })
	}

	@Query("SELECT * FROM numbers WHERE id = :id")
	fun numberSync(id: Long): HospitalNumberEntity?

	@Query("SELECT * FROM numbers")
	fun getAllSync(): List<NumberDataEntity>
}
