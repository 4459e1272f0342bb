package core

/**
 * Represents a version.
 *
 * Version instances are comparable.
 *
 * @property major stands for "major release"
 * @property minor stands for "minor release"
 * @property patch stands for "bugfix release"
 */
public class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    init {
        // Each part must fit in 8 bits so the packed code stays exact and unique.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
    }

    /**
     * Packs the version into one int, e.g. 1.8.0 gives 65536 + 2048 + 0 = 67584.
     */
    private val versionCode = major.shl(16) + minor.shl(8) + patch

    override fun compareTo(other: Version): Int {
        // No overflow is possible; the packed values are at most 16777215.
        return this.versionCode - other.versionCode
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is Version) && this.versionCode == other.versionCode
    }

    override fun hashCode(): Int {
        return versionCode
    }

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val VERSION_1_8_0 = Version(1, 8, 0)
    }
}
