package com.solteto.teacher.fragment;

import com.solteto.teacher.hxchat.domain.User;

import java.util.Comparator;

/**
 * Sorts by header when both users have one. Otherwise it falls back to comparing usernames, even
 * if one side has a header.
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
        } else {
            return lhs.getUsername().compareTo(rhs.getUsername());
        }
    }
}
