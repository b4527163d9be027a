/*
 * Draws the authentication entry screen as one top-aligned column: a header sized from the screen
 * height with two stacked images, a two-colour wordmark, a text resource, two side-by-side buttons
 * and a footer caption. No state is held here; header height and button widths come from the
 * current LocalConfiguration, and each button only calls the Router, which takes control from
 * there.
 */
package com.aldevel.animeson.screens.auth

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.aldevel.animeson.R
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.ui.theme.RangoonGreen

@Composable
fun AuthLandingScreen(router: Router) {
    // Screen dimensions are in dp as Ints, so they can be turned into Dp values below with .dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Dividing by 1.5 gives two thirds of the height as a Double, not a half: for example, a 900
    // dp screen gives a 600 dp header.
    val halfScreenHeight = screenHeight / 1.5
    // Integer division drops any remainder, so a 411 dp wide screen gives 205 dp per button.
    val halfScreenWidth = screenWidth / 2
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because of the fixed height, the column content below starts at the same point whatever
        // the images' own sizes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                 .height(halfScreenHeight.dp),
            contentAlignment= Alignment.TopStart
        ){
            // Padding comes after size, so it is taken out of the 350 dp box, leaving the drawing
            // area 342 dp wide and 334 dp tall.
            Image(
                painter = painterResource(R.drawable.elipse_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(350.dp)
                    .padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 0.dp)
                    .align(Alignment.TopCenter)
            )
            // zIndex 2f draws this image above the ellipse, which keeps the default of 0 even
            // though both are centred at the top of the Box.
            Image(
                painter = painterResource(R.drawable.tanjiro_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(410.dp)
                    .zIndex(2f)
                    .padding(top = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The two Texts sit in a Row with no spacing, so they read as one word in two theme
        // colours.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "anime",
                style = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 32.sp
                )
            )
            Text(
                text = "son.",
                style = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 32.sp
                )
            )
        }
        // The copy comes from a string resource, unlike the hard-coded labels around it.
        Text(
            text = stringResource(R.string.auth_text),
            modifier = Modifier.padding(8.dp),
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium

        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each button is set to half the screen width, so the horizontal padding is added on top
        // of their combined width.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Navigation is left to the Router; this screen only forwards the click.
            Button(
                onClick = {
                    // Move to the login screen
                    router.goToLoginScreen()
                },
                modifier = Modifier
                    .width(halfScreenWidth.dp)
                    .height(50.dp),
                shape = RoundedCornerShape(10.dp),

                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                ),
                content = { Text(text = "Login") }
            )
            // Same size and shape as the login button; only the container colour and the Router
            // call differ.
            Button(
                onClick = {
                    // Handle sign up button click
                    router.goToSignUpScreen()
                },
                modifier = Modifier
                    .width(halfScreenWidth.dp)
                    .height(50.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = RangoonGreen),
                content = { Text(text = "Sign Up") }

            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The footer caption sits 16 dp below the buttons and uses the smallest body style.
        Text(
            text = "ExampleStudio",
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )

    }
}
