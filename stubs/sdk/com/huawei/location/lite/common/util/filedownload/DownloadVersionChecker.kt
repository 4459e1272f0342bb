// Stand-in for Huawei Location Kit's download check (not served): decides whether a file offered by the server is fetched.
package com.huawei.location.lite.common.util.filedownload

interface DownloadVersionChecker {
    /** True when [fileBean] should be downloaded. */
    fun e(fileBean: DownLoadFileBean): Boolean
}
