package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The typeface of phrase texts (cards, editor preview): the system serif, as the app ships no font. */
val PhraseFontFamily: FontFamily = FontFamily.Serif
