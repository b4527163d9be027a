/*
 * Builds a search screen whose text, results and recent searches all come from the caller; user
 * actions go back out through callbacks. Typing reports each new value through onValueChange. The
 * keyboard search key runs searchClick and then clears focus. When the recent-search list is not
 * empty, it appears as a horizontal row of chips. TextChipWithIconVisibility draws each chip and
 * sends a tap either to a selection toggle or to a plain click handler, chosen by
 * isCategoriesView.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.R
import com.aldevel.animeson.components.HorizontalSearchAnimeCardList
import com.aldevel.animeson.data.model.RecentlySearchedModel

/**
 * Because lastSearchedList defaults to an empty list, callers that leave it out get no
 * recent-search section at all. The screen keeps no state of its own.
 */
@Composable
fun SearchScreenView(
    modifier: Modifier,
    textField: String,
    onValueChange: (String) -> Unit,
    searchClick: () -> Unit,
    allAnimeList: List<SearchViewItem>,
    lastSearchedList: List<RecentlySearchedModel> = listOf(),
    navigateToDetails: (SearchViewItem) -> Unit,
    clickLastSearched: (String) -> Unit,
    deleteLastSearched: () -> Unit,
    clickCategories: () -> Unit,
    longClickCategories: (Int) -> Unit,
) {

    // The focus manager is read during composition so that the onSearch lambda below can clear
    // focus after it runs.
    val focusManager = LocalFocusManager.current

    // The scroll state is remembered, so it survives recomposition instead of being recreated each
    // frame.
    Column(
        modifier = modifier
            .fillMaxSize()
            .scrollable(
                state = rememberScrollState(),
                orientation = Orientation.Vertical
            )
    ) {

        //Search experience
        Row(modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()) {

            // This is a controlled field: it always shows textField, so typed text only appears
            // once the caller passes the updated value back in. ImeAction.Search turns the
            // keyboard's action key into a search key, which goes to onSearch below.
            OutlinedTextField(
                value = textField,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
                    .height(50.dp),
                textStyle =  MaterialTheme.typography.bodySmall,
                placeholder = { Text(text = "Search") },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        searchClick()
                        focusManager.clearFocus()
                    }
                ),
                maxLines = 1,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.colorScheme.secondary,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                    placeholderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
                    focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                    unfocusedLabelColor = MaterialTheme.colorScheme.tertiary
                )
            )
            // This keeps an 8dp gap between the text field and the category button.
            Spacer(modifier = Modifier.width(8.dp))

            // The clickable modifier comes after padding(4.dp), so the touch target is the inset
            // region (about 52 by 47dp) rather than the full 60 by 55dp tinted box.
            Box(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .height(55.dp)
                    .width(60.dp)
                    .padding(4.dp)
                    .clickable { clickCategories() }
            ) {
                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .align(alignment = Alignment.Center),
                    imageVector = Icons.Default.Category,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }

        //Last searched
        if (lastSearchedList.isNotEmpty()) {
            // This whole block, header and delete icon included, is composed only when there is at
            // least one recent search.
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        modifier = Modifier.padding(start = 12.dp, end = 4.dp),
                        text = stringResource(id = R.string.last_searched),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // The delete icon has no per-item target; it just calls deleteLastSearched and
                    // leaves it to the caller to decide what to remove.
                    Icon(
                        modifier = Modifier
                            .clickable { deleteLastSearched() },
                        imageVector = Icons.Default.Delete,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                val lastSearchedItems = lastSearchedList
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Every recent chip is forced to selected and has its icon hidden, so it gets
                    // the primary background and long names are cut short. With isCategoriesView
                    // false, a tap opens the item by its animeId and onChecked is never called. A
                    // long press reports the chip's position in the list, not its id.
                    itemsIndexed(lastSearchedItems) { index, item ->
                        TextChipWithIconVisibility(
                            text = item.animeName,
                            isSelected = true,
                            onChecked = { _-> },
                            isIconVisible = false,
                            isCategoriesView = false,
                            onLongClickedCategories = { longClickCategories(index) },
                            onClickedCategories = { clickLastSearched(item.animeId) }
                        )
                    }

                }
            }
        }

        //All anime display
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = stringResource(id = R.string.all_animes),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Card layout and click handling are delegated, and navigateToDetails is passed straight
        // through to each card.
        HorizontalSearchAnimeCardList(animeList = allAnimeList, modifier = Modifier.padding(
            start = 12.dp, end = 12.dp
        ), navigateToDetailScreen = navigateToDetails)

    }
}


/**
 * Draws a rounded label chip with an optional check mark. The chip does not store its selected
 * state; the caller supplies isSelected each time.
 */
@Composable
fun TextChipWithIconVisibility(
    isIconVisible: Boolean = true,
    isSelected: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    isCategoriesView: Boolean,
    onLongClickedCategories: () -> Unit = {},
    onClickedCategories: () -> Unit = {}
) {
    val roundedShape = 8.dp
    // A selected chip uses the primary colour; an unselected one blends into the surface.
    val background =
        if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface

    // Order matters here. The outer padding spaces chips apart outside the coloured shape. The
    // clip placed before combinedClickable keeps the press ripple inside the rounded corners. The
    // final padding insets the content within the clickable area.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .background(color = background, shape = RoundedCornerShape(roundedShape))
            .clip(RoundedCornerShape(roundedShape))
            .combinedClickable(
                onLongClick = {
                    onLongClickedCategories()
                },
                onClick = {
                    if (isCategoriesView) onChecked(!isSelected) else onClickedCategories()

                }
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check mark shows only when the chip is both selected and allowed an icon. Inside
        // this branch isSelected is true, so the tint always resolves to white.
        if (isSelected && isIconVisible) Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            tint = if (isSelected) Color.White else MaterialTheme.colorScheme.primary
        )
        // Truncation applies only when the icon is hidden. A text longer than nine characters
        // keeps its first nine and gets "..." added, so "Naruto Shippuden" (16 characters) becomes
        // "Naruto Sh...". The label is white whether or not the chip is selected.
        Text(
            text =
            if (!isIconVisible && text.length > 9) text.take(9) + "..."
            else text,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )

    }
}
