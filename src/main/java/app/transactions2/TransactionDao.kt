/*
 * Room data access for stored HTTP transactions. The list queries return a projected tuple as
 * observable LiveData, and a lookup by id returns the full entity. Suspend functions insert,
 * delete or load all rows.
 */
package app.transactions2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import data.HttpTransactionTuple

@Dao
interface TransactionDao {
    /**
     * A null host or path turns that filter off; otherwise any substring matches (host "pi"
     * matches "api"). Rows come back in ascending tookMs order.
     */
    @Query(
        """
SELECT id, status, responseSummaryText, method, path, host, code, error, duration, protocol, scheme, responseTlsVersion, responseContentLength, ssl, tookMs FROM transactions
WHERE (:host IS NULL OR host LIKE '%' || :host || '%')
AND (:path IS NULL OR path LIKE '%' || :path || '%')
ORDER BY tookMs
"""
    )
    fun getFiltered(
        host: String?,
        path: String?,
    ): LiveData<List<HttpTransactionTuple>>

    @Query("SELECT id, status, responseSummaryText, method, path, host, code, error, duration, protocol, scheme, responseTlsVersion, responseContentLength, ssl, tookMs FROM transactions ORDER BY tookMs")
    fun getAllLive(): LiveData<List<HttpTransactionTuple>>

    @Query("SELECT * FROM transactions WHERE id = :id")
    fun getTransaction(id: Long): LiveData<HttpTransaction?>

    /**
     * ABORT makes an insert with a duplicate key fail instead of replacing the row; the returned
     * Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(transaction: HttpTransaction): Long

    /**
     * Returns the number of rows changed, which is 0 when no row has this entity's key; unlike the
     * other writes, it is not suspend.
     */
    @Update
    fun update(transaction: HttpTransaction): Int

    @Query("DELETE FROM transactions WHERE id = :id")
    suspend fun deleteTransaction(id: Long)

    @Query("DELETE FROM transactions")
    suspend fun deleteAll()

    @Query("SELECT * FROM transactions")
    suspend fun getAll(): List<HttpTransaction?>
}
