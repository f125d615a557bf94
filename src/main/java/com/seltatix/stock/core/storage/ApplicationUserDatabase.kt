/*
 * Provides one process-wide Room database that exposes the user data access object, built lazily
 * on first request.
 */
package com.seltatix.stock.core.storage

import android.content.Context
import app.user.UserDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ApplicationUserDatabase : RoomDatabase() {
    abstract fun getUserDao(): UserDao

    companion object {
        @Volatile
        private var INSTANCE: ApplicationUserDatabase? = null

        /**
         * The volatile read skips locking once built, and the recheck inside synchronized stops
         * concurrent first callers from building two instances. A schema change without a
         * migration recreates the tables and drops stored users.
         */
        fun getDatabase(context: Context): ApplicationUserDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ApplicationUserDatabase::class.java,
                    "user-db"
                ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
            }
    }
}
