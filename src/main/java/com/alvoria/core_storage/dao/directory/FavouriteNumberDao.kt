package com.alvoria.core_storage.dao.directory

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.directory.FavouriteNumberEntity

@Dao
interface FavouriteNumberDao : BaseDao<FavouriteNumberEntity> {
	/**
	 * The hospital's favourites, sorted by name.
	 */
	@Query("SELECT * FROM favourite_numbers WHERE hospitalId = :hospitalId ORDER BY name")
	fun numbersLive(hospitalId: Long): LiveData<List<FavouriteNumberEntity>>

	/**
	 * The hospital's favourites whose ids are not in itemIds, which the sync deletes.
	 */
	@Query("SELECT * FROM favourite_numbers WHERE id NOT IN (:itemIds) AND hospitalId = :hospitalId")
	suspend fun getMissingItems(itemIds: List<Long>, hospitalId: Long): List<FavouriteNumberEntity>

	@Query("DELETE FROM favourite_numbers")
	suspend fun clear()

	@Query("SELECT * FROM favourite_numbers")
	fun getAllSync(): List<FavouriteNumberEntity>

	@Query("DELETE FROM favourite_numbers WHERE id = :id")
	fun delete(id: Long)

	// Stores the given items and removes the hospital's favourites that are no longer in the list
	@Transaction
	suspend fun insertAndDeleteMissing(items: List<FavouriteNumberEntity>, hospitalId: Long) {
		// With an empty list, every letter-free favourite of the hospital is deleted.
		insert(*items.toTypedArray())
		val missingItems = getMissingItems(items.map { it.id }, hospitalId)
		delete(*missingItems.toTypedArray())
	}
}
