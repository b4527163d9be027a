/*
 * Stateless Compose pieces of the profile screen: a header built from a ProfileViewItem, a premium
 * banner, a list of settings rows and a centred spinner. Each piece gets its data and click
 * handlers from the caller and keeps no state except the settings list's scroll position. The
 * secondary lines share one style through ProfileInfoText.
 */
package com.aldevel.animeson.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseAsyncImage

/**
 * Profile header: the photo (tap to change it), name, e-mail, status, join date, level, points and
 * watched count.
 */
@Composable
fun ProfileHeaderView(onImageClick: () -> Unit, response: ProfileViewItem) {
    // The Row centres the photo and the text vertically, so a taller block of text leaves the
    // photo in its middle.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // clip comes before clickable, so the touch ripple is drawn inside the 80 dp circle and
        // not in the square around it.
        BaseAsyncImage(
            model = response.userImage,
            modifier = Modifier.size(80.dp).clip(CircleShape).clickable(onClick = onImageClick)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(text = response.userName, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
            ProfileInfoText(response.userMail)
            ProfileInfoText("${response.userStatus.name} · ${response.joinedDate}")
            // Labels come from string resources and values are inserted as they are; for example,
            // level 3 with 120 points reads as the level label, 3, a dot, the point label, then
            // 120.
            ProfileInfoText("${stringResource(R.string.level)} ${response.userLevel} · ${stringResource(R.string.point)} ${response.userPoint}")
            ProfileInfoText("${stringResource(R.string.watched_anime)}: ${response.userAnimeCount}")
        }
    }
}

/**
 * One shared style for the secondary lines, so they all change together.
 */
@Composable
private fun ProfileInfoText(text: String) {
    Text(text = text, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodySmall)
}

/**
 * Banner inviting the user to premium; a tap runs action.
 */
@Composable
fun JoinPremiumView(userImage: String, action: () -> Unit) {
    // Modifier order sets the layout: the 16 dp side margin sits outside the rounded clip, the
    // ripple from clickable is clipped to the 16 dp corners, and the inner 8 dp padding lies
    // inside the tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = action)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseAsyncImage(model = userImage, modifier = Modifier.size(48.dp).clip(CircleShape))
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(text = stringResource(R.string.join_premium), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
            ProfileInfoText(stringResource(R.string.premium_subtitle))
        }
    }
}

/**
 * The settings rows, scrolling when they don't fit below the header; a tap on a row runs its
 * onclickAction.
 */
@Composable
fun ProfileSettingsView(list: List<ProfileListItem>) {
    // verticalScroll sets no height of its own, so the rows scroll only when the parent gives less
    // height than they need.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        list.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = item.onclickAction)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks both icons as decoration for accessibility
                // services.
                Icon(imageVector = item.startIcon, contentDescription = null, tint = item.iconsColor)
                Text(text = item.title, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyMedium)
                if (item.isNewBadge) {
                    Text(text = "NEW", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
                }
                // The weighted Spacer takes the free width and pushes selectedItem and the end
                // icon to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                ProfileInfoText(item.selectedItem)
                Icon(imageVector = item.endIcon, contentDescription = null, tint = item.iconsColor, modifier = Modifier.size(16.dp))
            }
        }
    }
}

/**
 * Full-screen loading spinner.
 */
@Composable
fun CircularProgress() {
    // fillMaxSize centres the spinner in whatever space the caller gives it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}
