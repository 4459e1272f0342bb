package app.result

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I, O> {

    /**
     * 创建 Intent，用于启动指定的 Activity
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * 解析 Activity 返回的结果
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * 同步返回结果
     */
    public open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null

    /**
     * Wraps the value so that a synchronous result, even a null T, is distinct from the default
     * null meaning none.
     */
    public class SyncResult<T>(public val value: T)
}
