package com.alvoria.alvoria.activity

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData

@Composable
fun MainActivityContent(
    activity: MainActivity,
    verifyAlvoriaEmail: AlvoriaVerifyEmailData,
    launchData: Uri?,
    notificationBundle: Bundle?
) {
    // Fills the screen with the theme background, so any area MainActivityScreen leaves undrawn
    // still shows the theme colour.
    Surface(
        modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
    ) {
        MainActivityScreen(
            activity,
            verifyAlvoriaEmail,
            launchData,
            notificationBundle
        )
    }
}
