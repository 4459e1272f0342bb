// Stand-in for the input-mask library's affinity strategies (not served).
package inputmask

enum class AffinityCalculationStrategy {
    /** The mask that keeps the longest unchanged start of the text wins. */
    PREFIX
}
