// Stand-in for the HMS location router's response (not served); nothing reads it yet.
package com.huawei.location.router

class RouterResponse
