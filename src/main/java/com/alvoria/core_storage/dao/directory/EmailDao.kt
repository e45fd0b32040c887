/*
 * Room access to this hospital directory's email rows, offering per-hospital reads as LiveData, as
 * a suspend list or as blocking single-row and full-table queries, along with deletes by id or of
 * the whole table. insertAndDeleteMissing runs in one transaction: it writes the incoming items
 * through BaseDao, then looks up the hospital's rows whose ids were not among them and deletes
 * those.
 */
package com.alvoria.core_storage.dao.directory

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.directory.EmailEntity

@Dao
interface EmailDao : BaseDao<EmailEntity> {
	@Query("SELECT * FROM emails WHERE hospitalId = :hospitalId ORDER BY rowid ASC")
	fun emailsLive(hospitalId: Long): LiveData<List<EmailEntity>>

	@Query("SELECT * FROM emails WHERE id NOT IN (:itemIds) and hospitalId = :hospitalId")
	fun getMissingItems(hospitalId: Long, itemIds: List<Long>): List<EmailEntity>

	@Query("SELECT * FROM emails WHERE hospitalId = :hospitalId ORDER BY rowid ASC")
	suspend fun emails(hospitalId: Long): List<EmailEntity>

	@Query("DELETE FROM emails WHERE id = :id")
	fun delete(id: Long)

	@Query("DELETE FROM emails")
	suspend fun clear()

	@Query("SELECT * FROM emails")
	fun getAllSync(): List<EmailEntity>

	@Query("SELECT * FROM emails WHERE id = :id")
	fun emailSync(id: Long): EmailEntity?


	// Stores the given items and removes the hospital's emails that are no longer in the list
	@Transaction
	suspend fun insertAndDeleteMissing(hospitalId: Long, items: List<EmailEntity>) {
		insert(*items.toTypedArray())
		// An empty items list gives NOT IN (), which SQLite treats as true, so every email of that
		// hospital is then deleted.
		val missingItems = getMissingItems(hospitalId, items.map { it.id })
		delete(*missingItems.toTypedArray())
	}
}
