/*
 * Interleaves lists round-robin: each pass takes the next element of every unfinished list, so
 * [[1,2],[3]] gives [1,3,2]; nulls are dropped.
 */
package com.sellevex.extensions

fun List<Any?>?.getSizeEver() = this?.size ?: 0

fun <T> List<List<T>>.combineAlternatives(): List<T> =
	mutableListOf<T>().apply {
		combine(this, this@combineAlternatives.map { it.iterator() })
	}

private fun <T> combine(targetList: MutableList<T>, iterators: List<Iterator<T>>) {
	do {
		iterators
			.asSequence()
			.filter { it.hasNext() }
			.mapNotNull { it.next() }
			.forEach { targetList.add(it) }
	} while (iterators.any { it.hasNext() })
}
