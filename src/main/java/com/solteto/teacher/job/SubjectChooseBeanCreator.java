/*
 * Parcelable factory for SubjectChooseBean that rebuilds a bean through its parcel constructor or
 * makes an empty array.
 */
package com.solteto.teacher.job;

import android.os.Parcel;
import android.os.Parcelable;

final class SubjectChooseBeanCreator implements Parcelable.Creator<SubjectChooseBean> {
    @Override
    public SubjectChooseBean createFromParcel(Parcel source) {
        return new SubjectChooseBean(source);
    }

    @Override
    public SubjectChooseBean[] newArray(int size) {
        return new SubjectChooseBean[size];
    }
}
