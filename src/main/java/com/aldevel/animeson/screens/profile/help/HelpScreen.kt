/*
 * Shows a fixed help page as one scrolling list: the question-and-answer rows first, then one
 * tappable row per contact channel. Both lists are plain values rebuilt on each recomposition.
 * Every contact row calls the shared open lambda with its own link. The back action goes through
 * router.goBack().
 */
package com.aldevel.animeson.screens.profile.help

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.navigation.Router

/**
 * Help center: a few questions with their answers, then contact rows that open their link.
 */
@Composable
fun HelpScreen(router: Router) {
    val context = LocalContext.current
    // ACTION_VIEW lets the system choose the handler: a web link opens a browser or app, and a
    // mailto link opens a mail client.
    val open = { link: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    // The questions and answers are literal text, not string resources, so they show as written
    // whatever the device locale.
    val faqList = listOf(
        FaqViewItem("Premium nedir?", "Reklamsız izleme ve tüm içeriklere erişim sağlayan aboneliktir."),
        FaqViewItem("Profil fotoğrafım GIF olabilir mi?", "GIF profil fotoğrafı yalnızca premium üyeler içindir."),
        FaqViewItem("Bir sorun mu yaşıyorsun?", "Aşağıdaki kanallardan bize ulaşabilirsin."),
    )
    val contactList = listOf(
        ContactViewItem(R.drawable.ic_discord, "Discord") { open("https://discord.gg/exampleinvite") },
        ContactViewItem(R.drawable.ic_gmail, "E-posta") { open("mailto:support@animeson.example") },
        ContactViewItem(R.drawable.ic_instagram, "Instagram") { open("https://instagram.example/animeson") },
    )
    BaseScaffold(
        title = stringResource(R.string.help_center),
        onBackClick = { router.goBack() }
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
            // The FAQ rows come first and the contact rows follow, each in list order, within the
            // same lazy list.
            items(faqList) { faq ->
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(text = faq.question, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
                    Text(text = faq.answer, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyMedium)
                }
            }
            // clickable sits before padding, so the whole row, padding included, answers the tap.
            items(contactList) { contact ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = contact.clickAction).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // There is no content description because the name text beside the icon labels
                    // the row.
                    Image(painter = painterResource(contact.icon), contentDescription = null, modifier = Modifier.size(32.dp))
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(text = contact.name, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
