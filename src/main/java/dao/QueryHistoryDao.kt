/*
 * Room access to saved route searches: it finds a pair's id, inserts or overwrites a row, lists
 * rows newest first and clears them all.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mellavel.gtpssc.data.bean.QueryHistory

@Dao
interface QueryHistoryDao {
    /** The id of the earlier query of this pair, or 0. */
    @Query("SELECT IFNULL(MAX(id), 0) FROM query_history WHERE departureCity = :departureCity AND arrivalCity = :arrivalCity")
    suspend fun findId(departureCity: String, arrivalCity: String): Int

    /**
     * REPLACE overwrites the row with the same key, so inserting with an id from findId updates
     * that pair instead of adding a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: QueryHistory)

    /** Newest first. */
    @Query("SELECT * FROM query_history ORDER BY time DESC, id DESC")
    suspend fun queryAll(): List<QueryHistory>

    @Query("DELETE FROM query_history")
    suspend fun deleteAll()
}
