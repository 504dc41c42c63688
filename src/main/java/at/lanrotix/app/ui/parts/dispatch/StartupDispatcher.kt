package at.lanrotix.app.ui.parts.dispatch
