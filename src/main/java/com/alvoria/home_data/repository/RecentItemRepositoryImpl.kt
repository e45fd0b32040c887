/*
 * Keeps the recent-items list and the user's hidden recent-item types, using a recent-item DAO for
 * the rows and a settings DAO for the hidden types. Each recent row is turned into a domain item
 * according to its type number, and a row is dropped when its linked record is missing. Hidden
 * types are stored as one comma-separated string of integer type values under a single setting
 * key. That string can be read live, read once, or rewritten by the toggle method, and cleanup
 * removes rows in the background.
 */
package com.alvoria.home_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.core_storage.dao.config.LocalSettingDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.core_storage.entity.config.LocalSettingEntity
import com.alvoria.core_storage.entity.recent.RecentItemEntity
import com.alvoria.email_data.mapper.toEmail
import com.alvoria.gp_data.mapper.toContact
import com.alvoria.home_domain.model.RecentItem
import com.alvoria.home_domain.repository.RecentItemRepository
import com.alvoria.number_data.mapper.toHospitalNumber
import com.alvoria.user_domain.model.recents.RecentItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Database implementation responsible for recents repository access
 */
class RecentItemRepositoryImpl(
  private val dao: RecentItemDao,
  private val settingsDao: LocalSettingDao,
) : RecentItemRepository {

  override fun recentItems(): LiveData<List<RecentItem>> {
    return dao.recentItemsLive().map { items ->
      items.mapNotNull { item ->
        val email = item.email
        val number = item.number
        val gp = item.gpContact
        val recentType = RecentItemType.type(item.recentItem.type)
        // The stored type picks which joined record must be present. For example, an EMAILS row
        // whose email is null becomes null and is removed by mapNotNull. Types other than the
        // three handled here are dropped the same way.
        when (recentType) {
          RecentItemType.EMAILS -> {
            email ?: return@mapNotNull null

            RecentItem(
              name = email.title,
              type = RecentItemType.EMAILS,
              item = email.toEmail(),
              hospitalId = item.recentItem.hospitalId,
            )
          }

          RecentItemType.NUMBER -> {
            number ?: return@mapNotNull null

            RecentItem(
              name = number.number.name,
              type = RecentItemType.NUMBER,
              item = number.toHospitalNumber(),
              hospitalId = item.recentItem.hospitalId,
            )
          }

          RecentItemType.GP -> {
            gp ?: return@mapNotNull null

            RecentItem(
              name = gp.data.name,
              type = RecentItemType.GP,
              item = gp.toContact(),
              hospitalId = item.recentItem.hospitalId,
            )
          }

          else -> null
        }
      }
    }
  }

  override fun hiddenRecentItemTypesLive(): LiveData<List<RecentItemType>> {
    // A missing setting gives an empty list. Tokens that are not integers, or for which
    // RecentItemType.type returns null, are skipped. Repeated tokens are collapsed by distinct.
    return settingsDao.settingLive(HIDDEN_RECENT_ITEMS)
      .map { entity ->
        entity?.value?.split(",")
          ?.mapNotNull { RecentItemType.type(it.toIntOrNull()) }
          ?.distinct() ?: emptyList()
      }
  }

  override suspend fun hiddenRecentItemTypes(): List<RecentItemType> {
    return settingsDao.setting(HIDDEN_RECENT_ITEMS)?.value?.split(",")
      ?.mapNotNull { RecentItemType.type(it.toIntOrNull()) }
      ?.distinct() ?: emptyList()
  }

  /**
   * Writes only when the state actually changes, so showing a visible type or hiding an already
   * hidden type does nothing. Values are saved as it.value, the same integers that the parsers
   * read back.
   */
  override suspend fun showRecentItemType(show: Boolean, type: RecentItemType) {
    val currentHidden = hiddenRecentItemTypes().toMutableList()
    if (show && currentHidden.contains(type)) {
      currentHidden.remove(type)
      settingsDao.insert(
        LocalSettingEntity(
          id = HIDDEN_RECENT_ITEMS,
          value = currentHidden.joinToString(",") { it.value.toString() },
        ),
      )
    } else if (!show && !currentHidden.contains(type)) {
      currentHidden.add(type)
      settingsDao.insert(
        LocalSettingEntity(
          id = HIDDEN_RECENT_ITEMS,
          value = currentHidden.joinToString(",") { it.value.toString() },
        ),
      )
    }
  }

  override fun deleteOutdatedRecentItems() {
    // The work is launched on GlobalScope, so this method returns before any deletion has
    // happened.
    GlobalScope.launch(Dispatchers.Default) {
      val dbItems = dao.recentItems().toMutableList()
      // Compares raw integers with the stored type column without going through RecentItemType.
      val hiddenItemTypes = settingsDao.setting(HIDDEN_RECENT_ITEMS)?.value?.split(",")
        ?.mapNotNull {
          it.toIntOrNull()
        }
        ?.distinct() ?: emptyList()

      val itemsToDelete = mutableListOf<RecentItemEntity>()
      // With 5 rows of hidden types and 60 other rows, the list holds those 5 plus the last 10 of
      // the 60, in the order the DAO returns them.
      dbItems.filter { item -> hiddenItemTypes.contains(item.recentItem.type) }
        .also { hiddenItems ->
          itemsToDelete.addAll(hiddenItems)
        }
      // Visible items beyond the first 50 are removed as well
      itemsToDelete.addAll(
        dbItems.filter { item -> !hiddenItemTypes.contains(item.recentItem.type) }
          .drop(50),
      )

      if (itemsToDelete.isNotEmpty()) {
        dao.deleteItems(itemsToDelete.map { it.recentItem })
      }
    }
  }

  companion object {
    /**
     * Single settings key that holds the comma-separated hidden types.
     */
    const val HIDDEN_RECENT_ITEMS = "key_hidden_recent_items"
  }
}
