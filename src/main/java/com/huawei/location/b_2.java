/*
 * Enum with two constants, whose ordinals are SDM = 0 and VDR = 1.
 */
package com.huawei.location;

public enum b_2 {
    SDM,
    VDR
}
