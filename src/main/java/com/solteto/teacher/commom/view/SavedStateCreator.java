/*
 * Parcel creator for VerticalViewPager.SavedState. It passes the class loader through to the
 * SavedState constructor, and it allocates typed arrays of the given size.
 */
package com.solteto.teacher.commom.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState>
{

    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader)
    {
        return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newArray(int size)
    {
        return new VerticalViewPager.SavedState[size];
    }

    SavedStateCreator()
    {
    }
}
