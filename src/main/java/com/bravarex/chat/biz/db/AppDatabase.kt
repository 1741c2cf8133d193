/*
 * Room database with ChatEntity and LocalNote tables at schema version 2, exposing TxNoteDao and
 * ServerHistoryDao accessors that Room generates.
 */
package com.bravarex.chat.biz.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.dao.ServerHistoryDao
import app.database.dao.TxNoteDao
import entity.ChatEntity
import entity.LocalNote

@Database(
    entities = [
        ChatEntity::class,
        LocalNote::class
    ], version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun messageDao(): TxNoteDao
    abstract fun groupDao(): ServerHistoryDao
}
