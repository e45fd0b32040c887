/*
 * Builds dial actions for numbers. The event overloads turn a HospitalNumber, a FavouriteNumber or
 * a bare extension into a UIEvent.Call carrying a tel: string from intentData, and intent wraps
 * such a string in an ACTION_DIAL Intent. Nothing is stored between calls.
 */
package com.alvoria.number_domain.util

import android.content.Intent
import android.net.Uri
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType

object ExternalCallUtil {

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
     */
    fun intent(data: String): Intent {
        return Intent(Intent.ACTION_DIAL).apply {
            this.data = Uri.parse(data)
        }
    }

    fun event(
        number: HospitalNumber,
        prefix: String,
        dropFirstDigit: Boolean
    ): UIEvent {
        return UIEvent.Call(
            intentData(
                number = number.extension,
                numberType = number.numberType,
                prefix = prefix,
                dropFirstDigit = dropFirstDigit
            )
        )
    }

    /**
     * A bare string is always treated as an extension, so it gets the prefix whenever it is
     * shorter than 8 characters.
     */
    fun extensionEvent(
        number: String,
        prefix: String,
        dropFirstDigit: Boolean
    ): UIEvent {
        return UIEvent.Call(
            intentData(
                number = number,
                numberType = HospitalNumberType.EXTENSION,
                prefix = prefix,
                dropFirstDigit = dropFirstDigit
            )
        )
    }

    fun event(
        number: FavouriteNumber,
        prefix: String,
        dropFirstDigit: Boolean
    ): UIEvent {
        return UIEvent.Call(
            intentData(
                number = number.extension,
                numberType = number.numberType,
                prefix = prefix,
                dropFirstDigit = dropFirstDigit
            )
        )
    }

    // Short non-mobile numbers are internal extensions and get the hospital prefix
    private fun intentData(
        number: String,
        numberType: HospitalNumberType,
        prefix: String,
        dropFirstDigit: Boolean
    ): String {
        // Example: extension "2345" with prefix "0161" and dropFirstDigit true gives
        // "tel:0161345"; mobiles and numbers of 8 or more characters are dialled unchanged.
        if (numberType != HospitalNumberType.MOBILE && number.length < 8) {
            val numberToCall = if (dropFirstDigit && number.isNotEmpty()) {
                number.drop(1)
            } else number

            return "tel:$prefix$numberToCall"
        }
        return "tel:$number"
    }
}
