/*
 * Room access to cached product rows, looked up by productId.
 */
package com.sellevex.premium.model.products.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal abstract class ProductsDao {

    /**
     * A row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(product: ProductDbo)

    /**
     * Empty list when no row has that ID.
     */
    @Query("SELECT * FROM ProductDbo WHERE productId = :productId")
    abstract suspend fun getProduct(productId: String): List<ProductDbo>
}
