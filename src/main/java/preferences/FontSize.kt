package preferences

/** The font-size enum, under the package the settings screen imports it from. */
typealias FontSize = app.data.FontSize
