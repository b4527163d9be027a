/*
 * Builds the profile setup screen, where the user picks an avatar image and enters a nick name and
 * a hero name before going to the home screen. Two view models share the work:
 * UserInformationViewModel turns a picked document URI into a screen state that may carry a
 * bitmap, and InputValidationAutoViewModel holds both text inputs, their validity and a stream of
 * one-off screen events. Events are collected only while the lifecycle is at least STARTED and
 * become toasts, keyboard and focus changes, or navigation. Picking an image goes from the
 * document launcher into imageUri, then to the view model, then back through uiState into bitmap.
 */
package com.aldevel.animeson.screens.usersetup

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseScaffold
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.screens.auth.CustomTextField
import com.aldevel.animeson.screens.auth.FocusedTextFieldKey
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel
import com.aldevel.animeson.screens.auth.ScreenEvent
import timber.log.Timber

@Composable
fun UserInformationScreen(
    router: Router
) {
    // Supplies screenState, whose Success value carries the bitmap that switches the avatar from
    // the default icon to the picked image.
    val userInformationViewModel: UserInformationViewModel = hiltViewModel()
    // Supplies the nick name and hero inputs, their validity flag and the event flow collected
    // below.
    val viewModel = hiltViewModel<InputValidationAutoViewModel>()

    val uiState by userInformationViewModel.screenState.collectAsStateWithLifecycle()
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    val nickName by viewModel.nickName.collectAsStateWithLifecycle()
    val yourHero by viewModel.yourHero.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // areNickNameValid is collected with an initial value of false, so the Done button stays
    // disabled until the flow first emits true.
    val areInputsValid by viewModel.areNickNameValid.collectAsState(false)

    val eventsFlow = viewModel.events
    // Keyed on the flow and the lifecycle owner, so the lifecycle-wrapped flow is built once
    // rather than on every recomposition; a new owner or flow builds it again.
    val lifecycleAwareEvents = remember(eventsFlow, lifecycleOwner) {
        eventsFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    val nameFocusRequester = remember { FocusRequester() }
    val yourHeroFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so a single collector runs for as long as this screen stays in composition;
    // flowWithLifecycle pauses collection while the screen is below STARTED.
    LaunchedEffect(key1 = Unit, block = {
        lifecycleAwareEvents.collect { event ->
            when (event) {
                is ScreenEvent.ShowToast -> {
                    context.toast(event.messageId)
                }

                is ScreenEvent.UpdateKeyboard -> {
                    if (event.show) keyboardController?.show() else keyboardController?.hide()
                }

                is ScreenEvent.ClearFocus -> {
                    focusManager.clearFocus()
                }

                is ScreenEvent.RequestFocus -> when (event.textFieldKey) {
                    FocusedTextFieldKey.NAME -> nameFocusRequester.requestFocus()
                    FocusedTextFieldKey.PASSWORD -> yourHeroFocusRequester.requestFocus()
                    else -> Unit
                }

                is ScreenEvent.MoveFocus -> {
                    focusManager.moveFocus(event.direction)
                }

                // The Done event leads to the same navigation as the Done button.
                ScreenEvent.Done -> {
                    router.goToHomeScreen()
                }

                else -> {
                }
            }
        }
    })

    // The launcher gives back null when the user cancels the picker. If a URI was already set, it
    // becomes null, and the effect below runs again with null.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        imageUri = uri
    }
    // Runs once per change of imageUri, not on every recomposition; the view model is passed
    // null until a document is chosen.
    LaunchedEffect(imageUri) {
        userInformationViewModel.pickImageFromGallery(imageUri, context)
    }

    // Only a Success state writes bitmap. Initial, Error and any other state leave the last bitmap
    // in place, so a picked avatar stays on screen after a later failure.
    if (uiState !is UserInformationState.Initial && uiState != UserInformationState.Error) {
        if (uiState is UserInformationState.Success) {
            bitmap = (uiState as UserInformationState.Success).bitmap
        }
    }

    BaseScaffold(
        modifier = Modifier,
        title = stringResource(R.string.fill_your_profile),
        navigationIcon = Icons.Default.ArrowBack,
        onBackClick = {
            router.goBack()
        },
        content = @Composable { paddingValues ->
            val nickNameKeyboardOptions = remember {
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            }

            val heroNameKeyboardOptions = remember {
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                )
            }
            // The scaffold's top inset is applied first, then 16dp more, so the content starts
            // below the top bar with a gap.
            Column(
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(top = 16.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The avatar sits in the centre of this circular surface box, and the settings
                // icon that opens the picker is drawn over it at the bottom end.
                Box(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .background(MaterialTheme.colorScheme.surface, CircleShape)
                ) {
                    // A non-null bitmap only decides which branch shows. The image itself is
                    // loaded again by Coil from imageUri, not drawn from the bitmap.
                    if (bitmap != null) {
                        // The MIME type is worked out from the URI path's extension and is used
                        // only for the debug log below.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(imageUri?.path)
                        val type = extension?.let {
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)

                        }
                        Timber.d(type)
                        // GifDecoder.Factory lets an animated GIF play in the avatar. Crossfade
                        // blends in the loaded image over the placeholder, which shows while
                        // loading.
                        bitmap?.let { bitmap ->
                            val imageRequest = ImageRequest.Builder(context)
                                .data(imageUri)
                                .crossfade(true)
                                .decoderFactory(GifDecoder.Factory())
                                .build()
                            val placeholder = painterResource(R.drawable.ic_launcher_foreground)

                            AsyncImage(
                                modifier = Modifier
                                    .size(120.dp)
                                    .align(Alignment.Center)
                                    .clip(CircleShape),
                                contentDescription = null,
                                model = imageRequest,
                                placeholder = placeholder,
                                contentScale = ContentScale.Crop,
                            )
                        }
                    } else {
                        // Shown until a Success state has supplied a bitmap.
                        Image(
                            imageVector = Icons.Default.Person,
                            contentDescription = null,
                            modifier = Modifier
                                .size(120.dp)
                                .align(Alignment.Center)
                        )
                    }
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clickable {
                                // OpenDocument takes the MIME filter as an array, so the picker
                                // offers only GIF and JPEG documents, the same formats the Coil
                                // request above can decode.
                                launcher.launch(
                                    arrayOf(
                                        "image/gif",
                                        "image/jpeg"
                                    )
                                )
                            },
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                // Focus changes are reported under NICK_NAME, so the view model can tell which
                // field is active when it reacts to input.
                CustomTextField(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .focusRequester(nameFocusRequester)
                        .onFocusChanged {
                            viewModel.onTextFieldFocusChanged(
                                FocusedTextFieldKey.NICK_NAME,
                                it.isFocused
                            )
                        },
                    inputWrapper = nickName,
                    labelResId = R.string.nick_name,
                    keyboardOptions = nickNameKeyboardOptions,
                    onValueChange = viewModel::onNickNameEntered,
                    onImeKeyAction = viewModel::onNameImeActionClick
                )

                // This field reports focus under YOUR_HERO and moves to the Done IME action, but
                // it shares onNameImeActionClick with the nick-name field for that action.
                CustomTextField(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .focusRequester(yourHeroFocusRequester)
                        .onFocusChanged {
                            viewModel.onTextFieldFocusChanged(
                                FocusedTextFieldKey.YOUR_HERO,
                                it.isFocused
                            )
                        },
                    inputWrapper = yourHero,
                    labelResId = R.string.your_hero,
                    keyboardOptions = heroNameKeyboardOptions,
                    onValueChange = viewModel::onYourHeroNameEntered,
                    onImeKeyAction = viewModel::onNameImeActionClick
                )

                // A click navigates home directly, without emitting a Done event. It is reachable
                // only while areInputsValid is true.
                Button(
                    onClick = {
                        router.goToHomeScreen()
                    },
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colorScheme.primary
                    ),
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    content = { Text("Done", style = MaterialTheme.typography.titleSmall) },
                    enabled = areInputsValid
                )
            }
        },
    )
}
