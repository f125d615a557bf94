/*
 * Static helpers, exposed to Java as static methods, that build, copy, filter and transform lists
 * and maps. The copy helpers return new collections whose items pass through an optional per-item
 * function that defaults to identity, which gives a shallow copy. The nullable variants return
 * null for a null source instead of failing, and copyList and copyMap delegate to them.
 */
package collectionutils

object CollectionUtils {
    @JvmStatic
    fun <T,K,V> associateWithPairs(source: List<T>, transform: (T)->Pair<K,V>): Map<K,V> {
        // On duplicate keys the last pair wins: for ["a","bb","c"] with {it.length to it} the
        // result is {1=c, 2=bb}.
        return source.associate(transform)
    }


    @JvmStatic
    @JvmOverloads
    fun <K,V> copyMapWith(source: Map<K,V>,
                          copyKey: (K)->K = {k->k},
                          copyValue: (V)->V = {v->v}
    ): Map<K,V> {
        // toMap keeps first-seen key order, and if copyKey maps two keys to the same key, the
        // later entry wins.
        return source.map { e->copyKey(e.key) to copyValue(e.value) }.toMap()
    }
    @JvmStatic
    @JvmOverloads
    fun <T> copyArrayWith(
        source: Array<T>?,
        copy: (T) -> T = {item -> item}
    ): List<T>? {
        return source?.map() { item -> copy(item) }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> copyList(
        list: List<T>?
    ): List<T>? {
        return copyListWith(list)
    }
    /**
     * Function copyListWith(...) utility.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> copyListWith(
        source: List<T>?,
        copy: (T) -> T = {item -> item}
    ): List<T>? {
        return source?.map() { item -> copy(item) }
    }

    @JvmStatic
    @JvmOverloads
    fun <K,V> copyMap(map: Map<K,V>?): Map<K,V>? {
        return copyMapOrNull(map)
    }

    @JvmStatic
    @JvmOverloads
    fun <K,V> copyMapOrNull(
        source: Map<K,V>?,
        copyKey: (K) -> K = {k->k},
        copyValue: (V) -> V = {v->v}
    ): Map<K,V>? {
        return source?.let { copyMapWith(it,copyKey,copyValue) }
    }

    @JvmStatic
    fun <T> filterList(source: List<T>, predicate: (T)->Boolean): List<T> {
        val filteredList = ArrayList<T>()
        source.forEach {
            if (predicate(it)) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    @JvmStatic
    fun <S,D> mapList(source: List<S>, transformation: (S)->D): List<D> {
        return source.map(transformation)
    }
}
