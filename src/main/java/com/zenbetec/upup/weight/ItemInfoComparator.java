/*
 * Sorts pager item infos by ascending position by subtracting positions, so a negative result
 * means lhs comes first.
 */
package com.zenbetec.upup.weight;

import java.util.Comparator;

class ItemInfoComparator implements Comparator<ViewPager.ItemInfo> {

    @Override
    public int compare(ViewPager.ItemInfo lhs, ViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
