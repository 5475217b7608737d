/*
 * A Room database with the single ProductDbo table, built through create and read through
 * productsDao.
 */
package com.sellevex.premium.model.products.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ProductDbo::class], version = 1, exportSchema = false)
internal abstract class ProductsDB : RoomDatabase() {

    abstract fun productsDao(): ProductsDao

    companion object {
        /**
         * Each call builds a new database instance; with the default name, every instance opens
         * the same products-db.sqlite file.
         */
        fun create(context: Context, dbName: String = "products-db.sqlite"): ProductsDB =
            Room
                .databaseBuilder(context, ProductsDB::class.java, dbName)
                .build()
    }

}
