/*
 * Room queries over the summaries table: watch all summaries with the highest id first, or one
 * summary by id, and delete one row or all rows.
 */
package app.transactions2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import data.SummaryTuple
import data.TransactionSummaryEntity

@Dao
interface TransactionSummaryDao {

    @Query("SELECT * FROM summaries ORDER BY id DESC")
    fun getSummaries(): LiveData<List<SummaryTuple?>?>?

    @Query("SELECT * FROM summaries WHERE id = :id")
    fun getSummary(id: Long): LiveData<TransactionSummaryEntity?>?

    @Query("DELETE FROM summaries WHERE id = :id")
    suspend fun deleteSummary(id: Long)

    @Query("DELETE FROM summaries")
    suspend fun deleteAll()
}
