package preferences

/** The settings screen's name for the font-size enum. */
typealias FontSize = app.data.SessionKind
