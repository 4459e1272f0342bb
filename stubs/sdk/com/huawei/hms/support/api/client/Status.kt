// Stand-in for the HMS client result status (not served); nothing reads it yet.
package com.huawei.hms.support.api.client

class Status
