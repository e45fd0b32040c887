/*
 * Room access to number_tag rows, which can wipe the whole table or read every row synchronously,
 * alongside the writes inherited from BaseDao.
 */
package com.alvoria.core_storage.dao.directory

import androidx.room.Dao
import androidx.room.Query
import com.alvoria.core_storage.dao.BaseDao
import com.alvoria.core_storage.entity.directory.NumberTagEntity

@Dao
interface NumberTagDao : BaseDao<NumberTagEntity> {
	@Query("DELETE FROM number_tag")
	suspend fun clear()

	@Query("SELECT * FROM number_tag")
	fun getAllSync(): List<NumberTagEntity>
}
