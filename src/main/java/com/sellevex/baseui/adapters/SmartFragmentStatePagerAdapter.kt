/*
 * Keeps a map from position to each page fragment the pager currently holds, so callers can reach
 * a live page by index. instantiateItem adds the entry and destroyItem drops it before the base
 * class removes the fragment; lookups for pages not held return null.
 */
package com.sellevex.baseui.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * With this behavior, only the page on screen is resumed; the other held pages stay started.
 */
abstract class SmartFragmentStatePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val registeredFragments: SparseArray<Fragment> = SparseArray()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectt: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, objectt)
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments[position]
    }
}
