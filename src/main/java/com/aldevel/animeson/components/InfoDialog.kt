/*
 * Provides three Compose dialogs that share one layered layout. A fixed-height outer Box holds a
 * Column whose top spacer pushes a rounded surface card down, and a 200dp header composable is
 * drawn afterwards at the top center so it overlaps the card's upper edge. InfoDialog shows a
 * title, a description and one or two buttons; RulesDialog replaces the description with a lazy
 * list of rule strings; LoadingDialog replaces the buttons with a progress spinner and a different
 * header. Each dialog stays on screen for as long as the caller composes it, and onDismiss is the
 * signal to stop doing so.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.aldevel.animeson.R

/**
 * Back press, outside click and the first button all lead to onDismiss. The optional second button
 * only runs secondButtonAction, whose default does nothing, so with that default the button leaves
 * the dialog open. buttonText can default to a string resource because default arguments of a
 * composable are evaluated during composition. A null title or desc is shown as empty text rather
 * than failing.
 */
@Composable
fun InfoDialog(
    title: String? = "Message",
    desc: String? = "Your Message",

    dismissOnOutside: Boolean = true,

    lottieFile: Int = R.raw.pochita,

    buttonText: String = stringResource(id = R.string.understood),
    isSecondButtonActive: Boolean = false,
    secondButtonAction: () -> Unit = {
        // Default : Do Nothing
    },

    onDismiss: () -> Unit
) {
    // dismissOnOutside fills both positional DialogProperties flags, back press and click outside,
    // so one switch controls both. With false, neither gesture raises onDismissRequest, and the
    // dialog stays until the caller removes it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnOutside,
            dismissOnOutside
        )
    ) {
        // Being the parent of both the card column and the header, this Box lets the header draw
        // over the card, because children later in the block are drawn on top.
        Box(
            modifier = Modifier
                .height(460.dp)
        ) {
            Column {
                // The 150dp gap places the card below the top of the 200dp header, so the header's
                // bottom 50dp overlaps the card's top.
                Spacer(Modifier.height(150.dp))
                // Corner radii run top-start, top-end, bottom-end, bottom-start, giving
                // 25/10/25/10 diagonally matched corners. heightIn lets the card grow with its
                // content from 350dp up to 550dp.
                Box(
                    modifier = Modifier
                        .heightIn(min = 350.dp, max = 550.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(25.dp, 10.dp, 25.dp, 10.dp)
                        )
                ) {
                    // Centers the title, text and buttons horizontally, while the 16dp padding
                    // keeps them off the rounded corners.
                    Column(
                        modifier = Modifier
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 16dp padding, this 24dp gap and the title's 10dp top padding add up
                        // to 50dp, the same depth by which the header overlaps the card, so the
                        // title starts just below the header.
                        Spacer(Modifier.height(24.dp))

                        // A null title becomes an empty string, so the line still takes its
                        // padding and space in the column.
                        Text(
                            text = title ?: "",
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.headlineSmall, // 24
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(8.dp))

                        // The 25dp side padding makes the description narrower than the title, so
                        // long text wraps within a narrower block.
                        Text(
                            text = desc ?: "",
                            modifier = Modifier
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.bodySmall, // 12
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(24.dp))

                        // The main button reuses onDismiss, the same callback as back press and
                        // outside clicks, so the caller cannot tell which of them closed the
                        // dialog.
                        ElevatedButton(
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(5.dp)),
                            onClick = onDismiss
                        ) {
                            Text(text = buttonText)
                        }

                        Spacer(Modifier.width(8.dp))

                        // The second button is composed only when requested, and its label stays
                        // fixed instead of following buttonText.
                        if (isSecondButtonActive){
                            ElevatedButton(
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(5.dp)),
                                onClick = secondButtonAction
                            ) {
                                Text(text = "Cancel")
                            }
                        }

                        Spacer(Modifier.width(8.dp))
                    }
                }
            }

            // Placed last in the Box so it draws above the card, and aligned to the top center of
            // the 460dp Box, where the card's 150dp spacer leaves room for it.
            HeaderImage(
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.TopCenter),
                lottiFile = lottieFile
            )
        }
    }
}

/**
 * Uses the same card and header layout as InfoDialog, but shows the rules list in place of the
 * description, one Text per string in list order; an empty list shows no rows. Dismissal and the
 * first button use onDismiss, and the second button, when active, only calls secondButtonAction.
 */
