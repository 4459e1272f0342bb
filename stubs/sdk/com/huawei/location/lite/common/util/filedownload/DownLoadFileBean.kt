// Stand-in for Huawei Location Kit's downloadable-file description (not served): the file's access info with its version.
package com.huawei.location.lite.common.util.filedownload

class DownLoadFileBean(val fileAccessInfo: FileAccessInfo) {
    class FileAccessInfo(val version: String)
}
