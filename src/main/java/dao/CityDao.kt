/*
 * Room access to the city table: a row count, a bulk insert, and reads sorted so that each
 * letter's cities come in one run, ordered by id within a letter.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mellavel.gtpssc.data.bean.City

@Dao
interface CityDao {
    @Query("SELECT COUNT(*) FROM city")
    suspend fun count(): Int

    @Insert
    suspend fun insertAll(cities: List<City>)

    @Query("SELECT * FROM city ORDER BY letter, id")
    suspend fun queryAll(): List<City>

    @Query("SELECT * FROM city WHERE letter = :letter ORDER BY id")
    suspend fun queryByLetter(letter: String): List<City>

    /** [pattern] is a LIKE pattern, such as %州%. */
    @Query("SELECT * FROM city WHERE name LIKE :pattern ORDER BY letter, id")
    suspend fun searchByName(pattern: String): List<City>
}
