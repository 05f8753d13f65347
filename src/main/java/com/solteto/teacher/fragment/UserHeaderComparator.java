package com.solteto.teacher.fragment;

import com.solteto.teacher.hxchat.domain.User;

import java.util.Comparator;

/**
 * Sorts by header when both users have one. Users with a header come before users without one,
 * and users without a header are compared by username.
 */
class UserHeaderComparator implements Comparator<User> {
    final AddressFragment fragment;

    UserHeaderComparator(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(User lhs, User rhs) {
        if (lhs.getHeader() != null && rhs.getHeader() != null) {
            return lhs.getHeader().compareTo(rhs.getHeader());
        } else if (lhs.getHeader() != null) {
            return -1;
        } else if (rhs.getHeader() != null) {
            return 1;
        } else {
            return lhs.getUsername().compareTo(rhs.getUsername());
        }
    }
}
