/*
 * Renders an outlined text field with a label and, below it, an error message when the given
 * InputWrapper carries an error id. The field keeps its own TextFieldValue, seeded from the
 * wrapper's text with the cursor at the end. Each edit updates that local value first and then
 * passes the plain text to onValueChange, so the caller can validate and store it. Error state
 * comes only from the wrapper's errorId, so the caller decides whether the field is valid.
 */
package com.aldevel.animeson.screens.auth

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun CustomTextField(
    modifier: Modifier,
    inputWrapper: InputWrapper,
    @StringRes labelResId: Int,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    onImeKeyAction: () -> Unit,
) {
    // Remembered without a key, so it is created only on first composition and later outside
    // changes to inputWrapper.value do not reach the field; TextRange(length) puts the cursor
    // after the text, e.g. at 5 for "hello".
    val state = remember {
        mutableStateOf(TextFieldValue(inputWrapper.value, TextRange(inputWrapper.value.length)))
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // keyboardActions is remembered without keys, so it keeps calling the onImeKeyAction
        // passed on first composition, while the onValueChange lambda is rebuilt whenever state or
        // the callback changes.
        OutlinedTextField(
            value = state.value,
            onValueChange = remember(state, onValueChange) {
                {
                    // The local value is written first because it is what the field displays; the
                    // callback receives only the text, not the selection.
                    state.value = it
                    onValueChange(it.text)
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = {
                Text(
                    text = stringResource(labelResId),
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall
                )
            },
            isError = inputWrapper.errorId != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = remember { KeyboardActions { onImeKeyAction() } },
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colorScheme.secondary,
                backgroundColor = MaterialTheme.colorScheme.surface,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = Color.Transparent,
                placeholderColor = MaterialTheme.colorScheme.secondary
            )
        )
        // The message row exists only while errorId is non-null, and the id is resolved as a
        // string resource.
        inputWrapper.errorId?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier.padding(start = 16.dp),
                color = androidx.compose.material.MaterialTheme.colors.error,
                style = androidx.compose.material.MaterialTheme.typography.caption
            )
        }
    }
}
