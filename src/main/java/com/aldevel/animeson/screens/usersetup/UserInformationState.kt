/*
 * Models the screen states for image picking; only Success carries the decoded bitmap.
 */
package com.aldevel.animeson.screens.usersetup

import android.graphics.Bitmap

sealed class UserInformationState {
    object Initial : UserInformationState()
    class Success(val bitmap: Bitmap): UserInformationState()
    object Error :UserInformationState()
}
