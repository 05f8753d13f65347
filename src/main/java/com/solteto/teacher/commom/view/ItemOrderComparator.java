/*
 * Sorts VerticalViewPager items by ascending position: 2 comes before 5 because 2 - 5 is negative.
 */
package com.solteto.teacher.commom.view;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator<VerticalViewPager.ItemInfo>
{

    public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs)
    {
        return lhs.position - rhs.position;
    }

    ItemOrderComparator()
    {
    }
}
