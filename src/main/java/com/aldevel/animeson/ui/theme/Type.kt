/*
 * Declares the app's font family and the Material 3 type scale built on it, which Theme.kt passes
 * to MaterialTheme. Every style below uses this family, with sizes from 12 to 24 sp.
 */
package com.aldevel.animeson.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.aldevel.animeson.R

/**
 * All five weight entries point to the same poppins_regular resource, so each of these weights
 * resolves to that one file.
 */
val Bitter = FontFamily(
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_regular, FontWeight.Medium),
    Font(R.font.poppins_regular, FontWeight.Light),
    Font(R.font.poppins_regular, FontWeight.Bold),
    Font(R.font.poppins_regular, FontWeight.ExtraBold)
)


/**
 * Only these eight roles are overridden. Display, headline, titles and labels not listed here,
 * such as labelLarge, keep Material 3's default styles and default font family, not Bitter.
 */
val Typography = Typography(
    titleLarge = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = Bitter),
    titleMedium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = Bitter),
    titleSmall = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = Bitter),
    bodyLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = Bitter),
    bodyMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = Bitter),
    bodySmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Light, fontFamily = Bitter),
    labelMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = Bitter),
    labelSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = Bitter)
)
