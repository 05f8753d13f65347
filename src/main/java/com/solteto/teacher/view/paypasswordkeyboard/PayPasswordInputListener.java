package com.solteto.teacher.view.paypasswordkeyboard;

/**
 * Told by a {@link PayPasswordKeyboard} when all digits of the pay password are entered.
 */
public interface PayPasswordInputListener {
    /**
     * The password is PayPasswordKeyboard.PASSWORD_LENGTH digits as text, so leading zeros are
     * kept.
     */
    void inputFinish(String password);
}
