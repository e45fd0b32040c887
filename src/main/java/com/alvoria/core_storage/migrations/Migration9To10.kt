/*
 * Updates data only and leaves every table layout unchanged. It walks every chat, and for each
 * chat whose type is SWITCHBOT_CHAT or switchbot_chat it sets botId on the switchbot_user rows
 * whose id is -1 to that chat's id.
 */
package com.alvoria.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.query("SELECT * FROM switchbot_chat").use {
                if (it.moveToFirst()) {
                    while (!it.isAfterLast) {
                        // A failure on one chat is caught here, so the loop still advances to the
                        // next row.
                        try {
                            val chatId = it.getString(it.getColumnIndex("id"))
                            val type = it.getString(it.getColumnIndex("type"))
                            // Only these two exact spellings match, so a mixed-case type is
                            // skipped.
                            if(type=="SWITCHBOT_CHAT" || type=="switchbot_chat") {
                                // Each matching chat overwrites the previous value, so the last
                                // match read wins.
                                db.execSQL("UPDATE `switchbot_user` SET `botId` = ? WHERE `id` = -1", arrayOf<Any?>(chatId))
                            }
                        } catch (e: Exception) { }
                        it.moveToNext()
                    }
                }
            }
        } catch (_: Exception) {

        }
    }
}
