// Stand-in for the marketing SDK's log-level setting (not a public package): keeps the level it is given.
package support

object LevelConfig {
    var level = 0
        private set

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }
}
