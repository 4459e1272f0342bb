/*
 * A new ArrayList with the items of list followed by those of otherList.
 */
package app.dialog

class MergedObjectList(
    list: List<Any>,
    otherList: List<Any>,
) : ArrayList<Any>() {
    init {
        addAll(list)
        addAll(otherList)
    }
}
