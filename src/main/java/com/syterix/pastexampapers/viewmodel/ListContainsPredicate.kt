package com.syterix.pastexampapers.viewmodel

/**
 * Tells whether a name is in the supplied string list.
 */
internal class ListContainsPredicate(private val items: List<String>) {
    /**
     * A linear scan using equals; a name listed more than once still just gives true.
     */
    fun containsItem(name: String): Boolean = items.contains(name)
}
