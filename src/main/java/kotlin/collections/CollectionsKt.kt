/*
 * Exposes collection helpers as static methods on a class whose private constructor blocks
 * instances, and each method forwards to a CollectionsKt__ or CollectionsKt___ part class,
 * returning its result unchanged. Because the companion methods are @JvmStatic, Java callers reach
 * them as CollectionsKt.name(...). No state is kept, and behavior on empty or out-of-range input
 * comes from the target methods. The $default entries follow Kotlin's default-argument bridge
 * convention, where bits in mask mark parameters that take their declared defaults.
 */
package kotlin.collections

import java.util.Enumeration
import kotlin.ExperimentalStdlibApi
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

/** Facade that forwards each collection helper to the class that implements it. */
class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {

    companion object {
        /**
         * Returns true only if the collection changed, so adding only elements that a set already
         * holds gives false.
         */
        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, iterable: Iterable<T>): Boolean =
            CollectionsKt__MutableCollectionsKt.addAll(collection, iterable)

        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, sequence: Sequence<T>): Boolean =
            CollectionsKt__MutableCollectionsKt.addAll(collection, sequence)

        @JvmStatic
        fun <T> addAll(collection: MutableCollection<in T>, elements: Array<out T>): Boolean =
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)

        @JvmStatic
        fun <T> asSequence(iterable: Iterable<T>): Sequence<T> =
            CollectionsKt___CollectionsKt.asSequence(iterable)

        /**
         * Each set bit in mask makes the callee use the declared default for the matching
         * parameter; the marker slot is passed on as null here, as it is in both join bridges
         * below.
         */
        @JvmStatic
        fun `binarySearch$default`(list: List<*>?, element: Comparable<*>?, fromIndex: Int, toIndex: Int, mask: Int, marker: Any?): Int =
            CollectionsKt__CollectionsKt.`binarySearch$default`(list, element, fromIndex, toIndex, mask, null)

        /**
         * Marks a list made by createListBuilder as finished and returns it; mutating it
         * afterwards throws UnsupportedOperationException.
         */
        @ExperimentalStdlibApi
        @PublishedApi
        @SinceKotlin(version = "1.3")
        @JvmStatic
        internal fun <E> build(list: List<E>): List<E> =
            CollectionsKt__CollectionsJVMKt.build(list)

        /**
         * Gives the size when the iterable is a Collection and defaultSize otherwise, so a
         * three-element set gives 3 while a plain Iterable with default 10 gives 10.
         */
        @PublishedApi
        @JvmStatic
        internal fun <T> collectionSizeOrDefault(iterable: Iterable<T>, defaultSize: Int): Int =
            CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, defaultSize)

        @JvmStatic
        fun <T> contains(iterable: Iterable<T>, element: T): Boolean =
            CollectionsKt___CollectionsKt.contains(iterable, element)

        @JvmStatic
        fun <T> convertToSetForSetOperation(iterable: Iterable<T>): Collection<T> =
            CollectionsKt__IterablesKt.convertToSetForSetOperation(iterable)

        @ExperimentalStdlibApi
        @PublishedApi
        @SinceKotlin(version = "1.3")
        @JvmStatic
        internal fun <E> createListBuilder(): MutableList<E> =
            CollectionsKt__CollectionsJVMKt.createListBuilder()

        @ExperimentalStdlibApi
        @PublishedApi
        @SinceKotlin(version = "1.3")
        @JvmStatic
        internal fun <E> createListBuilder(capacity: Int): MutableList<E> =
            CollectionsKt__CollectionsJVMKt.createListBuilder(capacity)

        /**
         * A negative count throws IllegalArgumentException, and a count at or past the size gives
         * an empty list.
         */
        @JvmStatic
        fun <T> drop(iterable: Iterable<T>, count: Int): List<T> =
            CollectionsKt___CollectionsKt.drop(iterable, count)

        /**
         * Keeps the first size - count elements, so five elements with count 2 leave the first
         * three; a negative count throws.
         */
        @JvmStatic
        fun <T> dropLast(list: List<T>, count: Int): List<T> =
            CollectionsKt___CollectionsKt.dropLast(list, count)

        @JvmStatic
        fun <T> emptyList(): List<T> =
            CollectionsKt__CollectionsKt.emptyList()

        /**
         * Throws NoSuchElementException on an empty list, where firstOrNull returns null instead.
         */
        @JvmStatic
        fun <T> first(list: List<T>): T =
            CollectionsKt___CollectionsKt.first(list)

        @JvmStatic
        fun <T> firstOrNull(list: List<T>): T? =
            CollectionsKt___CollectionsKt.firstOrNull(list)

        /**
         * Yields 0..size-1, so an empty collection gives the empty range 0..-1, and getLastIndex
         * below gives -1.
         */
        @JvmStatic
        fun getIndices(collection: Collection<*>): IntRange =
            CollectionsKt__CollectionsKt.getIndices(collection)

        @JvmStatic
        fun <T> getLastIndex(list: List<T>): Int =
            CollectionsKt__CollectionsKt.getLastIndex(list)

        @JvmStatic
        fun <T> iterator(enumeration: Enumeration<T>): Iterator<T> =
            CollectionsKt__IteratorsJVMKt.iterator(enumeration)

        @JvmStatic
        fun `joinTo$default`(
            iterable: Iterable<*>?, appendable: Appendable?, firstText: CharSequence?,
            secondText: CharSequence?, thirdText: CharSequence?, count: Int, fourthText: CharSequence?,
            transform: Function1<*, *>?, mask: Int, marker: Any?
        ): Appendable =
            CollectionsKt___CollectionsKt.`joinTo$default`(iterable, appendable, firstText, secondText, thirdText, count, fourthText, transform,
                mask, null)

        @JvmStatic
        fun `joinToString$default`(
            iterable: Iterable<*>?, firstText: CharSequence?, secondText: CharSequence?,
            thirdText: CharSequence?, count: Int, fourthText: CharSequence?, transform: Function1<*, *>?, mask: Int,
            marker: Any?
        ): String =
            CollectionsKt___CollectionsKt.`joinToString$default`(iterable, firstText, secondText, thirdText, count, fourthText,
                transform, mask, null)

        @JvmStatic
        fun <T> last(list: List<T>): T =
            CollectionsKt___CollectionsKt.last(list)

        /**
         * Returns an immutable list holding just this element.
         */
        @JvmStatic
        fun <T> listOf(element: T): List<T> =
            CollectionsKt__CollectionsJVMKt.listOf(element)

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> =
            CollectionsKt__CollectionsKt.listOf(*elements)

        /**
         * Drops every null argument, so (a, null, b) gives [a, b].
         */
        @JvmStatic
        fun <T> listOfNotNull(vararg elements: T): List<T> =
            CollectionsKt__CollectionsKt.listOfNotNull(*elements)

        @SinceKotlin(version = "1.4")
        @JvmStatic
        fun <T : Comparable<T>> minOrNull_3(iterable: Iterable<T>): T? =
            CollectionsKt___CollectionsKt.minOrNull_3(iterable)

        @JvmStatic
        fun <T> mutableListOf(vararg elements: T): MutableList<T> =
            CollectionsKt__CollectionsKt.mutableListOf(*elements)

        /**
         * Returns emptyList for size 0, a one-element list for size 1, and the same list
         * otherwise.
         */
        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> =
            CollectionsKt__CollectionsKt.optimizeReadOnlyList(list)

        @JvmStatic
        fun <T> plus(collection: Collection<T>, iterable: Iterable<T>): List<T> =
            CollectionsKt___CollectionsKt.plus(collection, iterable)

        /**
         * Builds a new list of size + 1 with the element last; the input collection is left
         * unchanged.
         */
        @JvmStatic
        fun <T> plus(collection: Collection<T>, element: T): List<T> =
            CollectionsKt___CollectionsKt.plus(collection, element)

        /**
         * Removes in place each element the function accepts and returns true if any was removed;
         * retainAll below keeps those elements instead.
         */
        @JvmStatic
        fun <T> removeAll(list: MutableList<T>, function: (T) -> Boolean): Boolean =
            CollectionsKt__MutableCollectionsKt.removeAll(list, function)

        /**
         * Removes and returns the last element; an empty list throws NoSuchElementException.
         */
        @SinceKotlin(version = "1.4")
        @WasExperimental(ExperimentalStdlibApi::class)
        @JvmStatic
        fun <T> removeLast(list: MutableList<T>): T =
            CollectionsKt__MutableCollectionsKt.removeLast(list)

        @JvmStatic
        fun <T> retainAll(iterable: MutableIterable<T>, function: (T) -> Boolean): Boolean =
            CollectionsKt__MutableCollectionsKt.retainAll(iterable, function)

        /**
         * Reverses in place, whereas reversed below returns a new list and leaves its input alone.
         */
        @JvmStatic
        fun <T> reverse(list: MutableList<T>) {
            CollectionsKt___CollectionsJvmKt.reverse(list)
        }

        @JvmStatic
        fun <T> reversed(iterable: Iterable<T>): List<T> =
            CollectionsKt___CollectionsKt.reversed(iterable)

        /**
         * Throws if the iterable is empty or holds more than one element, while singleOrNull
         * returns null in both of those cases.
         */
        @JvmStatic
        fun <T> single(iterable: Iterable<T>): T =
            CollectionsKt___CollectionsKt.single(iterable)

        @JvmStatic
        fun <T> singleOrNull(list: List<T>): T? =
            CollectionsKt___CollectionsKt.singleOrNull(list)

        /**
         * Sorts in place by natural order, and sortWith uses the comparator instead; sortedWith
         * leaves the input alone and returns a new sorted list.
         */
        @JvmStatic
        fun <T : Comparable<T>> sort(list: MutableList<T>) {
            CollectionsKt__MutableCollectionsJVMKt.sort(list)
        }

        @JvmStatic
        fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
            CollectionsKt__MutableCollectionsJVMKt.sortWith(list, comparator)
        }

        @JvmStatic
        fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> =
            CollectionsKt___CollectionsKt.sortedWith(iterable, comparator)

        /**
         * Throws ArithmeticException, which counting functions use when a running count passes
         * Int.MAX_VALUE; throwIndexOverflow does the same for indices.
         */
        @PublishedApi
        @SinceKotlin(version = "1.3")
        @JvmStatic
        internal fun throwCountOverflow() {
            CollectionsKt__CollectionsKt.throwCountOverflow()
        }

        @PublishedApi
        @SinceKotlin(version = "1.3")
        @JvmStatic
        internal fun throwIndexOverflow() {
            CollectionsKt__CollectionsKt.throwIndexOverflow()
        }

        @JvmStatic
        fun <T> toList(iterable: Iterable<T>): List<T> =
            CollectionsKt___CollectionsKt.toList(iterable)

        /**
         * Returns a new ArrayList copy, so changes to it do not reach the source collection.
         */
        @JvmStatic
        fun <T> toMutableList(collection: Collection<T>): MutableList<T> =
            CollectionsKt___CollectionsKt.toMutableList(collection)

        /**
         * Keeps first-seen order and drops duplicates, so [2, 1, 2] gives [2, 1].
         */
        @JvmStatic
        fun <T> toSet(iterable: Iterable<T>): Set<T> =
            CollectionsKt___CollectionsKt.toSet(iterable)
    }
}