@Composable
fun RulesDialog(
    title: String? = "Message",

    dismissOnOutside: Boolean = true,

    lottieFile: Int = R.raw.pochita,

    buttonText: String = stringResource(id = R.string.understood),
    isSecondButtonActive: Boolean = false,

    rules: List<String>,
    secondButtonAction: () -> Unit = {
        // Default : Do Nothing
    },

    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnOutside,
            dismissOnOutside
        )
    ) {
        Box(
            modifier = Modifier
                .height(460.dp)
        ) {
            Column {
                // Uses the same 150dp offset as InfoDialog, so the header overlaps the top 50dp of
                // the card.
                Spacer(Modifier.height(150.dp))
                Box(
                    modifier = Modifier
                        .heightIn(min = 350.dp, max = 550.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(25.dp, 10.dp, 25.dp, 10.dp)
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .scrollable(
                                state = rememberScrollState(),
                                orientation = Orientation.Vertical
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(24.dp))

                        Text(
                            text = title ?: "",
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.headlineSmall, // 24
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(8.dp))

                        // The LazyColumn sits in a Column that is not given a fixed height; its
                        // weight without fill keeps it to the height left after the other children.
                        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                            // Rows are keyed by position by default, so duplicate rule strings
                            // appear as separate rows.
                            items(rules) { rule ->
                                Text(text = rule)
                            }
                        }

                        Spacer(Modifier.height(24.dp))

                        // Because the list above is weighted, the buttons are measured first and
                        // stay inside the card even when the rules list is long.
                        ElevatedButton(
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(5.dp)),
                            onClick = onDismiss
                        ) {
                            Text(text = buttonText)
                        }

                        Spacer(Modifier.width(8.dp))

                        // As in InfoDialog, the label is fixed to Cancel. Tapping it does not
                        // dismiss the dialog unless secondButtonAction does so.
                        if (isSecondButtonActive) {
                            ElevatedButton(
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(5.dp)),
                                onClick = secondButtonAction
                            ) {
                                Text(text = "Cancel")
                            }
                        }

                        Spacer(Modifier.width(8.dp))
                    }
                }
            }

            // Drawn over the card, exactly as in InfoDialog.
            HeaderImage(
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.TopCenter),
                lottiFile = lottieFile
            )
        }
    }
}

/**
 * Shows a title, a description and an indeterminate spinner with no buttons. It can therefore only
 * be closed by back press or an outside click when dismissOnOutside is true, or by the caller no
 * longer composing it. Unlike the other two dialogs, title and desc must not be null: the !!
 * operators throw a NullPointerException during composition. It takes no animation parameter and
 * uses HeaderLoadingImage instead.
 */
@Composable
fun LoadingDialog(
    title: String? = "Message",
    desc: String? = "Your Message",

    dismissOnOutside: Boolean = true,

    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnOutside, dismissOnOutside
        )
    ) {
        Box(
            modifier = Modifier
                .height(460.dp)
        ) {
            Column {
                // The gap is 130dp, 20dp less than in the other dialogs, so the 200dp header
                // overlaps the card by 70dp instead of 50dp.
                Spacer(Modifier.height(130.dp))
                Box(
                    modifier = Modifier
                        .heightIn(min = 350.dp, max = 550.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(25.dp, 10.dp, 25.dp, 10.dp)
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(24.dp))

                        Text(
                            text = title!!,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.headlineSmall, // 24
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(8.dp))

                        Text(
                            text = desc!!,
                            modifier = Modifier
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                                .fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            style = MaterialTheme.typography.bodySmall, // 12
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.height(24.dp))

                        // No progress value is given, so the indicator spins without end and never
                        // signals completion by itself.
                        CircularProgressIndicator(
                            Modifier
                                .size(25.dp),
                            color = MaterialTheme.colorScheme.primary
                        )

                        Spacer(Modifier.width(8.dp))
                    }
                }
            }

            // Unlike HeaderImage in the other dialogs, this header is given no resource id.
            HeaderLoadingImage(
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * The trailing lambda is onDismiss and does nothing, so the preview shows the default title, text,
 * animation resource and button label.
 */
@Preview
@Composable
fun InfoDialogPreview() {
    InfoDialog {

    }
}
